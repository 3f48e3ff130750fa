/*
 * Declares a lookup that maps a fault code number, a fault id number and three parameter strings
 * to an IOVFErrorCode.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

public interface ISearchFaultParameter3ByNumberUseCase {
    IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3);
}
