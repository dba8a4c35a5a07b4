/*
 * A single stateless observer that logs each KnowledgeBean it receives and, when the bean's list
 * is present and non-empty, also logs the list size.
 */
package com.garvabex.parents.base.pattern.mvvm.test.ui

import androidx.lifecycle.Observer

import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.utils.LogUtils

object TestKnowledgeObserver : Observer<KnowledgeBean> {
    override fun onChanged(bean: KnowledgeBean?) {
        LogUtils.e("vm返回的数据 $bean")
        if (bean != null) {
            // A null bean, or a null or empty list, produces only the first log line.
            if (bean.list != null && bean.list.isNotEmpty()) {
                LogUtils.e("vm返回的数据 ${bean.list.size}")
            }
        }
    }
}
