package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * Same lookup as the four-parameter variant, with a fifth parameter added at the end.
 */
public interface ISearchFaultParameter5ByNumberUseCase {
    IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String parameter4, String parameter5);
}
