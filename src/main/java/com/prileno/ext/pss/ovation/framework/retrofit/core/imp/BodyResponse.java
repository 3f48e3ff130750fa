/*
 * Generic envelope that Gson fills from every wrapped response: a success flag, a message, and the
 * payload under data, typed by T.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import com.google.gson.annotations.SerializedName;

public final class BodyResponse<T> {

    @SerializedName("success")
    public final boolean Success;

    @SerializedName("message")
    public final String Message;

    @SerializedName("data")
    public final T Data;

    public BodyResponse(boolean success, String message, T data) {
        Success = success;
        Message = message;
        Data = data;
    }
}
