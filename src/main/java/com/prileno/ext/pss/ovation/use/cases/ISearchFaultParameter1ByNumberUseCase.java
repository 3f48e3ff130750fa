package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * The search key is fault code, then hardware ID, then the parameter 1 number.
 */
public interface ISearchFaultParameter1ByNumberUseCase {

    IOVFErrorCode invoke(
            String faultCode,
            String hardwareId,
            String faultParameter1
    );
}
