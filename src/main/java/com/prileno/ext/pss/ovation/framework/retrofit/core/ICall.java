/*
 * Shortens an IServiceCaller whose responses carry the shared BodyResponse envelope.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core;

import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.BodyResponse;

public interface ICall<T> extends IServiceCaller<BodyResponse<T>> {
}
