package com.prileno.ext.pss.ovation.api.result;

import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

/**
 * Immutable state that a LiveData posts: the status, the data, and on ERROR the error code and
 * message.
 */
public final class DataResult<T> {
    public final DataStatus status;
    public final T data;
    public final DataErrorCode code;
    public final String message;

    public DataResult(DataStatus status, T data) {
        this(status, data, null, null);
    }

    public DataResult(DataStatus status, T data, DataException e) {
        this(status, data, e.code, e.message);
    }

    public DataResult(DataStatus status, T data, DataErrorCode code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }
}
