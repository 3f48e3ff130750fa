/*
 * Retrofit CallAdapter.Factory that turns service methods returning ICall or IServiceCaller into a
 * ServiceCaller wrapping Retrofit's Call. For ICall the body is parsed as a BodyResponse envelope
 * around the declared type, and for IServiceCaller it is parsed as the declared type itself.
 * ServiceCaller enqueues the call and routes each result to one ICallback method by HTTP status or
 * failure type, always on the callback executor. Any other return type is declined, so Retrofit's
 * own adapters handle it.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import com.google.gson.reflect.TypeToken;
import com.prileno.ext.pss.ovation.framework.retrofit.core.ICall;
import com.prileno.ext.pss.ovation.framework.retrofit.core.ICallback;
import com.prileno.ext.pss.ovation.framework.retrofit.core.IServiceCaller;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return ICall (a BodyResponse envelope) or IServiceCaller; every
 * other return type, retrofit2.Call among them, is left to Retrofit's own adapters.
 */
final class CallbackFactoryAdapter extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Returning null tells Retrofit to ask its next adapter factory.
        if (rawType != ICall.class && rawType != IServiceCaller.class) {
            return null;
        }
        // A raw ICall has no body type to parse into, so service creation fails here rather than
        // at call time.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " must be parameterized");
        }
        // Takes the first type argument's upper bound, so ICall<? extends Note> yields Note.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // ICall<Note> gives BodyResponse<Note> as the type the converter parses, while
        // IServiceCaller<Note> gives Note.
        Type responseType = rawType == ICall.class
                ? TypeToken.getParameterized(BodyResponse.class, bodyType).getType()
                : bodyType;
        // Without a callback executor the callbacks run directly on Retrofit's network thread; on
        // Android Retrofit normally supplies a main-thread executor.
        Executor executor = retrofit.callbackExecutor() == null ? Runnable::run : retrofit.callbackExecutor();

        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                // Each adapted call gets its own ServiceCaller, but all of them share the one
                // executor.
                return new ServiceCaller(call, executor);
            }
        };
    }

    /**
     * Hands each response to the ICallback method that its status calls for, on the callback
     * executor.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ServiceCaller implements ICall {
        private final Call<Object> call;
        private final Executor executor;

        ServiceCaller(Call<Object> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public void enqueue(ICallback callback) {
            // The 401 check must come before the 4xx range, or unauthenticated responses would
            // reach clientError; for example 404 goes to clientError, 503 to serverError, and a
            // 3xx that Retrofit hands back goes to unexpectedError.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    executor.execute(() -> {
                        int code = response.code();
                        if (code >= 200 && code < 300) {
                            callback.success(response);
                        } else if (code == 401) {
                            callback.unauthenticated(response);
                        } else if (code >= 400 && code < 500) {
                            callback.clientError(response);
                        } else if (code >= 500 && code < 600) {
                            callback.serverError(response);
                        } else {
                            callback.unexpectedError(new RuntimeException("Unexpected response " + response));
                        }
                    });
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    executor.execute(() -> {
                        // Connection and timeout failures arrive as IOException and go to
                        // networkError; any other throwable goes to unexpectedError.
                        if (t instanceof IOException) {
                            callback.networkError((IOException) t);
                        } else {
                            callback.unexpectedError(t);
                        }
                    });
                }
            });
        }

        // Runs synchronously on the caller's thread and returns the raw Response, skipping both
        // the status routing and the executor.
        @Override
        public Response execute() throws IOException {
            return call.execute();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        // A Retrofit Call can run only once, so a retry needs this clone, which wraps a fresh Call
        // on the same executor.
        @Override
        public IServiceCaller clone() {
            return new ServiceCaller(call.clone(), executor);
        }
    }
}
