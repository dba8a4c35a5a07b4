/*
 * Base class for receiving analytics events as an event id plus JSON parameters; its intercept
 * returns false.
 */
package com.garvabex.media.interceptors;

import org.json.JSONObject;

public abstract class EventsInterceptor implements IInterceptor{

    public abstract void trackEvent(String eventId, JSONObject params);

    @Override
    public boolean intercept() {
        return false;
    }
}
