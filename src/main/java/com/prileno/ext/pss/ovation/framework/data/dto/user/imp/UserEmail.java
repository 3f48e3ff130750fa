/*
 * Immutable holder of one email address; Gson maps it to and from the key email, and the
 * constructor accepts null unchecked.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserEmail;
import com.google.gson.annotations.SerializedName;

public class UserEmail implements IUserEmail
{
    @SerializedName("email")
    private final String email;

    public UserEmail(final String email)
    {
        this.email = email;
    }

    public String getEmail()
    {
        return this.email;
    }
}
