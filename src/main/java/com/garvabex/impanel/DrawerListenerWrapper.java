/*
 * Drawer listener that forwards only open and close events to HTAutoTrackHelper, leaving slide and
 * state callbacks empty for subclasses.
 */
package com.garvabex.impanel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garvabex.data_track.aspect.HTAutoTrackHelper;

public class DrawerListenerWrapper implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Subclasses overriding this must call super to keep the open event tracked.
        HTAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        HTAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
