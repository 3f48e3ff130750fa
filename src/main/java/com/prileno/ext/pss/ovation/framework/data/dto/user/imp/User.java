/*
 * User profile read by Gson, with the JSON key username mapped to userName; all four values are
 * fixed at construction.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.google.gson.annotations.SerializedName;

public class User implements IUser
{
    @SerializedName("username")
    private final String userName;
    private final String email;
    private final String ss;
    private final String role;

    public User(final String userName, final String email, final String ss, final String role)
    {
        this.userName = userName;
        this.email = email;
        this.ss = ss;
        this.role = role;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * Returns "EE" only when role exactly equals the employee role string shown and ss is empty;
     * in every other case ss is returned unchanged.
     */
    public String getSs()
    {
        return this.role.equals("Emerson Employee") && this.ss.equals("") ?
                "EE" :
                this.ss;
    }

    public String getRole() { return role; }
}
