package com.prileno.ext.pss.ovation.framework.retrofit.core;

/**
 * Api service call controller
 */
public interface IApiServiceController {

    /**
     * create service with default timeout
     */
    <T> T create(final Class<T> service);

    /**
     * create service with custom timeout
     */
    <T> T create(final Class<T> service, long connectTimeout, long readTimeout, long writeTimeout);
}
