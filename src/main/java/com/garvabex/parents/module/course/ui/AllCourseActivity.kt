/*
 * Lists all courses in a ListView. initData builds an AllCourseAdapter from allCourseData when it
 * is set. A row tap routes by item type: a PurchaseBean opens the subject course list with its
 * name and id, and a PoolOrderBean opens the add-official-WeChat page with its title and start
 * time.
 */
package com.garvabex.parents.module.course.ui

import android.widget.ListView
import com.garvabex.parents.R
import com.garvabex.parents.module.course.adapter.AllCourseAdapter
import com.garvabex.parents.net.bean.response.ICommon
import com.garvabex.parents.net.bean.response.PoolOrderBean
import com.garvabex.parents.net.bean.response.PurchaseBean
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable

class AllCourseActivity : BaseStateTitleActivity() {
    @JvmField
    var allCourseData: Serializable? = null
    override fun getLayoutId(): Int = R.layout.activity_list_with_gray_bg

    override fun getTitleContent(): String {
        return getString(R.string.title_all_course)
    }

    override fun isDefaultLoading(): Boolean {
        return false
    }
    override fun initView() {
        findViewById<ListView>(R.id.lv_course).setOnItemClickListener { parent, view, position, id ->
            var item = findViewById<ListView>(R.id.lv_course).getItemAtPosition(position)
            // Items of any other type do not navigate, but the tap is still tracked below.
            if(item is PurchaseBean) {
                RouterEnter(this).build("/subject/courses")
                    .push(hashMapOf("title" to item.name, "subject_id" to item.id))
            }else if(item is PoolOrderBean){
                RouterEnter(this).build("/course/add_official_wxchat")
                    .push(hashMapOf("courseName" to item.orderTitle, "courseTime" to item.startTimeString))
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }
    }

    override fun initData() {
        // A null allCourseData leaves the list without an adapter. Otherwise it must be a List of
        // ICommon items, which the cast assumes without checking.
        if(allCourseData != null){
            findViewById<ListView>(R.id.lv_course).adapter = AllCourseAdapter(this, allCourseData as List<ICommon>)
        }
    }


}
