package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * Compared with the parameter 1 search, the parameter 1 number comes before parameter 2.
 */
public interface ISearchFaultParameter2ByNumberUseCase {

    IOVFErrorCode invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String parameter1,
            String parameter2
    );
}
