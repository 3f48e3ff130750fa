/*
 * A token together with the User it belongs to.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserSigned extends IUserToken
{
    IUser getUser();
}
