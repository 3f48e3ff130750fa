/*
 * Edits a note by forwarding it unchanged to the INoteRepository passed at construction. This
 * class adds no checks, so any rules that apply come from the repository.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IEditNoteUseCase;

public class EditNoteUseCase implements IEditNoteUseCase {

    private final INoteRepository noteRepository;

    public EditNoteUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }

    @Override
    public void invoke(INote note) {
        noteRepository.edit(note);
    }
}
