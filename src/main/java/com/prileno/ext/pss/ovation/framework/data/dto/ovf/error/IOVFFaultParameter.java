/*
 * A fault entry whose parameters are further entries of the same kind.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error;

public interface IOVFFaultParameter extends IOVFErrorCode
{
    IOVFFaultParameter[] getFaultParameters();
}
