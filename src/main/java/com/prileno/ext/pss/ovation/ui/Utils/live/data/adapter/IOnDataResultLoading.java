/*
 * Supplies the DataResult to publish when a load starts.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import com.prileno.ext.pss.ovation.api.result.DataResult;

public interface IOnDataResultLoading<T> {
    DataResult<T> getDataResult();
}
