/*
 * Contract using an execute method, not invoke, that returns a single INote from an IModule array
 * and an IModuleComponentKey.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;

public interface IGetNoteBySubSectionKeyUseCase {
    INote execute(IModule[] modules, IModuleComponentKey subSectionKey);
}
