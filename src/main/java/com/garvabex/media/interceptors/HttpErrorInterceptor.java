/*
 * Hook for HTTP failures, given the player, the HTTP status and error details; handleError is
 * empty and intercept returns false.
 */
package com.garvabex.media.interceptors;

import com.garvabex.media.video.BaseVideoPlayer;

public class HttpErrorInterceptor implements IInterceptor {

    public void handleError(BaseVideoPlayer controller, int httpCode, int errorCode, String errorMsg){

    }

    @Override
    public boolean intercept() {
        return false;
    }
}
