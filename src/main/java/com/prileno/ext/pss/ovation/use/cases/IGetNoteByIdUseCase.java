/*
 * Contract resolving an int note id to a single INote.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface IGetNoteByIdUseCase {
    INote invoke(int noteId);
}
