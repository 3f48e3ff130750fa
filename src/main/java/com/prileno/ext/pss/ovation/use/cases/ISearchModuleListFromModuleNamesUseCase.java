/*
 * Declares a batch lookup from an array of module names to an IModule array, throwing
 * DataException on failure.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface ISearchModuleListFromModuleNamesUseCase {
    IModule[] invoke(String[] moduleNames) throws DataException;
}
