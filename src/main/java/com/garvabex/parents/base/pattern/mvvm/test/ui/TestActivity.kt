/*
 * Test screen for the MVVM base activity: after a delay it subscribes the shared
 * TestKnowledgeObserver to the view model's list, and it logs any error the base reports.
 */
package com.garvabex.parents.base.pattern.mvvm.test.ui

import android.os.Handler

import com.garvabex.parents.R
import com.garvabex.parents.pattern.mvvm.BaseVMActivity
import com.garvabex.parents.base.pattern.mvvm.test.vm.TestViewModel
import com.garvabex.parents.utils.LogUtils

class TestActivity : BaseVMActivity<TestViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun getTitleContent(): String = "TestVM"

    override fun initView() {

    }

    override fun initData() {
        // Handler() with no looper binds to the calling thread's looper; the 2000 ms delay starts
        // observing two seconds after initData, with this activity as the lifecycle owner.
        Handler().postDelayed({
            viewModel.getList().observe(this, TestKnowledgeObserver)
        }, 2000)

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun errorResponse(netType: Int, errMsg: String, errCode: Int, errResponse: String) {
        LogUtils.e("vm 接受到errorResponse  $netType    $errMsg    $errCode    $errResponse")
    }


}
