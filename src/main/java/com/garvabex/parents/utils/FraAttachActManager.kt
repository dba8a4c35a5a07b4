/*
 * Makes one fragment the visible one in a container by hiding the other visible fragments there
 * and showing or adding the target, all in a single transaction.
 */
package com.garvabex.parents.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 在 Activity 的同一个容器里切换 fragment：隐藏容器中其他的，显示（必要时先添加）目标 fragment，
 * 已添加的实例保持状态复用
 */
object FraAttachActManager {

    @JvmStatic
    fun showFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it !== fragment && it.id == containerId && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(containerId, fragment)
        }
        // Allowing state loss means a call made after onSaveInstanceState does not throw, but this
        // switch may then be lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }
}
