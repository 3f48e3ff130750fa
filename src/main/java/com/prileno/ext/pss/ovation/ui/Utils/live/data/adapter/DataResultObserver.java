/*
 * Callback that receives each DataResult a LiveDataAdapter delivers.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import com.prileno.ext.pss.ovation.api.result.DataResult;

public interface DataResultObserver<T> {
    void onObserve(DataResult<T> dataResult);
}
