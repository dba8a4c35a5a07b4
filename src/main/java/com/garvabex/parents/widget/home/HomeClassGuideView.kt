/*
 * A collapsible home-screen panel that shows a course's start date and name above a list of guide
 * tips. setData formats the open time, sets the name, then rebuilds the tip rows. On click, a row
 * opens either a teacher page built from the class_id in its tip URL or the tip's own URL. Tapping
 * the title row toggles the list's visibility and swaps the arrow icon, with isExpend holding the
 * current state. The hosting context must be an AppCompatActivity, because initView casts it.
 */
package com.garvabex.parents.widget.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.extention.setUserShapeDrawableNoBorder
import com.garvabex.parents.extention.commonShape
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.ItemPreClass
import com.garvabex.parents.net.bean.response.ItemPreClassTips
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.URLUtils
import kotlinx.android.synthetic.main.view_guide_item.view.*
import kotlinx.android.synthetic.main.view_home_class_guide.view.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class HomeClassGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Starts true, so the first tap on the title takes the collapse branch.
     */
    private var isExpend = true
    //圆角大小
    private var radius = context.dp2px(6f)
    var activity: AppCompatActivity? = null
    var root: View? = null
        private set

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        activity = context as AppCompatActivity
        // Inflating with this as parent attaches the layout, so the synthetic view lookups below
        // resolve inside it.
        root = LayoutInflater.from(context).inflate(R.layout.view_home_class_guide, this)
        rl_guide_title.setOnClickListener {
            if(isExpend){
                isExpend = false
                val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_class_guide_expend)
                tv_course_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                ll_guide_list.visibility = View.GONE
            }else{
                isExpend = true
                val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_class_guide_collpose)
                tv_course_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                ll_guide_list.visibility = View.VISIBLE
            }
            // The fold event is tracked on every tap, whether it collapses or expands the list.
            StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_GUIDANCE_FOLD_CLICK)
        }
    }

    fun setData(data: ItemPreClass) {
        SimpleDateFormat("MM月dd日").also {
            // openTime is treated as seconds, and multiplying by 1000L keeps the millisecond
            // product in Long: 1600000000 becomes 1600000000000.
            root?.tv_course_start_time?.text = "${it.format(Date(data.openTime * 1000L))}开课"
        }

        root?.tv_course_name?.text = data.desc
        // ll_guide_list is cleared first, so each call shows only the tips it was given.
        setItemData(data.tips)
    }

    private fun setItemData(items: List<ItemPreClassTips>?) {
        ll_guide_list.removeAllViews()
        // A null list leaves the already cleared container empty.
        items.let { tips->
            tips?.forEach {
                // Each tip gets a fresh row inflated without a parent, which addView attaches at
                // the end of the loop.
                val view = LayoutInflater.from(context).inflate(R.layout.view_guide_item, null)
                view.tv_item_name.text = it.title
                val guidePoint = view.v_guide_point
                val actionTv = view.tv_item_action
                actionTv.text = it.detail
                // The action label gets a pill background with a 12.5dp corner radius, in the same
                // color as the dot beside it.
                actionTv.background = context.setUserShapeDrawableNoBorder(context.dp2px(12.5f).toFloat(), Color.parseColor("#FE8234"))
                guidePoint.commonShape(Color.parseColor("#FE8234"), radius.toFloat())
                view.setOnClickListener { view ->
                    if (it.detail == "添加班主任") {
                        getClassId(it)?.let { classId->
                            if(!TextUtils.isEmpty(classId)) {
                                Log.e("devname", "1")
                                val url = "${Constants.ConfigConstant.URL_TEACHER_WX}?classId=${classId}"
                                UrlStepRouter.pageStep(RouterEnter(activity as Activity).build(url), url, HashMap())
                            }
                        }
                    } else {
                        UrlStepRouter.pageStep(RouterEnter(activity as Activity).build(it.url), it.url, it.url.getQuerys())
                    }
                    // Tracking runs after either branch, even when no navigation happened.
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_GUIDANCE_CLICK.eventName, JSONObject()
                            .put("url_path", it.url))
                }
                ll_guide_list.addView(view)
            }
        }
    }

    /*** 返回 classId **/
    private fun getClassId(tips : ItemPreClassTips): String?{
        // Looks up the class_id query parameter in the tip's url, which may yield null.
        return URLUtils.getValueByName(tips.url, "class_id")
    }
}
