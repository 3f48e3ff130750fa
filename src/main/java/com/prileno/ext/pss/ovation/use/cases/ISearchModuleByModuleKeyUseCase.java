/*
 * Declares a lookup that resolves an IModuleKey to a single IModule, with failures reported to the
 * caller as a DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface ISearchModuleByModuleKeyUseCase {
    IModule invoke(IModuleKey moduleKey) throws DataException;
}
