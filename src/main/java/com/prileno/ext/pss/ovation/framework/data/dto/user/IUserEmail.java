/*
 * Base interface for any value that carries one email address.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserEmail
{
    String getEmail();
}
