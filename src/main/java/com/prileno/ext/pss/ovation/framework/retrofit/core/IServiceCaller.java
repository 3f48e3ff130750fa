/*
 * Wraps a call that can run asynchronously through an ICallback or synchronously, and that can be
 * cancelled or cloned.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core;

import java.io.IOException;

import retrofit2.Response;

public interface IServiceCaller<T> {

    void enqueue(final ICallback<T> callback);

    Response<T> execute() throws IOException;

    void cancel();

    IServiceCaller<T> clone();
}
