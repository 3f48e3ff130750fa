/*
 * Contract for a screen that adds, edits or deletes a note under a module subsection, and exposes
 * the subsection name, the loaded note and a saved flag as LiveData.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface IAddEditNoteViewModel {

    void LoadModuleDataAndNoteBySubSectionKey(IModuleComponentKey subSectionKey, boolean editMode);
    void AddNote(INote note);
    void DeleteNote(INote note);
    void EditNote(INote note);
    LiveData<INote> getNoteById(int id);
    LiveData<IModuleComponentName> getSubSectionName();
    LiveData<INote> getNote();
    LiveData<Boolean> NoteSaved();

}
