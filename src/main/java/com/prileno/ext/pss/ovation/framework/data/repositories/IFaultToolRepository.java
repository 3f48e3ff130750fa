/*
 * Declares fault-tool data access: a remote files version compared with a locally saved one,
 * syncing and recording that version, storing the chosen file names, indexing the chosen file
 * through prepareData, and reading error codes by code number or through per-field maps.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

import java.util.Map;

public interface IFaultToolRepository {
    void prepareData() throws DataException;
    int getRemoteFilesVersion() throws DataException;
    int getLocalFilesVersion();
    void syncFilesByVersion(int version);
    void saveVersion(int version);
    void saveFaultToolFilesNames(String[] faultRelatedFiles);
    void saveFaultToolFile(String faultRelatedFile);
    String getFaultToolFileName();
    String[] getDownloadedFaultToolFilesNames() throws DataException;
    String[] getFaultToolFilesNames();
    String[] getFaultCodesNumbers();
    IOVFErrorCode getFaultCodeByCodeNumber(String codeNumber);
    /**
     * Keys are String arrays, which compare by identity, so get with a newly built array finds
     * nothing; entries are reached by iterating.
     */
    Map<String[], IOVFErrorCode> getFaultIdErrorCodeList();
    Map<String[], IOVFErrorCode> getFaultParameter1ErrorCodeList();
    Map<String[], IOVFErrorCode> getFaultParameter2ErrorCodeList();
    Map<String[], IOVFErrorCode> getFaultParameter3ErrorCodeList();
    Map<String[], IOVFErrorCode> getFaultParameter4ErrorCodeList();
    Map<String[], IOVFErrorCode> getFaultParameter5ErrorCodeList();
}
