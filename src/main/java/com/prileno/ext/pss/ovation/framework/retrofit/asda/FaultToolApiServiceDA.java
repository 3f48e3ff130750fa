/*
 * Checks the server's fault-tool version and downloads the fault-tool files as a zip, saving it
 * through FileUtils. getFilesNames only reports what FileUtils lists as unzipped and makes no
 * request.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.asda;

import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.FileUtils;
import com.prileno.ext.pss.ovation.framework.retrofit.services.IFileServices;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FaultToolApiServiceDA extends ApiServiceDataAccess {

    private final IFileServices fileServices;
    private final FileUtils fileUtils;

    public FaultToolApiServiceDA(IFileServices fileServices, FileUtils fileUtils) {
        this.fileServices = fileServices;
        this.fileUtils = fileUtils;
    }

    public int getVersion() throws DataException {
        // The last fault-tool upload id serves as the server's current fault-tool version.
        return call(fileServices::lastFaultToolUploaded).Data.getLastId();
    }

    public String[] getFilesNames() {
        return fileUtils.getUnzippedFilesNames();
    }

    public void syncFaultTools(int newFileVersion) throws DataException {
        // ResponseBody.bytes loads the whole zip into memory, which is then saved as
        // fault_tool_files.zip. Read or save failures become DataException with code MODULES.
        ResponseBody zippedFile = call(() -> fileServices.downloadFaultToolFiles(newFileVersion));
        try {
            fileUtils.saveFile("fault_tool_files.zip", zippedFile.bytes());
        } catch (IOException e) {
            throw new DataException(DataErrorCode.MODULES, e.getMessage());
        }
    }

}
