/*
 * Deletes a note by handing it directly to the INoteRepository supplied at construction, with no
 * validation or extra state. The repository alone decides what deletion means.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IDeleteNoteUseCase;

public class DeleteNoteUseCase implements IDeleteNoteUseCase {
    private final INoteRepository noteRepository;

    public DeleteNoteUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }

    @Override
    public void invoke(INote note) {
        noteRepository.delete(note);
    }
}
