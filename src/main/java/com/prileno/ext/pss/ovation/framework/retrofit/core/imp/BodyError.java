/*
 * Gson model of an error body whose only field, message, maps to Message.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import com.google.gson.annotations.SerializedName;

public final class BodyError {

    @SerializedName("message")
    public final String Message;

    public BodyError(String message) {
        Message = message;
    }
}
