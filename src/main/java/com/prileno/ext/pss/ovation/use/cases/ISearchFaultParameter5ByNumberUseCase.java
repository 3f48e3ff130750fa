package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;

/**
 * Unlike the three- and four-parameter variants, a node name and a device id come before the
 * parameters here.
 */
public interface ISearchFaultParameter5ByNumberUseCase {
    IOVFErrorCode invoke(String faultCode, String faultId, String nodeName, String deviceId, String parameter0, String parameter1, String parameter2);
}
