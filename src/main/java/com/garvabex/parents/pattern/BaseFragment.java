package com.garvabex.parents.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment 基类: inflates getLayoutId(), then runs createViewModel, registerDefUIChange, initView
 * and initData once the view exists.
 * <p>
 * Written in Java so that initView's view parameter has no declared nullability: subclasses
 * override it both as {@code View} and as {@code View?}.
 */
public abstract class BaseFragment extends SupportFragment {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();

    /**
     * MVVM subclasses create their view model here, before initView.
     */
    public void createViewModel() {
    }

    /**
     * MVVM subclasses observe their view model's UI events here, before initView.
     */
    public void registerDefUIChange() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createViewModel();
        registerDefUIChange();
        initView(view, savedInstanceState);
        initData();
    }
}
