/*
 * Backs the module overview: it fetches one module by name or by key into a single shared adapter,
 * counts notes for a list of component keys, and pulls a subsection's manual out of the module
 * already loaded. getModuleManualByModuleSubSectionName reads the adapter's current value
 * synchronously, so it depends on one of the two lookups having delivered a module first. The note
 * counts go through StatementUtils.thread and postValue into a LiveData created once.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IModuleOverviewViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualFromModuleBySubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyListUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleNameUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.util.List;
import java.util.Map;

public class ModuleOverviewViewModel extends AppViewModel implements IModuleOverviewViewModel {
    /**
     * Shared target of getModuleByName and getModuleByKey, so observers of either getter receive
     * results from both lookups.
     */
    private final MutableLiveDataAdapter<IModule> module;
    /**
     * Maps each component key to its note count; every getTotalNotesByModule result replaces the
     * whole map.
     */
    private final MutableLiveData<Map<IModuleComponentKey, Integer>> totalNotesByComponent;
	public final IGetTotalNotesByModuleComponentKeyListUseCase getTotalNotesByModuleComponentKeyListUseCase;
    public final ISearchModuleByModuleNameUseCase searchModuleByNameUseCase;
    public final ISearchModuleByModuleKeyUseCase searchModuleByKeyUseCase;
    public final IGetModuleManualFromModuleBySubSectionKeyUseCase getModuleManualFromModuleBySubSectionKeyUseCase;

    public ModuleOverviewViewModel(ISearchModuleByModuleNameUseCase searchModuleByNameUseCase,
                                   ISearchModuleByModuleKeyUseCase searchModuleByKeyUseCase,
                                   IGetModuleManualFromModuleBySubSectionKeyUseCase getModuleManualFromModuleBySubSectionKeyUseCase,
                                   IGetTotalNotesByModuleComponentKeyListUseCase getTotalNotesByModuleComponentKeyListUseCase) {
        this.module = new MutableLiveDataAdapter<>();
        this.totalNotesByComponent = new MutableLiveData<>();
        this.getTotalNotesByModuleComponentKeyListUseCase = getTotalNotesByModuleComponentKeyListUseCase;
        this.searchModuleByNameUseCase = searchModuleByNameUseCase;
        this.searchModuleByKeyUseCase = searchModuleByKeyUseCase;
        this.getModuleManualFromModuleBySubSectionKeyUseCase = getModuleManualFromModuleBySubSectionKeyUseCase;
    }


    @Override
    public MutableLiveDataAdapter<IModule> getModuleByName(final String moduleName) {
        // Returns the adapter itself, typed as the mutable adapter, so callers can also post to
        // it.
        module.postValue(() -> searchModuleByNameUseCase.invoke(moduleName));
        return module;
    }


    @Override
    public MutableLiveDataAdapter<IModule> getModuleByKey(final IModuleKey moduleKey) {
        module.postValue(() -> searchModuleByKeyUseCase.invoke(moduleKey));
        return module;
    }

    @Override
    public LiveData<Map<IModuleComponentKey, Integer>> getTotalNotesByModule(final List<IModuleComponentKey> totalNotesByModule) {
        StatementUtils.thread(() -> {
            // The whole key list goes to the use case in one call, and the resulting map is posted
            // as a single value.
            totalNotesByComponent.postValue(getTotalNotesByModuleComponentKeyListUseCase.invoke(totalNotesByModule));
        });
        return totalNotesByComponent;
    }

    @Override
    public IModuleManual getModuleManualByModuleSubSectionName(final IModuleComponentKey moduleComponentKey) {
        // Uses module.getValue() as it stands now, not a fresh lookup; calling this before a
        // module has been delivered passes no loaded module to the use case.
        return getModuleManualFromModuleBySubSectionKeyUseCase.execute(module.getValue(), moduleComponentKey);
    }

}
