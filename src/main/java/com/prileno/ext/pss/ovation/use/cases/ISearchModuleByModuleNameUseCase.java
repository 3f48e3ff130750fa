/*
 * Declares a lookup of one IModule by its name string, which may throw DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface ISearchModuleByModuleNameUseCase {
    IModule invoke(String modulesName) throws DataException;
}
