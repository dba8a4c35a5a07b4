package com.garvabex.parents.pattern.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garvabex.parents.pattern.BaseNoStateActivity
import java.lang.reflect.ParameterizedType

/**
 * Data-binding MVVM Activity 基类. VB and VM are read from the direct superclass's type arguments:
 * the layout is the one VB was generated from, mBinding is bound to it once it is set as the
 * content view, and mViewModel is created before the layout is inflated.
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseNoStateActivity() {

    protected lateinit var mBinding: VB

    protected lateinit var mViewModel: VM

    private val typeArguments by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    /**
     * A binding class is named after its layout: ActivityCalendarBinding binds activity_calendar.
     */
    override fun getLayoutId(): Int {
        val bindingName = (typeArguments[0] as Class<*>).simpleName.removeSuffix("Binding")
        val layoutName = bindingName.replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase()
        return resources.getIdentifier(layoutName, "layout", packageName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        super.beforeSetContentView(savedInstanceState)
        val vmClass = typeArguments[1] as Class<BaseViewModel>
        mViewModel = ViewModelProvider(this, ViewModelFactory()).get(vmClass) as VM
        lifecycle.addObserver(mViewModel)
    }

    /**
     * BaseActivity sets the inflated layout here, so the binding is made before initView runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setContentView(view: View) {
        super.setContentView(view)
        val bind = (typeArguments[0] as Class<*>).getMethod("bind", View::class.java)
        mBinding = bind.invoke(null, view) as VB
        mBinding.lifecycleOwner = this
    }

    override fun initData() {

    }

    override fun onNetReConnected(isReconnect: Boolean) {
        initData()
    }

    override fun onNetUnConnected() {

    }
}
