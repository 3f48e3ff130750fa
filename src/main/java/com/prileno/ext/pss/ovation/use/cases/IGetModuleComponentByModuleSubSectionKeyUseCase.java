/*
 * Contract resolving an IModuleComponentKey to one IModuleComponent; failure can surface as the
 * checked DataException, which callers must catch or declare.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponent;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IGetModuleComponentByModuleSubSectionKeyUseCase {
    IModuleComponent invoke(IModuleComponentKey key) throws DataException;
}
