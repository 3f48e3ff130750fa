package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * Compared with the parameter 1 search, hardware type ID comes before parameter 2.
 */
public interface ISearchFaultParameter2ByNumberUseCase {

    IOVFErrorCode invoke(
            String faultCode,
            String hardwareId,
            String hardwareTypeId,
            String faultParameter2
    );
}
