/*
 * Contract for the notes list of one module subsection, exposing the notes as an array and the
 * subsection name as LiveData.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface INotesListViewModel {

    /**
     * The key goes here, while reload is given later to getNotes().
     */
    void LoadModuleDataAndNotes(IModuleComponentKey key);
    /**
     * This method takes no key of its own, so it relies on an earlier LoadModuleDataAndNotes call.
     */
    LiveData<INote[]> getNotes(boolean reload);
    LiveData<IModuleComponentName> getModuleSubSectionName();

}
