/*
 * Contract returning an array of name strings; invoke can throw DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IGetModulesNamesUseCase {
    String[] invoke() throws DataException;
}
