/*
 * Read side of a DataResult stream: lifecycle-bound observation, optionally with an error
 * interceptor, plus access to the current data.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import androidx.lifecycle.LifecycleOwner;

public interface LiveDataAdapter<T> {
    void observe(LifecycleOwner owner, DataResultObserver<T> dataResultObserver);

    void observe(LifecycleOwner owner, ILiveDataErrorInterceptor liveDataErrorController, DataResultObserver<T> dataResultObserver);

    T getValue();
}
