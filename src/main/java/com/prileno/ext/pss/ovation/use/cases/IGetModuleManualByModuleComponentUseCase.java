/*
 * Contract returning the concrete ModuleManual class, not an interface, for a given
 * IModuleComponent.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.imp.ModuleManual;

public interface IGetModuleManualByModuleComponentUseCase {
    ModuleManual invoke(IModuleComponent moduleComponent);
}
