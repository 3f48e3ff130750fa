/*
 * Personal and workplace details: name, work email, phone, company, plant, country and state.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserInfo
{
    String getFirstName();
    String getLastName();

    String getWorkEmail();
    String getPhone();

    String getCompanyName();
    String getPlantName();

    String getCountry();
    String getState();
}
