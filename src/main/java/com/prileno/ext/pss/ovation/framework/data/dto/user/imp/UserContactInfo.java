/*
 * Message from the contact form, combining recipient, subject and details with the same eight
 * personal fields as UserInfo. It is immutable: the constructor stores every argument unchecked,
 * and the getters return them for both IUserContactInfo and the IUserInfo it extends.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.google.gson.annotations.SerializedName;

public class UserContactInfo implements IUserContactInfo
{
    /**
     * Gson reads and writes this field under the key to, matching the constructor parameter name
     * rather than the field name.
     */
    @SerializedName("to")
    private final String emailTo;
    private final String subject;
    private final String details;

    /**
     * Stored flat rather than as a nested UserInfo, so with Gson they appear beside to, subject
     * and details at the top level of the JSON.
     */
    private final String firstName;
    private final String lastName;
    private final String workEmail;
    private final String phone;
    private final String companyName;
    private final String plantName;
    private final String country;
    private final String state;


    /**
     * Argument order matters: the first three are the message fields and the last eight follow
     * UserInfo's constructor order; all are strings, so a swap still compiles.
     */
    public UserContactInfo(
            final String to,
            final String subject,
            final String details,
            final String firstName,
            final String lastName,
            final String workEmail,
            final String phone,
            final String companyName,
            final String plantName,
            final String country,
            final String state)
    {
        this.emailTo = to;
        this.subject = subject;
        this.details = details;

        this.firstName = firstName;
        this.lastName = lastName;
        this.workEmail = workEmail;
        this.phone = phone;
        this.companyName = companyName;
        this.plantName = plantName;
        this.country = country;
        this.state = state;
    }

    @Override
    public String getEmailTo()
    {
        return this.emailTo;
    }

    @Override
    public String getSubject()
    {
        return this.subject;
    }

    @Override
    public String getDetails()
    {
        return this.details;
    }

    @Override
    public String getFirstName()
    {
        return this.firstName;
    }

    @Override
    public String getLastName()
    {
        return this.lastName;
    }

    @Override
    public String getWorkEmail()
    {
        return this.workEmail;
    }

    @Override
    public String getPhone()
    {
        return this.phone;
    }

    @Override
    public String getCompanyName()
    {
        return this.companyName;
    }

    @Override
    public String getPlantName()
    {
        return this.plantName;
    }

    @Override
    public String getCountry()
    {
        return this.country;
    }

    @Override
    public String getState()
    {
        return this.state;
    }
}
