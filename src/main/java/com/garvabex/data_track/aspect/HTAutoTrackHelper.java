/*
 * Static pass-through from the tracking module's hooks to the Sensors Analytics auto-track
 * helpers. Click, list item, drawer and fragment lifecycle calls each forward their arguments
 * unchanged in one line, and the class keeps no state of its own.
 */
package com.garvabex.data_track.aspect;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 全埋点入口：点击、列表项、抽屉和 Fragment 页面事件，交给神策全埋点处理
 */
public class HTAutoTrackHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private HTAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    public static void trackDrawerOpened(View drawerView) {
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    public static void trackDrawerClosed(View drawerView) {
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    /**
     * Fragments are passed as Object, so one signature serves whichever fragment classes the
     * Sensors helper accepts; the three fragment methods below follow the same rule.
     */
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(fragment, rootView, savedInstanceState);
    }

    public static void trackFragmentResume(Object fragment) {
        FragmentTrackHelper.trackFragmentResume(fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        FragmentTrackHelper.trackOnHiddenChanged(fragment, hidden);
    }
}
