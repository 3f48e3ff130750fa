/*
 * Room DAO for the Note table, where a note belongs to one sub-section that is keyed by module,
 * section and sub-section indexes plus the module type; it counts, lists, looks up, inserts,
 * updates and deletes notes.
 */
package com.prileno.ext.pss.ovation.framework.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.imp.Note;

/**
 * Room access to the notes of a module sub-section.
 */
@Dao
public interface INotesDAO {

    /**
     * All four keys must match, so the same indexes under another moduleType count separately.
     */
    @Query("SELECT COUNT(*) FROM Note WHERE moduleIndex = :moduleIndex AND sectionIndex = :sectionIndex AND subSectionIndex = :subSectionIndex AND moduleType = :moduleType")
    int getTotalNotesByModuleIndexes(int moduleIndex, int sectionIndex, int subSectionIndex, String moduleType);

    /**
     * Ordering by id keeps the notes in the order they were added, assuming ids grow on insert.
     */
    @Query("SELECT * FROM Note WHERE moduleIndex = :moduleIndex AND sectionIndex = :sectionIndex AND subSectionIndex = :subSectionIndex AND moduleType = :moduleType ORDER BY id")
    Note[] getNotesByModuleIndexes(int moduleIndex, int sectionIndex, int subSectionIndex, String moduleType);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM Note WHERE id = :id LIMIT 1")
    Note getNoteById(int id);

    @Insert
    void addNote(Note note);

    @Update
    void editNote(Note note);

    @Delete
    void delete(Note note);
}
