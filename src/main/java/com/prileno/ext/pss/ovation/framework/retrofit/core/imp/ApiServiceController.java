/*
 * Builds Retrofit service proxies for the configured endpoint, with Gson conversion and a custom
 * call adapter. Each OkHttp client it makes adds the stored token as the Authorization header on
 * every request, and logs traffic only in debug builds. Default services share the one client
 * created in the constructor. Custom-timeout services get a fresh client built from the same
 * recipe.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import android.text.TextUtils;
import android.util.Log;

import com.prileno.ext.pss.ovation.BuildConfig;
import com.prileno.ext.pss.ovation.framework.retrofit.core.IApiServiceConfig;
import com.prileno.ext.pss.ovation.framework.retrofit.core.IApiServiceController;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceController
        implements IApiServiceController {

    /**
     * Holds the base URL, converter, adapter and default client; build() runs on every create, so
     * each service gets its own Retrofit instance.
     */
    private final Retrofit.Builder retrofitBuilder;

    private final IApiServiceConfig apiServiceConfig;

    public ApiServiceController(final IApiServiceConfig apiServiceConfig) {

        this.apiServiceConfig = apiServiceConfig;

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(apiServiceConfig.getEndpoint())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallbackFactoryAdapter())
                .client(client());
    }

    /**
     * create service with default timeout
     */
    @Override
    public <T> T create(final Class<T> service) {
        return retrofitBuilder.build().create(service);
    }

    /**
     * create service with custom timeout; a zero timeout falls back to a default. The client keeps
     * the default one's interceptors, and later default services keep the default client.
     */
    @Override
    public <T> T create(final Class<T> service, long connectTimeout, long readTimeout, long writeTimeout) {

        // Example: timeouts of 0, 45 and 0 give a 60 s connect, 45 s read and 15 s write timeout;
        // all values are in seconds and replace the 10 s defaults from client().
        final OkHttpClient okHttpClient =
                client()
                        .newBuilder()
                        .connectTimeout(
                                connectTimeout == 0
                                        ? 60
                                        : connectTimeout,
                                TimeUnit.SECONDS)
                        .readTimeout(
                                readTimeout == 0
                                        ? 30
                                        : readTimeout,
                                TimeUnit.SECONDS)
                        .writeTimeout(
                                writeTimeout == 0
                                        ? 15
                                        : writeTimeout,
                                TimeUnit.SECONDS)
                        .build();

        // Rebuilding from the default Retrofit keeps the base URL, Gson converter and call
        // adapter, and swaps in only the client.
        return retrofitBuilder.build().newBuilder().client(okHttpClient).build().create(service);
    }

    private HttpLoggingInterceptor getInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Bodies carry passwords and tokens, so only a debug build logs them.
        interceptor.level(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            final Request.Builder builder = chain.request().newBuilder();

            // The token is read on every request, so a changed token takes effect without
            // recreating services; a null or empty token sends no header.
            if (!TextUtils.isEmpty(apiServiceConfig.getToken())) {
                // Logs only that the header was set, never the token value.
                Log.d("okhttp.OkHttpClient", "Authorization header set");
                builder.header("Authorization", apiServiceConfig.getToken());
            }
            return chain.proceed(builder.build());
        };
    }

    private OkHttpClient client() {
        // Returns a new client on every call. The header is added by a network interceptor while
        // logging is an application interceptor, so the logged request lacks the Authorization
        // header.
        return new OkHttpClient
                .Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .build();
    }
}
