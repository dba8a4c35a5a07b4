/*
 * Fragment base that reports visibility and lifecycle changes to HTAutoTrackHelper: hidden
 * toggles, resume, view creation and user-visible hints. Each override calls super first, so
 * subclasses overriding these must call super to keep the reports.
 */
package com.garvabex.impanel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvabex.data_track.aspect.HTAutoTrackHelper;

/**
 * 描述：方便监听Fragment页面可见性变化
 */

public class IMFragment extends Fragment {

    /**
     * hidden is true after the fragment is hidden and false after it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        HTAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }



    @Override
    public void onResume() {
        super.onResume();

        HTAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HTAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        HTAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
