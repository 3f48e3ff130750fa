/*
 * Contract for viewing one note by id, deleting it, and observing whether the deletion happened.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface INotePreviewViewModel {
    void DeleteNote(INote note);
    LiveData<INote> getNoteById(int id);
    LiveData<Boolean> isNoteDeleted();
}
