/*
 * Shows a paged, pull-to-refresh list of circle posts under a header of shortcut entries, marks
 * tapped posts as read, and routes taps to article or video-class screens. initView registers with
 * EventBus, fires three presenter requests (template info, video list, first page of posts) and
 * wires listeners; the presenter answers through onGetTempleteInfo, onGetVideoList and
 * onGetCircleList, which store results and update views. The refresh layout listeners set
 * isRefresh or isLoadMore before each request, and those flags decide how onGetCircleList merges
 * the next response. The publish time of the first post is kept in preferences so that a refresh
 * only prepends posts newer than the last one seen.
 */
package com.garvabex.parents.module.circle.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.module.circle.adapter.AllCircleAdapter
import com.garvabex.parents.module.circle.contract.ParentCircleContract
import com.garvabex.parents.module.circle.presenter.ParentCirclePresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.ParentCircleSuccessEvent
import com.garvabex.parents.net.bean.response.CircleBean
import com.garvabex.parents.net.bean.response.ParentCircleListBean
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.net.bean.response.VideoResponse
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.ImageTextView
import com.garvabex.parents.widget.statusbar.StatusBarView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.Serializable
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 家长圈页面
 */
class ParentCircleFragment : BaseMvpFragment<ParentCirclePresenter>(), ParentCircleContract.View {
    /**
     * Filled by onGetVideoList; a tapped class post is first looked up here by id before a course
     * object is built from the post itself.
     */
    private var videoResponse: VideoResponse? = null

    /**
     * Stored through the PreferenceHelper delegate under this key, default 0; set to the
     * publishTime of list[0] after the first load and after each non-empty refresh.
     */
    private var newestTime by PreferenceHelper("parent_circle_newsest_time", 0L)
    /**
     * Refresh threshold: only posts whose publishTime is greater than this count as new. It is set
     * equal to newestTime right after newestTime changes.
     */
    private var lastNewestTime by PreferenceHelper("parent_circle_last_newest_time", 0L)
    /**
     * Comma-joined ids of tapped posts. Starting from empty, taps on ids 7 then 9 give ",7,9";
     * every tap appends, even for an id already present.
     */
    private var readedIds by PreferenceHelper("parent_circle_readed_ids", "")

    /**
     * Used only to hide the tips label one second after showTips shows it.
     */
    private var handler: Handler = Handler()


    override fun initData() {
    }

    override fun createPresenter(): ParentCirclePresenter {
        return ParentCirclePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle2
    }

    /**
     * Page number last reported by the server; load-more asks for pageNum + 1, and refresh leaves
     * it unchanged.
     */
    private var pageNum = 1//默认请求第一页


    override fun onGetVideoList(bean: VideoResponse?) {
        videoResponse = bean
    }

    /**
     * Hides the series entry when logged out, or when the list is non-null and empty; a null list
     * leaves it visible for a logged-in user.
     */
    override fun onGetTempleteInfo(info: ArrayList<SeriaTempleteBean>?) {
        var lp = requireView().findViewById<ImageTextView>(R.id.view_series_class)
        if (!LoginManager.getInstance().isLogin()) {
            lp.visibility = View.GONE
        } else {
            lp.visibility = if (info != null && info.isEmpty()) View.GONE else View.VISIBLE
        }
        seriaTempleteResponse = info
    }


    /**
     * Handed to the series screen as a Serializable extra; when null, push receives null instead
     * of a map.
     */
    internal var seriaTempleteResponse: ArrayList<SeriaTempleteBean>? = null

    private var circleAdapter: AllCircleAdapter? = null

