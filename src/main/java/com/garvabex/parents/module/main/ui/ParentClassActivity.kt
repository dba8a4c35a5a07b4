/*
 * Lists parent-class videos. initData asks the presenter for them, and onGetParentClassSuccess
 * binds the returned list to the sgv_parent_class grid through MainParentClassAdapter. Tapping an
 * item routes to the video parent-classroom page with that item's data. The tap also tracks a
 * click event with the video id and a secondary-page marker, and passes the tap to the SensorsData
 * list-view helper.
 */
package com.garvabex.parents.module.main.ui

import com.garvabex.parents.R
import com.garvabex.parents.module.main.ParentClassContract
import com.garvabex.parents.module.main.ParentClassPresenter
import com.garvabex.parents.module.main.adapter.MainParentClassAdapter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.VideoResponse
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_more_parent_class.*
import org.json.JSONObject

class ParentClassActivity : BaseMvpActivity<ParentClassContract.Presenter>(),ParentClassContract.View {
    override fun initView() {

    }

    override fun initData() {
        mPresenter.onGetParentClassList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_parent_class
    }

    override fun createPresenter(): ParentClassContract.Presenter {
        return ParentClassPresenter()
    }

    override fun onGetParentClassSuccess(data: VideoResponse?) {
        val list = data?.list
        // Only a null list is skipped; an empty list still installs an adapter with no items.
        if (null != list) {
            //显示家长课堂列表
            val adapter = MainParentClassAdapter(this, list.toMutableList())
            //适配数据
            sgv_parent_class?.adapter = adapter
            // position indexes the original list, which holds the same items in the same order as
            // the adapter's copy when it was created.
            sgv_parent_class?.setOnItemClickListener { parent, view, position, id ->
                RouterEnter(this).build("/course/video_parent_classroom")
                    .push(hashMapOf("parentClassData" to list[position]))
                //调用埋点
                StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_PARENTSCOURSE_VIDEOCARD_CLICK.eventName, JSONObject().put("video_id", list[position].id)
                    .put("pageName", "secondarypage"))
                // This auto-track call is separate from the StatisticsUtil event above, so a
                // single tap is recorded by both.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            }
        }
    }

    override fun getTitleContent(): String {
        return "家长课堂"
    }

    /**
     * Errors are ignored here: there is no message, no retry and no progress state change.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }


}
