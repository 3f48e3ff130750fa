/*
 * Contract for a layered fault lookup that runs from fault code to fault id, then through
 * parameters 1 to 5. The choices and search at each level depend on every number picked above it.
 * Version file names and the chosen version file are also read and saved here.
 */
package com.prileno.ext.pss.ovation.api.model;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

public interface IOVFitViewModel {

    String[] getFaultVersionsNames();
    String[] getFaultToolFilesNames();
    /**
     * Only the top level is observable; the lower levels return their arrays directly.
     */
    LiveDataAdapter<String[]> getNumbersFromFaultCode();
    /**
     * Each parameter getter takes the fault code, the fault id and every earlier parameter; for
     * example, parameter 2 needs the code, the id and parameter 1.
     */
    String[] getNumbersFromFaultParameter2(String faultCode, String faultId, String parameter1);
    String[] getNumbersFromFaultId(String faultCode);
    String[] getNumbersFromFaultParameter1(String faultCode, String faultId);
    String[] getNumbersFromFaultParameter3(String faultCode, String faultId, String parameter1, String parameter2);
    String[] getNumbersFromFaultParameter4(String faultCode, String faultId, String parameter1, String parameter2, String parameter3);
    String[] getNumbersFromFaultParameter5(String faultCode, String faultId, String parameter1, String parameter2, String parameter3, String parameter4);
    /**
     * Each search pairs with the getter of the same level and takes the same parent numbers plus
     * the number to resolve.
     */
    IOVFErrorCode searchFaultCodeByNumber(String number);
    IOVFErrorCode searchFaultIdByNumber(String faultCodeNumber, String number);
    IOVFErrorCode searchParameter1ByNumber(String faultCodeNumber, String faultIdNumber, String number);
    IOVFErrorCode searchParameter2ByNumber(String faultCodeNumber, String faultIdNumber, String parameter1, String number);
    IOVFErrorCode searchParameter3ByNumber(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String number);
    IOVFErrorCode searchParameter4ByNumber(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String number);
    IOVFErrorCode searchParameter5ByNumber(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String parameter4, String number);
    String getVersionFileName();
    void saveVersionFile(String versionFileName);
}
