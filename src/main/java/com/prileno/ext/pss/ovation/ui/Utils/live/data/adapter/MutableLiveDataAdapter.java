/*
 * Wraps a MutableLiveData of DataResult. Each load passed to postValue runs inside thread(...) and
 * publishes a LOADING result, then a SUCCESS or ERROR result. Observers registered with a
 * LifecycleOwner receive every delivered result, and an optional interceptor also sees errors.
 * Results are posted rather than set, so if the final result is posted before the main thread
 * dispatches LOADING, observers may see only the final one.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import static com.prileno.ext.pss.ovation.utils.imp.StatementUtils.let;
import static com.prileno.ext.pss.ovation.utils.imp.StatementUtils.thread;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public final class MutableLiveDataAdapter<T> implements LiveDataAdapter<T> {

    private final MutableLiveData<DataResult<T>> mLiveData = new MutableLiveData<>();
    /**
     * Read-only view of the same object, used only for registering observers.
     */
    private final LiveData<DataResult<T>> liveData = mLiveData;

    @Override
    public T getValue() {
        // Returns the data inside the latest result, not the DataResult with its status.
        return let(mLiveData.getValue(), dataResult -> dataResult.data);
    }

    @Override
    public void observe(LifecycleOwner owner, DataResultObserver<T> dataResultObserver) {
        observe(owner, null, dataResultObserver);
    }

    @Override
    public void observe(LifecycleOwner owner, ILiveDataErrorInterceptor liveDataErrorController, DataResultObserver<T> dataResultObserver) {
        liveData.observe(owner, dataResult -> onDataResult(dataResult, liveDataErrorController, dataResultObserver));
    }

    public void onDataResult(DataResult<T> dataResult, ILiveDataErrorInterceptor liveDataErrorController, DataResultObserver<T> dataResultObserver) {
        // The observer always runs first; the interceptor then runs only when one was passed and
        // the status is ERROR.
        dataResultObserver.onObserve(dataResult);

        if (liveDataErrorController != null && dataResult.status == DataStatus.ERROR) {
            liveDataErrorController.onErrorCode(dataResult);
        }
    }

    public void postValue(Runnable run) {
        thread(run);
    }

    public void postValue(IRunStatementValue<T> iRunStatementValue) {
        thread(() -> {
            // The current data is read before LOADING is posted, so the LOADING result carries it
            // and the earlier value stays available during the load.
            T previousData = let(mLiveData.getValue(), dataResult -> dataResult.data);
            mLiveData.postValue(new DataResult<>(DataStatus.LOADING, previousData));

            try {
                T data = iRunStatementValue.getValue();
                mLiveData.postValue(new DataResult<>(DataStatus.SUCCESS, data));
            } catch (DataException e) {
                // On failure the old data is kept and the exception is attached; for example, a
                // list already shown stays on screen while the error is reported.
                mLiveData.postValue(new DataResult<>(DataStatus.ERROR, previousData, e));
            }
        });
    }

    /**
     * Unlike the overload above, the caller builds the LOADING and ERROR results, and only SUCCESS
     * is built here, without reusing any earlier data.
     */
    public void postValue(IOnDataResultLoading<T> onDataResultLoading, IRunStatementValue<T> postValueCommand, IOnDataResultError<T> onDataResultError) {
        thread(() -> {
            mLiveData.postValue(onDataResultLoading.getDataResult());

            try {
                T data = postValueCommand.getValue();
                mLiveData.postValue(new DataResult<>(DataStatus.SUCCESS, data));
            } catch (DataException e) {
                mLiveData.postValue(onDataResultError.getDataResult(e));
            }
        });
    }

}
