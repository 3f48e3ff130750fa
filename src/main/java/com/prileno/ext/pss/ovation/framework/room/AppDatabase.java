package com.prileno.ext.pss.ovation.framework.room;

import androidx.room.RoomDatabase;

import com.prileno.ext.pss.ovation.framework.data.dao.INotesDAO;

public abstract class AppDatabase extends RoomDatabase {
    public abstract INotesDAO getNotesDao();
}
