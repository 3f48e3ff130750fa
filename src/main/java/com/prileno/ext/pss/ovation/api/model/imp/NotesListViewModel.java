/*
 * For one module sub-section key, loads a display name built from its module, section and
 * sub-section, plus the notes attached to it, and publishes both through LiveData.
 * LoadModuleDataAndNotes stores the key and fetches the names. getNotes(true) then fetches notes
 * for that stored key, so it only loads once a key has been set. Both results are posted from work
 * handed to StatementUtils.thread, so callers observe the returned holders instead of reading
 * values directly.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.INotesListViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleComponentByModuleSubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class NotesListViewModel extends AppViewModel implements INotesListViewModel {
    /**
     * Null until LoadModuleDataAndNotes runs; while it is null, getNotes(true) skips the fetch and
     * returns the holder unchanged.
     */
    public IModuleComponentKey moduleSubSectionKey;
    public final IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase;

    private final MutableLiveData<IModuleComponentName> moduleSubSectionName = new MutableLiveData<>();
    public final IGetNoteByModuleComponentKeyUseCase getNoteByModuleComponentKey;

    private final MutableLiveData<INote[]> note = new MutableLiveData<>();

    public NotesListViewModel(
            IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase,
            IGetNoteByModuleComponentKeyUseCase getNoteByModuleComponentKey
    ) {
        this.getModuleComponentByModuleSubSectionKeyUseCase = getModuleComponentByModuleSubSectionKeyUseCase;
        this.getNoteByModuleComponentKey = getNoteByModuleComponentKey;
    }

    @Override
    public void LoadModuleDataAndNotes(IModuleComponentKey moduleSubSectionKey) {
        // The key is stored on the calling thread before the background lookup starts, so a
        // getNotes(true) call made right after can already use it.
        this.moduleSubSectionKey = moduleSubSectionKey;
        StatementUtils.thread(() -> {
            try {
                IModuleComponent moduleSubSectionDTO =
                        getModuleComponentByModuleSubSectionKeyUseCase.invoke(moduleSubSectionKey);
                // Combines module type, module name, section name and sub-section name, in that
                // order, into one display value for observers.
                IModuleComponentName moduleSubSectionName = new ModuleComponentName(
                        moduleSubSectionDTO.getModule().getType(),
                        moduleSubSectionDTO.getModule().getName(),
                        moduleSubSectionDTO.getModuleSection().getName(),
                        moduleSubSectionDTO.getModuleSubSection().getName());
                this.moduleSubSectionName.postValue(moduleSubSectionName);
            } catch (DataException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public MutableLiveData<IModuleComponentName> getModuleSubSectionName() {
            return this.moduleSubSectionName;
    }

    @Override
    public LiveData<INote[]> getNotes(boolean reload) {
        // Without reload, the current list is returned as is: the last posted array, or no value
        // if nothing was loaded yet.
        if (!reload) return note;
        if(moduleSubSectionKey == null) return note;

       loadNotes(moduleSubSectionKey);
       return note;
    }

    /**
     * Posts whatever array the use case returns, replacing the previous list for every observer of
     * the note holder.
     */
    private void loadNotes(IModuleComponentKey moduleSubSectionKey) {
        StatementUtils.thread(
                () -> this.note.postValue(getNoteByModuleComponentKey.invoke(moduleSubSectionKey)
        ));
    }
}
