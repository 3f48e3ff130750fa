/*
 * Declares a manual version check that returns an int or throws DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IVerifyManualVersionUseCase {
    int invoke() throws DataException;
}
