/*
 * Declares note storage: create, edit, delete and fetch by id, plus counting and listing the notes
 * grouped under a module component key.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface INoteRepository {
    int getTotalNotesByModuleComponentKey(IModuleComponentKey key);
    INote getById(int noteId);
    void add(INote note);
    void edit(INote note);
    INote[] getNotesByModuleComponentKey(IModuleComponentKey key);
    void delete(INote note);
}
