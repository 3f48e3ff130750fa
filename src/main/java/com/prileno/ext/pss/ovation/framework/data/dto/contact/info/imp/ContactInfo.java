/*
 * Immutable implementation of IContactInfo that cannot be subclassed. The constructor takes every
 * value by position, and each getter hands back the stored field as it is, with no default for
 * null.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.contact.info.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;

public final class ContactInfo implements IContactInfo {

    private final int id;

    private final String section;

    private final String email;

    private final String emailSubject;

    private final String phone;

    private final String linkedIn;

    /**
     * Order matters: email comes before emailSubject, then phone, then linkedIn. All four are
     * Strings, so swapping two still compiles and only shows up as wrong data.
     */
    public ContactInfo(final int id, final String section, final String email, final String emailSubject, final String phone, final String linkedIn) {
        this.id = id;
        this.section = section;
        this.email = email;
        this.emailSubject = emailSubject;
        this.phone = phone;
        this.linkedIn = linkedIn;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getSection() {
        return this.section;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public String getEmailSubject() {
        return this.emailSubject;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getLinkedIn() {
        return this.linkedIn;
    }
}
