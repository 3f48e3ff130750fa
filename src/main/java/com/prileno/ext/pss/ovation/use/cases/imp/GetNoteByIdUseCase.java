/*
 * Looks up one note by its integer id in the note repository and returns whatever the repository
 * gives back, with no checks or changes in between.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByIdUseCase;

public class GetNoteByIdUseCase implements IGetNoteByIdUseCase {

    private final INoteRepository noteRepository;

    //region Initialization
    public GetNoteByIdUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }
    //endregion

    @Override
    public INote invoke(int id) {
        return noteRepository.getById(id);
    }
}
