/*
 * User profile: name, email through IUserEmail, ss code and role.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUser extends IUserEmail
{
    String getUserName();
    String getSs();
    String getRole();
}
