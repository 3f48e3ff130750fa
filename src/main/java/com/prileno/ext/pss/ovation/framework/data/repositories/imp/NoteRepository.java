/*
 * Adapts the notes DAO to the repository contract, unpacking module component keys into their four
 * parts and passing notes on as the concrete Note class.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories.imp;

import com.prileno.ext.pss.ovation.framework.data.dao.INotesDAO;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.imp.Note;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;

public class NoteRepository implements INoteRepository {
    private final INotesDAO notesDAO;

    public NoteRepository(INotesDAO notesDAO) {
        this.notesDAO = notesDAO;
    }

    @Override
    public int getTotalNotesByModuleComponentKey(IModuleComponentKey moduleComponentKey) {
        // The key is split into module index, section index, subsection index and module type, in
        // that order; a null key throws NullPointerException.
        return this.notesDAO.getTotalNotesByModuleIndexes(moduleComponentKey.getModuleIndex(), moduleComponentKey.getSectionIndex(), moduleComponentKey.getSubSectionIndex(), moduleComponentKey.getModuleType());
    }

    @Override
    public INote getById(int id) { return this.notesDAO.getNoteById(id); }

    @Override
    public void add(INote note) {
        // Because of the cast, only Note instances are accepted; any other INote implementation
        // fails with ClassCastException, and edit and delete behave the same way.
        this.notesDAO.addNote((Note) note);
    }

    @Override
    public void edit(INote note) {
        this.notesDAO.editNote((Note) note);
    }

    @Override
    public INote[] getNotesByModuleComponentKey(IModuleComponentKey moduleComponentKey) {
        return this.notesDAO.getNotesByModuleIndexes(moduleComponentKey.getModuleIndex(), moduleComponentKey.getSectionIndex(), moduleComponentKey.getSubSectionIndex(), moduleComponentKey.getModuleType());
    }

    @Override
    public void delete(INote note) {
        this.notesDAO.delete((Note) note);
    }
}
