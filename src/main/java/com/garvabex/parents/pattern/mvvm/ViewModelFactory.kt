/*
 * Creates every requested ViewModel through its public no-argument constructor via reflection.
 */
package com.garvabex.parents.pattern.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * VM 创建工厂类
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
