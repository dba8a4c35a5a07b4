/*
 * A home-screen banner that inflates a single-image layout. On setData it loads the bean's
 * imageUrl into that image with a zero corner radius and records an element-show event for the
 * main page. No click handling is attached here.
 */
package com.garvabex.parents.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.statistic.StatisticsUtil
import kotlinx.android.synthetic.main.view_home_survey.view.*
import org.json.JSONObject

class SurveyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var root: View? = null
    init {
        initView()
    }

    fun initView() {
        // root keeps the inflated layout, so setData can find iv_survey through it.
        root = LayoutInflater.from(context).inflate(R.layout.view_home_survey, this)
    }


    fun setData(data: MainBean) {
        data.apply {
            val surveyImage = root?.iv_survey
            surveyImage?.let {
                HtGlide.loadRoundCornerCenterInsideImage(context, it, data.imageUrl, 0f)
                // The show event fires on every setData call that finds the image view, not just
                // once per view.
                StatisticsUtil.track(EventParamEnum.ELEMENT_SHOW.eventName, JSONObject().put("page_name", "main_page")
                        .put("block_name", "首页L1nps")
                        .put("element_name", "首页L1nps")
                )
            }
        }
    }


}
