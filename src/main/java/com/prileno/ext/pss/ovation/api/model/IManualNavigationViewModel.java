/*
 * Contract for browsing a module manual by component key, where loadTotalNotes is a call separate
 * from getTotalNotes, which exposes the count as LiveData.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;

public interface IManualNavigationViewModel {

    void loadTotalNotes(IModuleComponentKey key);
    LiveData<IModuleManual> getModuleManual(IModuleComponentKey key);
    LiveData<Integer> getTotalNotes();

}
