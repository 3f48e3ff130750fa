/*
 * Fetches one note by id and deletes notes, reporting both outcomes through LiveData rather than
 * through return values. Each operation hands its use-case call to StatementUtils.thread and
 * publishes the result with postValue, which LiveData delivers to observers on the main thread.
 * getNoteById returns the same holder every time, so a later load replaces what earlier observers
 * see.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.model.INotePreviewViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.use.cases.IDeleteNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByIdUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class NotePreviewViewModel extends AppViewModel implements INotePreviewViewModel {
    private final MutableLiveData<INote> note = new MutableLiveData<>();
    /**
     * Holds no value until a DeleteNote call completes; it then becomes true if the use case
     * returned and false if it threw.
     */
    private final MutableLiveData<Boolean> isNoteDeleted = new MutableLiveData<>();
    private final IGetNoteByIdUseCase getNoteByIdUseCase;
    private final IDeleteNoteUseCase deleteNoteUseCase;

    public NotePreviewViewModel(IGetNoteByIdUseCase getNoteByIdUseCase, IDeleteNoteUseCase deleteNoteUseCase) {
        this.getNoteByIdUseCase = getNoteByIdUseCase;
        this.deleteNoteUseCase = deleteNoteUseCase;
    }

    @Override
    public LiveData<INote> getNoteById(int id) {
        StatementUtils.thread(() -> {
            try {
                // The holder has already been returned to the caller before this runs; if the
                // lookup throws, nothing is posted and observers keep the previous note.
                note.postValue(getNoteByIdUseCase.invoke(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return note;
    }

    @Override
    public LiveData<Boolean> isNoteDeleted() {
        return isNoteDeleted;
    }

    @Override
    public void DeleteNote(INote note) {
        StatementUtils.thread(() -> {
            try {
                deleteNoteUseCase.invoke(note);
                isNoteDeleted.postValue(true);
            } catch (Exception e) {
                isNoteDeleted.postValue(false);
                e.printStackTrace();
            }
        });
    }
}
