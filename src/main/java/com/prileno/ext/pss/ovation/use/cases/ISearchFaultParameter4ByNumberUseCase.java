/*
 * Declares the same kind of lookup with four parameter strings after the fault code and fault id
 * numbers, returning an IOVFErrorCode.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

public interface ISearchFaultParameter4ByNumberUseCase {
    IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String parameter4);
}
