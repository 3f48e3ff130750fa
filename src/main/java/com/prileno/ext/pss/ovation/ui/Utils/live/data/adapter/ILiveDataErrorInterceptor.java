/*
 * Hook that MutableLiveDataAdapter calls with results whose status is ERROR.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import com.prileno.ext.pss.ovation.api.result.DataResult;

public interface ILiveDataErrorInterceptor {
    <T> void onErrorCode(DataResult<T> dataResult);
}
