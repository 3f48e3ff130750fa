/*
 * Supplies the modules list: getModulesTypes returns a string array synchronously, and
 * getMapTypesModules hands an array of names to the indexed use case off the caller's thread,
 * publishing the resulting LinkedHashMap of string key to module list via postValue. LinkedHashMap
 * keeps insertion order, so the use case's key order is the order observers iterate.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IModulesListViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesNamesUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesTypesIndexedUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class ModulesListViewModel extends AppViewModel implements IModulesListViewModel {
    private final IGetModulesTypesIndexedUseCase getModulesTypesIndexedUseCase;
    private final IGetModulesNamesUseCase getModulesNamesUseCase;
    private final MutableLiveData<LinkedHashMap<String, List<IModule>>> modules;

    public ModulesListViewModel(IGetModulesTypesIndexedUseCase getModulesTypesIndexedUseCase,
                                IGetModulesNamesUseCase getModulesNamesUseCase) {
        this.modules = new MutableLiveData<>();
        this.getModulesTypesIndexedUseCase = getModulesTypesIndexedUseCase;
        this.getModulesNamesUseCase = getModulesNamesUseCase;
    }


    @Override
    public LiveData<LinkedHashMap<String, List<IModule>>> getMapTypesModules(final String[] moduleNames) {
        StatementUtils.thread(() -> {
            try {
                final LinkedHashMap<String, List<IModule>> moduleTypeMap = getModulesTypesIndexedUseCase.invoke(moduleNames);
                modules.postValue(moduleTypeMap);
            } catch (DataException e) {
                // A DataException is only printed; modules keeps its previous value, or none on
                // first use.
                e.printStackTrace();
            }
        });
        return modules;
    }

    @Override
    public String[] getModulesTypes() {
        try {
            return getModulesNamesUseCase.invoke();
        } catch (DataException e) {
            // Failure becomes an empty array, so callers get zero entries instead of an exception.
            return new String[]{};
        }
    }
}
