/*
 * Base class for receiving log lines as strings; its intercept returns false.
 */
package com.garvabex.media.interceptors;

public abstract class LoganInterceptor implements IInterceptor{

    public abstract void log(String log);

    @Override
    public boolean intercept() {
        return false;
    }
}
