/*
 * Contact message: recipient, subject and details plus the sender's personal info.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserContactInfo extends IUserInfo
{
    String getEmailTo();
    String getSubject();
    String getDetails();
}
