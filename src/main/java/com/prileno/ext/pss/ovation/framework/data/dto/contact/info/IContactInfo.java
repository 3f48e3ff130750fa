/*
 * Read-only contract for contact details grouped under a section: email, email subject, phone and
 * LinkedIn.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.contact.info;

public interface IContactInfo {

    int getId();

    String getSection();

    String getEmail();

    String getEmailSubject();

    String getPhone();

    String getLinkedIn();

}
