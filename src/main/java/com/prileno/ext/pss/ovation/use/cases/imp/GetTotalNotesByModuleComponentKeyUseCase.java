/*
 * Returns the note count for one module component key by passing the key straight to the note
 * repository. This is the single-key form of the list variant, which calls the same repository
 * method for each element.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyUseCase;

public class GetTotalNotesByModuleComponentKeyUseCase implements IGetTotalNotesByModuleComponentKeyUseCase {

    private final INoteRepository noteRepository;

    //region Initialization
    public GetTotalNotesByModuleComponentKeyUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }
    //endregion

    @Override
    public int invoke(IModuleComponentKey moduleSubSectionKey) {
        return noteRepository.getTotalNotesByModuleComponentKey(moduleSubSectionKey);
    }
}
