/*
 * Implements the fault-tool contract over three collaborators: a resource-file accessor that
 * indexes and serves fault data, an API service for remote versions, file names and syncing, and a
 * shared-preferences accessor holding the local version and the chosen file names. Syncing and
 * recording a version are separate calls, so the stored version changes only through saveVersion.
 * prepareData reads the file name from preferences, so it indexes whatever saveFaultToolFile last
 * stored.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.framework.file.resources.srda.FaultToolResourceFileDA;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.FaultToolApiServiceDA;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;

import java.util.Map;

public class FaultToolRepository implements IFaultToolRepository {
    private final FaultToolResourceFileDA faultToolResourceFile;
    private final FaultToolApiServiceDA faultToolApiServiceDA;
    private final AppSettingsSharedPreferencesDA appSettingsSharedPreferences;

    public FaultToolRepository(FaultToolResourceFileDA faultToolResourceFile, FaultToolApiServiceDA faultToolApiServiceDA, AppSettingsSharedPreferencesDA appSettingsSharedPreferences){
        this.faultToolResourceFile = faultToolResourceFile;
        this.faultToolApiServiceDA = faultToolApiServiceDA;
        this.appSettingsSharedPreferences = appSettingsSharedPreferences;
    }

    @Override
    public void prepareData() throws DataException {
        // The preferences read and the indexing share one try, so any exception from either
        // becomes a DataException with OV_FIT_DATA; the original exception and its message are not
        // attached.
        try {
            this.faultToolResourceFile.dataIndexing(this.appSettingsSharedPreferences.getFaultToolFileName());
        } catch (Exception e) { throw new DataException(DataErrorCode.OV_FIT_DATA); }
    }

    @Override
    public int getRemoteFilesVersion() throws DataException {
        return this.faultToolApiServiceDA.getVersion();
    }

    @Override
    public int getLocalFilesVersion() {
        return this.appSettingsSharedPreferences.getFaultToolFilesVersion();
    }

    @Override
    public void syncFilesByVersion(int version) {
        // Only the API service is called; the locally stored version stays as it was until
        // saveVersion records the new number.
        this.faultToolApiServiceDA.syncFaultTools(version);
    }

    @Override
    public void saveVersion(int version) {
        this.appSettingsSharedPreferences.saveFaultToolVersion(version);
    }

    @Override
    public void saveFaultToolFilesNames(String[] faultRelatedFiles) {
        // Resource data is cleared before the new names are stored, both here and in
        // saveFaultToolFile.
        this.faultToolResourceFile.clearData();
        this.appSettingsSharedPreferences.setFaultToolFilesNames(faultRelatedFiles);
    }

    @Override
    public void saveFaultToolFile(String faultRelatedFile) {
        this.faultToolResourceFile.clearData();
        this.appSettingsSharedPreferences.setFaultToolFileName(faultRelatedFile);
    }

    @Override
    public String getFaultToolFileName() {
        return this.appSettingsSharedPreferences.getFaultToolFileName();
    }

    @Override
    public String[] getDownloadedFaultToolFilesNames() throws DataException {
        return this.faultToolApiServiceDA.getFilesNames();
    }

    @Override
    public String[] getFaultToolFilesNames() {
        return this.appSettingsSharedPreferences.getFaultToolFilesNames();
    }

    @Override
    public String[] getFaultCodesNumbers() {
        // Builds the array from the code map's key set, so order follows that map's iteration
        // order and an empty map gives an empty array.
        return this.faultToolResourceFile.getFaultCodeErrorCode().keySet().toArray(new String[0]);
    }

    @Override
    public IOVFErrorCode getFaultCodeByCodeNumber(String codeNumber) {
        // The map is fetched once for containsKey and again for get; an absent code number returns
        // null, and so does a present key mapped to null.
        if(this.faultToolResourceFile.getFaultCodeErrorCode().containsKey(codeNumber)){
            return this.faultToolResourceFile.getFaultCodeErrorCode().get(codeNumber);
        }else{
            return null;
        }
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultIdErrorCodeList() {
        // This getter and the five parameter getters below return the resource accessor's maps
        // directly, with no filtering.
        return this.faultToolResourceFile.getFaultIdErrorCode();
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultParameter1ErrorCodeList() {
        return this.faultToolResourceFile.getFaultParameter1ErrorCode();
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultParameter2ErrorCodeList() {
        return this.faultToolResourceFile.getFaultParameter2ErrorCode();
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultParameter3ErrorCodeList() {
        return this.faultToolResourceFile.getFaultParameter3ErrorCode();
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultParameter4ErrorCodeList() {
        return this.faultToolResourceFile.getFaultParameter4ErrorCode();
    }

    @Override
    public Map<String[], IOVFErrorCode> getFaultParameter5ErrorCodeList() {
        return this.faultToolResourceFile.getFaultParameter5ErrorCode();
    }
}
