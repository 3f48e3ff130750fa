/*
 * Contract with one invoke method that takes an INote and returns nothing.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface IEditNoteUseCase {
    void invoke(INote note);
}
