/*
 * Backs the add/edit note screen: it resolves a subsection key to its module component, publishes
 * that component's display name, and either seeds a new note (add mode) or leaves the note to
 * getNoteById (edit mode). Loads and saves are handed to StatementUtils.thread and reported back
 * through postValue on three LiveData fields, so observers receive results later, on the main
 * thread. The note LiveData is written by both the add-mode seed and getNoteById, so observers see
 * whichever post lands last.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.IAddEditNoteViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleComponentName;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.imp.Note;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.use.cases.IAddNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IEditNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleComponentByModuleSubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByIdUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class AddEditNoteViewModel extends AppViewModel implements IAddEditNoteViewModel {

    private final IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase;
    private final IGetNoteByIdUseCase getNoteByIdUseCase;
    private final IAddNoteUseCase addNoteUseCase;
    private final IEditNoteUseCase editNoteUseCase;
    private final MutableLiveData<INote> note;
    private final MutableLiveData<IModuleComponentName> subSectionName;
    /**
     * Receives a value only after AddNote or EditNote has finished its use case call; that value
     * is false in both cases.
     */
    private final MutableLiveData<Boolean> noteSaved;


    public AddEditNoteViewModel(IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase,
                                IGetNoteByIdUseCase getNoteByIdUseCase,
                                IAddNoteUseCase addNoteUseCase,
                                IEditNoteUseCase editNoteUseCase) {
        this.note = new MutableLiveData<>();
        this.subSectionName = new MutableLiveData<>();
        this.noteSaved = new MutableLiveData<>();
        this.getModuleComponentByModuleSubSectionKeyUseCase = getModuleComponentByModuleSubSectionKeyUseCase;
        this.getNoteByIdUseCase = getNoteByIdUseCase;
        this.addNoteUseCase = addNoteUseCase;
        this.editNoteUseCase = editNoteUseCase;
    }

    /**
     * Load Module data with subsection name, Module and section index
     *
     * @param subSectionKey - ModuleSubSection Key
     * @param editMode - when false, a new note for the subsection is posted
     */

    @Override
    public void LoadModuleDataAndNoteBySubSectionKey(IModuleComponentKey subSectionKey, boolean editMode) {
        // Runs the component lookup off the caller's thread; a DataException is only printed, so
        // neither the name nor the note is posted and observers keep their previous values.
        StatementUtils.thread(() -> {
            try {
                IModuleComponent moduleComponent = getModuleComponentByModuleSubSectionKeyUseCase.invoke(subSectionKey);
                // The display name is built from four parts in this order: module type, module
                // name, section name, subsection name.
                subSectionName.postValue(new ModuleComponentName(moduleComponent.getModule().getType(),
                        moduleComponent.getModule().getName(),
                        moduleComponent.getModuleSection().getName(),
                        moduleComponent.getModuleSubSection().getName()));
                // In edit mode nothing is posted to note here, leaving it to getNoteById, which
                // writes the same LiveData.
                if (!editMode) {
                    // A new note carries only its position (module, section and subsection
                    // indexes) plus the module type, all taken from the resolved component.
                    note.postValue(new Note(moduleComponent.getModule().getIndex(),
                            moduleComponent.getModuleSection().getIndex(),
                            moduleComponent.getModuleSubSection().getIndex(),
                            moduleComponent.getModule().getType()));
                }
            } catch (DataException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Module component name
     *
     * @return IModuleComponentName
     */

    @Override
    public LiveData<IModuleComponentName> getSubSectionName() {
        return subSectionName;
    }



    /**
     * Current note
     *
     * @return INote
     */

    @Override
    public LiveData<INote> getNote() {
        return note;
    }

    /**
     * Saved note by id
     *
     * @param id - note id
     * @return INote
     */

    @Override
    public LiveData<INote> getNoteById(int id) {
        // Returns the shared note LiveData at once; the looked-up note arrives later via
        // postValue, and if several posts land before the main thread runs, only the last one is
        // delivered.
        StatementUtils.thread(() -> {
            note.postValue(getNoteByIdUseCase.invoke(id));
        });

        return note;
    }


    /**
     * Add Note on storage
     *
     * @param note - Module note
     */
    @Override
    public void AddNote(final INote note) {
        StatementUtils.thread(() -> {
            addNoteUseCase.invoke(note);
            // Posted only after addNoteUseCase returns, so a NoteSaved observer is notified after
            // the write.
            noteSaved.postValue(false);
        });
    }

    @Override
    public void EditNote(INote note) {
        StatementUtils.thread(() -> {
            editNoteUseCase.invoke(note);
            // Same order as AddNote: the edit use case runs first, then noteSaved receives false.
            noteSaved.postValue(false);
        });
    }

    @Override
    public LiveData<Boolean> NoteSaved() {
        // Returns the LiveData only; it holds no value until AddNote or EditNote completes.
        return noteSaved;
    }

    @Override
    public void DeleteNote(INote note) {
        StatementUtils.thread(() -> {
            editNoteUseCase.invoke(note);
        });
    }

}
