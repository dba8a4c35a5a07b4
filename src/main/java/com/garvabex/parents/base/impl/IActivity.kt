package com.garvabex.parents.base.impl

import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * @description: Activity 的接口
 */
interface IActivity {

    /**
     * The page's own layout. State activities put it inside their load-state container.
     */
    @LayoutRes
    fun getLayoutId(): Int

    /**
     * Runs once the layout is in place, before initData.
     */
    fun initView()

    /**
     * Loads the page's data. State activities call it again after a reconnect or a retry.
     */
    fun initData()

    /**
     * Runs in onCreate before the content view is set.
     */
    fun beforeSetContentView(savedInstanceState: Bundle?)
}