    /**
     * Set by the refresh and load-more listeners just before their requests; at most one of the
     * two is true.
     */
    private var isLoadMore: Boolean = false
    private var isRefresh: Boolean = false
    /**
     * Counts every list callback, empty ones included, so the success event is posted only if the
     * very first response is non-empty.
     */
    private var successTimes = 0
    override fun onGetCircleList(info: ParentCircleListBean?) {
        successTimes += 1
        // Null or empty response: stop both spinners, and during load-more mark loading as
        // finished so the footer stops asking for pages.
        if (info == null || info.list == null || info.list.size <= 0) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishLoadmore()
            if (isLoadMore) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)
                    ?.setLoadmoreFinished(true)
            }
            return
        }
        // Works on a copy of the list whose isRead flags match readedIds.
        var list = markReadStatus(info.list)

        // The first non-empty response creates the adapter; later responses are merged by the
        // refresh or load-more branch.
        if (circleAdapter == null) {
            pageNum = info.pageNum

            circleAdapter = AllCircleAdapter(requireContext(), list)
            requireView().findViewById<ListView>(R.id.lv_circle).adapter = circleAdapter
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishRefresh()
            // list[0] exists because the empty case returned above.
            newestTime = list[0].publishTime
            if (successTimes == 1) {//只有第一次进入时需要发送此时间，如果刷新不需要发送此事件。
                EventBus.getDefault().post(ParentCircleSuccessEvent(newestTime))
            }
            lastNewestTime = newestTime
        } else {
            // Refresh keeps only posts newer than lastNewestTime. With lastNewestTime 100 and
            // times 120, 110, 90, two posts are prepended and the tip reads 2. The threshold then
            // moves to list[0]'s time.
            if (isRefresh) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishRefresh()
                var ids = ArrayList<CircleBean>()
                list.forEach {
                    if (it.publishTime > lastNewestTime) {
                        ids.add(it)
                    }
                }
                newestTime = list[0].publishTime
                lastNewestTime = newestTime
                if (ids.size > 0) {
                    circleAdapter?.data?.addAll(0, ids)

                    circleAdapter?.notifyDataSetChanged()
                    showTips(ids.size)
                }

            } else if (isLoadMore) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishLoadmore()
                // Load-more appends the page at the end and records its page number for the next
                // request.
                pageNum = info.pageNum
                circleAdapter?.data?.addAll(list)
                circleAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Any network error only stops both spinners; the flags and pageNum keep their values.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishLoadmore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.finishRefresh()
    }

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        //模板信息
        mPresenter.getTempleteInfo()
        //视频列表
        mPresenter.getVideoList()
        //圈子列表
        mPresenter.getCircleList(1, 6)
        //列表头部
        var headItem = LayoutInflater.from(context)
            .inflate(R.layout.circle_top, null, false)
        // The header takes position 0 of the ListView, which is why the item click handler skips
        // position 0 and subtracts one.
        requireView().findViewById<ListView>(R.id.lv_circle).addHeaderView(headItem)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)
            ?.setPrimaryColorsId(
                R.color.colorPrimary,
                android.R.color.white
            )
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)?.setOnRefreshListener {
            isRefresh = true
            isLoadMore = false
            mPresenter.getCircleList(1, 6)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_circle)
            ?.setOnLoadmoreListener {
                isRefresh = false
                isLoadMore = true
                mPresenter.getCircleList(pageNum + 1, 6)
            }

        requireView().findViewById<ImageTextView>(R.id.view_news)?.setOnClickListener {
            RouterEnter(activity as Activity).build("/article/list").push(null)
            StatisticsUtil.track(EventParamEnum.FAMILY_COMMUNITY_CLICK_ARTICAL)
        }
        requireView().findViewById<ImageTextView>(R.id.view_parent_class)?.setOnClickListener {
            RouterEnter(activity as Activity).build(
                "/video/parent_class"
            ).push(null)
            StatisticsUtil.track(EventParamEnum.FAMULY_COMMUNITY_CLICK_VIDEO)
        }

        //系列课
        requireView().findViewById<ImageTextView>(R.id.view_series_class)
            ?.setOnClickListener {
                // Logged-in users go to the series screen. Others get a login dialog whose success
                // reloads template info, which in turn shows or hides this entry. The click is
                // tracked in both cases.
                if (LoginManager.getInstance().isLogin()) {
                    RouterEnter(activity as Activity).build(
                        "/lessons/series"
                    )
                        .push(
                            seriaTempleteResponse?.let {
                                hashMapOf<String, Any>("serialTemplateResponse" to (it as Serializable))
                            }
                        )
                } else {
                    activity?.let {
                        LoginDialog(it).setLoginCallback(object : LoginDialog.ILoginCallback {
                            override fun onLoginSuccess() {
                                mPresenter.getTempleteInfo()
                            }
                        })
                            .show()
                    }
                }
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_COMMINITY_CLICK_SERIES
                )


            }

        requireView().findViewById<ListView>(R.id.lv_circle)
            ?.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                }

                override fun onScroll(
                    view: AbsListView?,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // The header's top turns negative as it scrolls up. Dividing its distance in
                    // dp by 68 gives the toolbar alpha: -34 dp gives 0.5 and -68 dp gives 1.0.
                    var top = headItem.top

                    var dx = DensityHelper.px2dp(abs(top.toFloat()))

                    var baifenbi = dx.div(68)
                    requireView().findViewById<TextView>(R.id.toobar_circle)?.alpha = baifenbi
                    requireView().findViewById<StatusBarView>(R.id.barview)?.alpha = baifenbi
                    Log.d("scrool===", "${top}---$dx---$baifenbi")

                }
            })

        requireView().findViewById<ListView>(R.id.lv_circle)
            ?.setOnItemClickListener { parent, view, position, id ->
                if (position < 1) {
                    return@setOnItemClickListener
                }
                // position - 1 maps the list position past the header to the adapter index.
                var bean = circleAdapter!!.data[position - 1]
                // Appends the tapped id, then recomputes read flags over all adapter data so the
                // tapped row redraws as read.
                readedIds = "$readedIds,${bean.id}"
                var list = markReadStatus(circleAdapter!!.data)

                circleAdapter?.data = list
                circleAdapter?.notifyDataSetChanged()

                var properties = JSONObject();

                properties.put("type", bean.type)
                properties.put("title", bean.title)
                // Posts of the first fixed type open the article detail page; id 42 gives a URL
                // ending in "?id=42", passed with a localized title extra.
                if (bean.type == "\u6838\u6843\u4e13\u680f") {
                    var url = String.format("%s?id=%d", Constants.URL_ARTICLE_DETAIL, bean.id)
                    var router = RouterEnter(activity as Activity).build(url)
                    UrlStepRouter.pageStep(
                        router,
                        url,
                        hashMapOf(
                            "video_title_key" to CustomApplication.context.resources.getString(
                                R.string.title_knowledge_list
                            )
                        ),
                        false
                    )
                    properties.put("url", url)


                } else if (bean.type == "\u5bb6\u957f\u8bfe\u5802") {
                    // 已加载的视频列表中有对应课程时直接跳转，否则用列表项信息构造课程数据
                    if (videoResponse?.list?.any { it.id == bean.id } == true) {
                        // The any() check above guarantees at least one match here; a route is
                        // pushed for each video whose id equals the post id.
                        videoResponse!!.list!!.forEachIndexed { _, itemChild ->
                            if (bean.id == itemChild.id) {
                                RouterEnter(activity as Activity).build(
                                    "/course/video_parent_classroom"
                                ).push(hashMapOf("parentClassData" to itemChild))
                            }
                        }
                    } else {
                        // Fallback when no loaded video matches: copies the post's fields into a
                        // new course object for the classroom screen.
                        val parentClassData = ParentClassData()
                        parentClassData.id = bean.id
                        parentClassData.courseType = bean.labels
                        parentClassData.videoPath = bean.link
                        parentClassData.videoCover = bean.cover
                        parentClassData.courseDesc = bean.introduction
                        parentClassData.videoName = bean.title
                        parentClassData.nickName = bean.author
                        parentClassData.headPortrait = bean.authorAvatar
                        parentClassData.realPoint = bean.point
                        RouterEnter(activity as Activity).build(
                            "/course/video_parent_classroom"
                        ).push(
                            hashMapOf("parentClassData" to parentClassData)
                        )
                    }

                    // For class posts the tracked url is the post link rather than a built URL.
                    properties.put("url", bean.link)


                }
                // Tracked for every tapped post; the url property is absent when the type matches
                // neither branch.
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_COMMINITY_CLICK_CONTENT.eventName,
                    properties
                )

            }

    }

    /**
     * Returns a new list holding the same beans, so setting isRead also changes the caller's
     * items. With readedIds ",7,9" the split gives "", "7" and "9"; id 9 is marked read and id 8
     * is not.
     */
    private fun markReadStatus(info: ArrayList<CircleBean>): ArrayList<CircleBean> {
        var list = ArrayList<CircleBean>()
        list.addAll(info)
        val ids = readedIds.split(",")
        list.forEach {
            if (ids.contains(it.id.toString())) {
                it.isRead = true
            } else {
                it.isRead = false
            }
        }
        return list
    }

    /**
     * Shows the new-post count, then hides it after 1000 ms.
     */
    private fun showTips(tipsNums: Int) {
        requireView().findViewById<TextView>(R.id.tv_tips)?.visibility =
            View.VISIBLE
        val s: String = "更新了" + tipsNums + "条消息"
        val s1 = SpannableString(s)
        //设置文字前景色
        s1.setSpan(ForegroundColorSpan(Color.parseColor("#FD7004")), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tv_tips)?.text =
            s1
        handler.postDelayed(
            {
                // Uses the nullable view so the delayed hide does nothing if the fragment's view
                // is already gone.
                view?.findViewById<TextView>(R.id.tv_tips)?.visibility =
                    View.GONE
            }, 1000
        )

    }


    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): ParentCircleFragment {
            return ParentCircleFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops EventBus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this)


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ParentCircleSuccessEvent) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }
}
