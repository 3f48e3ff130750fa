/*
 * Contract resolving a fault code number string to an IOVFErrorCode.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

public interface ISearchFaultCodeByNumberUseCase {
    IOVFErrorCode invoke(String faultCodeNumber);
}
