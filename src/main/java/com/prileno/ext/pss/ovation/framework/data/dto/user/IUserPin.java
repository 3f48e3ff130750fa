/*
 * An email address paired with a PIN string.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserPin extends IUserEmail
{
    String getUserPin();
}
