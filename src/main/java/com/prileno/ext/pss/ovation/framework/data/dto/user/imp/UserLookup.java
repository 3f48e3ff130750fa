/*
 * Holds a single User in a public final field, with no getters.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

public class UserLookup
{
    public final User user;

    public UserLookup(final User user)
    {
        this.user = user;
    }
}
