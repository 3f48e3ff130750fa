/*
 * Runs a Retrofit call synchronously and turns every failure into a DataException, returning only
 * a non-null response body.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.asda;

import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiServiceDataAccess {
    /**
     * Unlike Supplier, the statement may throw DataException. One thrown here is still caught by
     * the Throwable clause below and rethrown with code UNKNOWN.
     */
    protected interface Run<T> {
        T statement() throws DataException;
    }

    protected <T> T call(Run<Call<T>> run) throws DataException {
        Response<T> response;
        try {
            response = run.statement().execute();
        } catch (HttpException httpException) {
            throw new DataException(DataErrorCode.getByCodeNumber(httpException.code()), httpException.getMessage());
        } catch (SocketTimeoutException e) {
            throw new DataException(DataErrorCode.TIMEOUT, e.getMessage());
        } catch (ConnectException e) {
            throw new DataException(DataErrorCode.NETWORK_CONNECTION, e.getMessage());
        } catch (MalformedJsonException e) {
            throw new DataException(DataErrorCode.MALFORMED_JSON, e.getMessage());
        } catch (IOException e) {
            throw new DataException(DataErrorCode.SYSTEM, e.getMessage());
        } catch (Throwable e) {
            throw new DataException(DataErrorCode.UNKNOWN, e.getMessage());
        }

        // Retrofit leaves the body null for non-2xx responses. A 404, for example, is mapped by
        // DataErrorCode.getByCodeNumber(404) with the response message, and a successful response
        // with no body also ends here.
        if (response.body() != null)
            return response.body();

        throw new DataException(DataErrorCode.getByCodeNumber(response.code()), response.message());
    }
}
