/*
 * Hook for errors given as a code, a sub-code and a message; handleError is empty and intercept
 * returns false.
 */
package com.garvabex.media.interceptors;

public class OtherErrorInterceptor implements IInterceptor{

    public void handleError(int code, int subCode, String msg) {

    }

    @Override
    public boolean intercept() {
        return false;
    }

}
