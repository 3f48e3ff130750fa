/*
 * Pairs a User with a token string, both fixed at construction.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;

public class UserSigned implements IUserSigned
{
    private final User user;
    private final String token;

    public UserSigned(final User user, final String token)
    {
        this.user = user;
        this.token = token;
    }

    public User getUser()
    {
        return this.user;
    }

    /**
     * Adds the Bearer scheme prefix on each call, so "abc" gives "Bearer abc"; a null token stays
     * null rather than becoming "Bearer null".
     */
    public String getToken()
    {
        return this.token != null ?
                "Bearer " + this.token :
                null;
    }
}
