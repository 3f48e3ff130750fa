/*
 * Contract for a module overview screen: modules are found by key or by name, note counts come for
 * many subsection keys at once, and a manual is returned directly.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

import java.util.List;
import java.util.Map;

public interface IModuleOverviewViewModel {

    LiveDataAdapter<IModule> getModuleByKey(IModuleKey moduleKey);
    LiveDataAdapter<IModule> getModuleByName(String name);
    /**
     * One LiveData maps each given key to its note count, so a single observer covers the whole
     * list.
     */
    LiveData<Map<IModuleComponentKey, Integer>> getTotalNotesByModule(List<IModuleComponentKey> keys);
    IModuleManual getModuleManualByModuleSubSectionName(IModuleComponentKey key);

}
