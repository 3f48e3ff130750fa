/*
 * Declares the common endpoints, resolved against the configured base URL: two GETs that return
 * arrays inside the BodyResponse envelope, and a POST that sends UserContactInfo as a
 * Gson-serialized JSON body.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.services;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.imp.MenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.imp.ContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactInfo;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.BodyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ICommonServices {

    @GET("common/contact-info")
    Call<BodyResponse<ContactInfo[]>> contactInfo();

    @GET("common/hamburger-menu-text")
    Call<BodyResponse<MenuItem[]>> hamburgerMenuText();

    @POST("common/send-contact-email")
    Call<BodyResponse<String>> sendContactEmail(@Body UserContactInfo userContactInfo);
}
