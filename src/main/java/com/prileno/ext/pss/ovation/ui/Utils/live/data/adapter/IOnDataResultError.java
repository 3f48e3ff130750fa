/*
 * Builds the DataResult to publish when a load throws the given DataException.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IOnDataResultError<T> {
    DataResult<T> getDataResult(DataException e);
}
