package com.garvabex.parents.pattern

import android.os.Bundle
import com.garvabex.parents.base.impl.IActivity

/**
 * Activity without the load-state shell or title bar: the page layout is the content view itself.
 */
abstract class BaseNoStateActivity : BaseActivity(), IActivity {

    override fun getContentViewLayoutId(): Int = getLayoutId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onWifiTo4G() {

    }

    override fun on4GToWifi() {

    }
}
