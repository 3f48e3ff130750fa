/*
 * Pairs an email with a PIN for Gson, under the keys email and pin.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserPin;
import com.google.gson.annotations.SerializedName;

public final class UserPin implements IUserPin
{
    @SerializedName("email")
    private final String email;

    @SerializedName("pin")
    private final String pin;

    public UserPin(final String email, final String pin)
    {
        this.email = email;
        this.pin = pin;
    }

    @Override
    public String getEmail()
    {
        return this.email;
    }

    /**
     * Named getUserPin in the interface, though the field and JSON key are pin.
     */
    @Override
    public String getUserPin()
    {
        return this.pin;
    }
}
