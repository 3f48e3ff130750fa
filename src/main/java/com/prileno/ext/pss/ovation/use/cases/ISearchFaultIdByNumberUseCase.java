/*
 * Contract that looks up an IOVFErrorCode from a fault code number followed by a second number
 * string.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

public interface ISearchFaultIdByNumberUseCase {

    IOVFErrorCode invoke(
            String faultCodeNumber,
            String number
    );
}
