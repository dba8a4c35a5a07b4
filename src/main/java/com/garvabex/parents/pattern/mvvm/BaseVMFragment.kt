/*
 * Builds a fragment's view model by reflection and routes its UI events to subclass hooks.
 * createViewModel takes VM from the nearest parameterized superclass, gets it through
 * ViewModelFactory and adds it as a lifecycle observer. registerDefUIChange then observes
 * defUI.callUI and sends loading, toast and error events to the abstract methods or ToastUtil.
 * Both call the BaseFragment version first, and createViewModel must run before
 * registerDefUIChange, which reads viewModel.
 */
package com.garvabex.parents.pattern.mvvm

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.utils.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * MVVM版Fragment 基类
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    protected lateinit var viewModel: VM

    override fun createViewModel() {
        super.createViewModel()
        // The type argument is taken from the nearest parameterized superclass.
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType && type is Class<*>) {
            type = type.genericSuperclass
        }

        if (type is ParameterizedType) {
            // A non-Class argument falls back to BaseViewModel, and the cast to VM is not checked.
            val tp =
                type.actualTypeArguments[0] as? Class<*> ?: BaseViewModel::class.java
            // The instance lives in this fragment's own viewModelStore, so asking again for the
            // same class returns the same object.
            viewModel =
                ViewModelProvider(
                    viewModelStore,
                    ViewModelFactory()
                ).get(tp as Class<BaseViewModel>) as VM
        }

        // This line runs even if the type check failed, so a non-parameterized subclass throws
        // here.
        lifecycle.addObserver(viewModel)
    }

    override fun registerDefUIChange() {
        super.registerDefUIChange()
        // All four UIState subclasses are handled, so the when needs no else branch.
        viewModel.defUI.callUI.observe(this, Observer { uiState ->
            when (uiState) {
                is UIState.ShowLoading -> {
                    showLoading()
                }
                is UIState.DismissLoading -> {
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
