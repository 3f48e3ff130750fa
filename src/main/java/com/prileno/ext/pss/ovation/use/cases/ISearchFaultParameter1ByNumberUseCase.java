package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * The search key is the fault code, then the fault id, then the parameter 1 number.
 */
public interface ISearchFaultParameter1ByNumberUseCase {

    IOVFErrorCode invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1
    );
}
