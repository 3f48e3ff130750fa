/*
 * Contract returning a primitive int for one IModuleComponentKey.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;

public interface IGetTotalNotesByModuleComponentKeyUseCase {
    int invoke(IModuleComponentKey key);
}
