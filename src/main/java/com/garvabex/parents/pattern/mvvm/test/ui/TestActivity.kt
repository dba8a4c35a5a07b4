/*
 * Test screen that waits two seconds, then observes the view model's list data and logs it, while
 * error callbacks are only logged and loading callbacks do nothing.
 */
package com.garvabex.parents.pattern.mvvm.test.ui

import android.os.Handler
import androidx.lifecycle.Observer
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.pattern.R
import com.garvabex.parents.pattern.mvvm.BaseVMActivity
import com.garvabex.parents.pattern.mvvm.test.vm.TestViewModel

class TestActivity : BaseVMActivity<TestViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_test

    override fun initView() {

    }

    override fun getTitleContent(): String {
        return "TestVM"
    }


    override fun initData() {
        Handler().postDelayed({
            // The observer is tied to this activity's lifecycle and may receive null, hence the
            // safe calls.
            viewModel.getList().observe(this, Observer {
                LogUtils.e("vm返回的数据 $it")
                // The size is logged only when the list is non-null and non-empty.
                if (!it?.list.isNullOrEmpty()) {
                    LogUtils.e("vm返回的数据 ${it?.list?.size}")
                }
            })
        }, 2000)
    }


    override fun showLoading() {

    }

    override fun dismissLoading() {
    }

    override fun errorResponse(
        netType: Int,
        errMsg: String,
        errCode: Int,
        errResponse: String
    ) {
        LogUtils.e("vm 接受到errorResponse  $netType    $errMsg    $errCode    $errResponse")
    }
}
