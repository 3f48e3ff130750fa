/*
 * Declares the account endpoints, each sending its arguments as form-encoded fields and returning
 * the BodyResponse envelope.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.services;

import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserLookup;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserSigned;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.BodyResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IUserServices {

    @FormUrlEncoded
    @POST("user/lookup")
    Call<BodyResponse<UserLookup>> lookup(@Field("usernameOrEmail") String usernameOrEmail);

    /**
     * Username and password travel as form fields in the POST body, not in the URL; the trailing
     * slash in the path is sent as written.
     */
    @FormUrlEncoded
    @POST("user/login/")
    Call<BodyResponse<UserSigned>> signIn(@Field("username") String username,
                                          @Field("password") String password);
}
