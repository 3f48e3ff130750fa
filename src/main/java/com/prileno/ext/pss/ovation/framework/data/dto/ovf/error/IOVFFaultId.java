/*
 * A fault ID has the same shape as a fault parameter.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error;

public interface IOVFFaultId extends IOVFFaultParameter
{
}
