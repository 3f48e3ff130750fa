/*
 * Room database holding only Note rows at schema version 1, with TimestampConverter storing Date
 * fields as text; Room generates the notes DAO.
 */
package com.prileno.ext.pss.ovation.framework.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prileno.ext.pss.ovation.framework.data.dao.INotesDAO;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.imp.Note;

@Database(entities = {Note.class}, version = 1, exportSchema = false)
@TypeConverters(TimestampConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract INotesDAO getNotesDao();
}
