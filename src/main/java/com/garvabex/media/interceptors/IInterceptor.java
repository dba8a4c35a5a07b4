/*
 * Common contract for the interceptor hooks, each answering whether it intercepts.
 */
package com.garvabex.media.interceptors;

public interface IInterceptor {

    boolean intercept();

}
