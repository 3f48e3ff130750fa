/*
 * Gives the data layer access to module records through ResourceFileBuilder. Every load or save
 * failure is turned into a DataException with the MODULES code and the original message.
 */
package com.prileno.ext.pss.ovation.framework.file.resources.srda;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.file.core.KeyStorage;
import com.prileno.ext.pss.ovation.framework.file.core.ResourceFileBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModuleResourceFileDA extends ResourceFileDataAccess {

    public ModuleResourceFileDA(ResourceFileBuilder resourceFileBuilder) {
        super(resourceFileBuilder);
    }

    public IModule[] getAll() throws DataException {
        try {
            return this.resourceFileBuilder.getModulesParsedData();
        } catch (Exception e) {
            throw new DataException(DataErrorCode.MODULES, e.getMessage());
        }
    }

    public String[] getTypes() throws DataException {
        List<String> types = new ArrayList<>();
        // Collects distinct module types in first-seen order. Module types are matched with
        // equals, so a null type is kept once.
        try {
            IModule[] allModules = this.resourceFileBuilder.getModulesParsedData();
            for(IModule module: allModules){
                if(!types.contains(module.getType())) {
                    types.add(module.getType());
                }
            }

            String[] arrTypes = types.toArray(new String[0]);
            // Written on every call. getTypes never reads this slot back, so it always recomputes
            // from the cached modules.
            this.resourceFileBuilder.localStorage.add(KeyStorage.MODULES_TYPES,  arrTypes);
            return arrTypes;
        } catch (Exception e) {
            throw new DataException(DataErrorCode.MODULES, e.getMessage());
        }
    }

    /**
     * Drops only the parsed modules. Any MODULES_TYPES entry stays in the cache.
     */
    public void clearData() {
        this.resourceFileBuilder.localStorage.remove(KeyStorage.MODULES_DATA);
    }

    public void saveModules(IModule[] modules) throws DataException {
        try {
            Gson gson = new Gson();
            // saveModulesData also drops the modules cache after writing, so the next getAll
            // parses the saved file.
            this.resourceFileBuilder.saveModulesData(gson.toJson(modules));
        } catch (IOException e) {
            throw new DataException(DataErrorCode.MODULES, e.getMessage());
        }
    }
}
