/*
 * Adds a ViewModel to the title and state activity. During initStateView it resolves VM from the
 * generic superclass and creates it with ViewModelFactory. It then ties the ViewModel to the
 * activity lifecycle and forwards its defUI.callUI events to showLoading, dismissLoading, a toast
 * or errorResponse.
 */
package com.garvabex.parents.pattern.mvvm

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.utils.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseStateTitleActivity() {


    protected lateinit var viewModel: VM

    /**
     * VM is read from the type argument of the nearest parameterized superclass.
     */
    private fun createViewModel() {
        // Climbs superclasses to the first parameterized one; for example, LoginActivity :
        // BaseVMActivity<LoginVM> yields LoginVM, and a type argument that is not a plain class
        // falls back to BaseViewModel.
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType && type is Class<*>) {
            type = type.genericSuperclass
        }

        if (type is ParameterizedType) {
            val tp =
                type.actualTypeArguments[0] as? Class<*> ?: BaseViewModel::class.java
            // The provider is scoped to this activity, so it returns the stored instance instead
            // of creating a new one when it already holds that class.
            viewModel =
                ViewModelProvider(this, ViewModelFactory()).get(tp as Class<BaseViewModel>) as VM
        }
    }

    private fun registerDefUIChange() {
        viewModel.defUI.callUI.observe(this, Observer { uiState ->
            when (uiState) {
                is UIState.ShowLoading -> {
                    LogUtils.e("vm loading")
                    showLoading()
                }
                is UIState.DismissLoading -> {
                    LogUtils.e("vm dismiss")
                    dismissLoading()
                }
                is UIState.Toast -> {
                    ToastUtil.showToast(uiState.msg)
                }
                is UIState.Error -> {
                    this.errorResponse(
                        uiState.netType,
                        uiState.errMsg,
                        uiState.errCode,
                        uiState.response
                    )
                }
            }
        })
    }

    override fun initStateView() {
        super.initStateView()
        // viewModel must exist before the lifecycle observer and event registrations below read
        // it.
        createViewModel()

        //让viewModel拥有View的生命周期感应
        lifecycle.addObserver(viewModel)

        //注册UI事件
        registerDefUIChange()
    }

    abstract fun showLoading()

    abstract fun dismissLoading()

    /**
     * 错误返回
     * @param netType 上个网络请求接口类型
     * @param errMsg 异常信息
     * @param errCode 后台返回code
     * @param errResponse 后台返回字符串
     */
    abstract fun errorResponse(netType: Int, errMsg: String, errCode: Int, errResponse: String)

}
