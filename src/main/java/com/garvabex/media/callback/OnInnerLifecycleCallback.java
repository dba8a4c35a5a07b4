/*
 * Hooks for setting up data and for reacting to an Activity being paused or resumed.
 */
package com.garvabex.media.callback;

import android.app.Activity;

public interface OnInnerLifecycleCallback {

    void initData();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

}
