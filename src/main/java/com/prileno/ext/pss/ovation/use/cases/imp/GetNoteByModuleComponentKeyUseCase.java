/*
 * Fetches the notes for one module component key by passing the key straight to the note
 * repository. The array the repository returns, of any length, goes back to the caller as it is.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByModuleComponentKeyUseCase;

public class GetNoteByModuleComponentKeyUseCase implements IGetNoteByModuleComponentKeyUseCase {

    private final INoteRepository noteRepository;

    //region Initialization
    public GetNoteByModuleComponentKeyUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }
    //endregion


    @Override
    public INote[] invoke(IModuleComponentKey moduleComponentKey) {
        return noteRepository.getNotesByModuleComponentKey(moduleComponentKey);
    }
}
