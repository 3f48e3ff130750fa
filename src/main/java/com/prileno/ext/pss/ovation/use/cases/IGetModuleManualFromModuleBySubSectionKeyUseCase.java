/*
 * Contract using an execute method, not invoke, that takes one IModule and an IModuleComponentKey
 * and returns the IModuleManual interface type.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleManual;

public interface IGetModuleManualFromModuleBySubSectionKeyUseCase {
    IModuleManual execute(IModule module, IModuleComponentKey subSectionKey);
}
