package com.garvabex.parents.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 自身不滚动的纵向列表（嵌在可滚动的页面里，由外层滚动）
 */
class UnScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}
