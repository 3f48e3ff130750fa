/*
 * Declares syncing of manual modules, returning a boolean or throwing DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface ISyncManualsModulesUseCase {
    boolean invoke() throws DataException;
}
