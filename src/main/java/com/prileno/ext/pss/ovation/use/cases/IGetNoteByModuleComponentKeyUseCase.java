/*
 * Contract returning an INote array for one IModuleComponentKey, so one key can yield several
 * notes.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface IGetNoteByModuleComponentKeyUseCase {
    INote[] invoke(IModuleComponentKey moduleComponentKey);
}
