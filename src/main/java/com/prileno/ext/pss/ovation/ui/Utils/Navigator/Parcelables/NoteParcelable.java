/*
 * Carries a note's id, title and content across an Intent or Bundle by copying them from any
 * INoteBase and writing them to a Parcel. The Parcel constructor rebuilds them through CREATOR.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INoteBase;

/**
 * Immutable copy of a note's id, title and content, made so the note can travel in an Intent or
 * Bundle.
 */
public final class NoteParcelable implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name in order to unmarshal the class.
     */
    public static final Creator<NoteParcelable> CREATOR = new Creator<NoteParcelable>() {
        @Override
        public NoteParcelable createFromParcel(Parcel in) {
            return new NoteParcelable(in);
        }

        @Override
        public NoteParcelable[] newArray(int size) {
            return new NoteParcelable[size];
        }
    };
    private final int id;
    private final String title;
    private final String content;

    public NoteParcelable(INoteBase note) {
        this.id = note.getId();
        this.title = note.getTitle();
        this.content = note.getContent();
    }

    /**
     * Reads must follow the order that writeToParcel writes: the int id first, then the title,
     * then the content; swapping them would mix up the strings or misread the int.
     */
    protected NoteParcelable(Parcel in) {
      id = in.readInt();
      title = in.readString();
      content = in.readString();
    }

    @Override
    public int describeContents() {
      // Zero because no file descriptors are written.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeInt(id);
      parcel.writeString(title);
      parcel.writeString(content);
    }
}
