/*
 * Immutable set of personal and workplace details, carried as feedback info by
 * UserContactFormInfo; UserContactInfo repeats the same eight fields in the same order.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserInfo;

public class UserInfo implements IUserInfo
{
    private final String firstName;
    private final String lastName;
    private final String workEmail;
    private final String phone;
    private final String companyName;
    private final String plantName;
    private final String country;
    private final String state;

    /**
     * Eight strings in a fixed order, stored without checks, so null or empty values pass through;
     * swapping two arguments compiles without error.
     */
    public UserInfo(
            final String firstName,
            final String lastName,
            final String workEmail,
            final String phone,
            final String companyName,
            final String plantName,
            final String country,
            final String state)
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.workEmail = workEmail;
        this.phone = phone;
        this.companyName = companyName;
        this.plantName = plantName;
        this.country = country;
        this.state = state;
    }

    /**
     * Getters only return stored values; with no setters, a change needs a new instance.
     */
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
