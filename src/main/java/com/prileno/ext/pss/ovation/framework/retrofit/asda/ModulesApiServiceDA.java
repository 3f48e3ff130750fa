/*
 * Fetches the module mapping file and the module manuals from the server. getAll parses the
 * modules and, as a side effect, records their distinct types, which getTypes then returns; before
 * the first successful getAll, getTypes gives an empty array. The manual version id and the manual
 * download are separate calls, with the zip saved through FileUtils.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.asda;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.Module;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.FileUtils;
import com.prileno.ext.pss.ovation.framework.retrofit.services.IFileServices;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ModulesApiServiceDA extends ApiServiceDataAccess {

    /**
     * Holds the types from the most recent getAll; the whole array is replaced each time, never
     * edited in place.
     */
    private String[] types = new String[0];
    private final IFileServices fileServices;
    private final FileUtils fileUtils;

    public ModulesApiServiceDA(IFileServices fileServices, FileUtils fileUtils) {
        this.fileServices = fileServices;
        this.fileUtils = fileUtils;
    }

    public IModule[] getAll() throws DataException {
        JsonElement file = call(fileServices::getMappingFile).Data;
        JsonElement data = file.getAsJsonObject().get("data");
        Gson gson = new Gson();
        Module[] modules = gson.fromJson(data, Module[].class);
        // Types are kept in first-seen order without duplicates, so modules typed A, B, A give [A,
        // B].
        List<String> newTypes = new ArrayList<>();
        for(IModule module : modules)
            if(!newTypes.contains(module.getType()))
                newTypes.add(module.getType());
        this.types = newTypes.toArray(new String[0]);
        return modules;
    }

    public String[] getTypes() {
        return this.types;
    }

    public int getManualVersion() throws DataException {
        return call(fileServices::lastOvationUploaded).Data.getLastId();
    }

    public void syncModulesManuals(int newFileVersion) throws DataException {
        ResponseBody zippedFile = call(()-> fileServices.downloadManuals(newFileVersion));
        try {
            fileUtils.saveFile("manuals_pdf.zip", zippedFile.bytes());
        } catch (IOException e) {
            throw new DataException(DataErrorCode.MODULES, e.getMessage());
        }
    }
}
