package com.prileno.ext.pss.ovation.framework.retrofit.core;

/**
 * Api service common configuration
 */
public interface IApiServiceConfig {

    String getEndpoint();

    String getToken();
}
