// Stand-in for the old Sensors Analytics com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper,
// which the served Sensors 6.6.1 modules no longer have: hands on to the served autotrack helper and
// JSHookAop.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.reflect.Method;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    /**
     * Stands where a web view's loadUrl call was: sets up the Sensors H5 bridge (JSHookAop), then loads
     * the URL in the web view (framework WebView, or any view with a loadUrl(String) method such as X5's).
     */
    public static void loadUrl(View webView, String url) {
        if (webView == null) {
            return;
        }
        JSHookAop.loadUrl(webView, url);
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
            return;
        }
        try {
            Method loadUrl = webView.getClass().getMethod("loadUrl", String.class);
            loadUrl.invoke(webView, url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a web view: " + webView.getClass().getName(), e);
        }
    }
}
