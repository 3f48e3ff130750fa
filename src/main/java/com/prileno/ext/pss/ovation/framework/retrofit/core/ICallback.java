/*
 * Reports an asynchronous call's outcome through one method per case: success, client, server,
 * network, unexpected or authentication failure.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core;

import java.io.IOException;

import retrofit2.Response;

public interface ICallback<T> {
    void success(Response<T> response);

    void clientError(Response<?> response);

    void serverError(Response<?> response);

    void networkError(IOException e);

    void unexpectedError(Throwable t);

    void unauthenticated(Response<?> response);
}
