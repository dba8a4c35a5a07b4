/*
 * Shows a feed of parent community posts in a pull-to-refresh list, under a header with entry
 * points to articles, the parent class and series lessons. initView asks the presenter for series
 * templates, parent-class videos and the first page of posts. The presenter answers through the
 * onGet* callbacks and onNetError. The first non-empty post list creates the adapter, and later
 * lists are merged according to the isRefresh/isLoadMore flags set by the pull listeners. Read ids
 * and the newest publish times live in preferences, so read marks and the "new posts" baseline
 * survive restarts.
 */
package com.garvabex.parents.module.circle.ui

import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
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
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import kotlinx.android.synthetic.main.circle_top.*
import kotlinx.android.synthetic.main.fragment_circle.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.Serializable

/**
 * 家长圈*/
class ParentCircleActivity : BaseMvpActivity<ParentCirclePresenter>(), ParentCircleContract.View {


    /**
     * Persisted and set from the first item of the list on adapter creation and on every refresh;
     * its value when the adapter is created goes out in ParentCircleSuccessEvent.
     */
    private var newestTime by PreferenceHelper("parent_circle_newsest_time", 0L) //最新发布的消息时间
    /**
     * Baseline for refresh: only items with a publishTime strictly greater than this count as new.
     * It is reset to newestTime after creation and after each refresh.
     */
    private var lastNewestTime by PreferenceHelper("parent_circle_last_newest_time", 0L)

    /**
     * Read ids joined by commas, each entry preceded by a comma; it starts empty and only grows,
     * and markReadStatus checks it entry by entry.
     */
    private var ReadedIds by PreferenceHelper("parent_circle_readed_ids", "")

    /**
     * Null until the first non-empty list arrives; onGetCircleList uses its null state to choose
     * between creating the adapter and merging into it.
     */
    private var circleAdapter: AllCircleAdapter? = null
    /**
     * At most one of these two flags is true once a pull gesture has fired; both stay false until
     * then.
     */
    private var isLoadMore = false//加载更多
    private var isRefresh = false//下拉刷新

    /**
     * Taken from the response on creation and on load-more, never on refresh. Load-more requests
     * pageNum + 1, so after page 1 the next request is page 2.
     */
    private var pageNum = 1 //当前加载到了第几页


    /**
     * Kept so that a tapped 家长课堂 item can be matched by id against this list.
     */
    override fun onGetVideoList(bean: VideoResponse?) {
        //家长课堂
        videoResponse = bean
    }

    //系列课
    override fun onGetTempleteInfo(info: ArrayList<SeriaTempleteBean>?) {
        // The entry stays visible for a null list and is hidden when the user is logged out or the
        // list is empty.
        view_series_class.visibility = if (LoginManager.getInstance().isLogin() && (info == null || info.isNotEmpty())) View.VISIBLE else View.GONE
        seriaTempleteResponse = info
    }

    /**接口调用成功次数**/
    private var successTimes = 0

    override fun onGetCircleList(info: ParentCircleListBean?) {
        // Counts every callback, including empty ones, so the event below fires only if the very
        // first callback is the one that creates the adapter.
        successTimes++
        if (info == null || info.list == null || info.list!!.size <= 0) {
            // An empty page only stops the indicators, and on load-more it also marks that no more
            // pages exist. A refresh that returns nothing leaves the list untouched.
            refresh_circle?.finishRefresh()
            refresh_circle?.finishLoadmore()
            if (isLoadMore) {
                refresh_circle?.setLoadmoreFinished(true)
            }
            return
        }
        // Returns a new list holding the same CircleBean objects with isRead set from ReadedIds.
        val list = markReadStatus(info.list!!)
        if (circleAdapter == null) {
            pageNum = info.pageNum
            //初始化
            circleAdapter = AllCircleAdapter(this, list)
            lv_circle.setAdapter(circleAdapter)
            newestTime = list[0].publishTime //记录初始化时，最新的publishTime
            refresh_circle?.finishRefresh()

            if (successTimes ==1) {
                EventBus.getDefault().post(ParentCircleSuccessEvent(newestTime))
            }
            lastNewestTime = newestTime
        } else {
            if (isRefresh) {
                refresh_circle?.finishRefresh()

                // Example: with lastNewestTime 1000 and publish times 1300, 1200 and 1000, two
                // items are prepended, the tip reads 更新了2条消息, and both times become 1300.
                val newList = ArrayList<CircleBean>()
                list.forEach {
                    if (it.publishTime > lastNewestTime) {
                        newList.add(it)
                    }
                }
                newestTime = list[0].publishTime
                lastNewestTime = newestTime
                if (newList.size > 0) {
                    circleAdapter?.data?.addAll(0, newList) //往最前面添加数据
                    circleAdapter?.notifyDataSetChanged()

                    showTips(newList.size)
                }

            } else if (isLoadMore) {
                // Appends the page at the end; items already shown are not checked for duplicates.
                refresh_circle.finishLoadmore()
                pageNum = info.pageNum
                circleAdapter?.data?.addAll(list)
                circleAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Only stops the indicators; the flags and pageNum keep their values, so the next pull retries
     * the same page.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        refresh_circle?.finishLoadmore()
        refresh_circle?.finishRefresh()
    }

    /**
     * This layout supplies refresh_circle, lv_circle and tv_tips; the header below supplies
     * view_news, view_parent_class and view_series_class.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_circle
    }

    override fun getTitleContent(): String {
        return "家长圈"
    }

    override fun initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mPresenter.getTempleteInfo()
        mPresenter.getVideoList()
        // Page size is 6 for every request made here.
        mPresenter.getCircleList(pageNum, 6)

        // 创建一个Header View
        val inflater = LayoutInflater.from(this)
        val headerView = inflater.inflate(R.layout.circle_top, null, false)
        // The header takes list position 0, so data indexes in the click handler are the position
        // minus one.
        lv_circle.addHeaderView(headerView)

        refresh_circle?.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)

        refresh_circle?.setOnRefreshListener {
            isRefresh = true
            isLoadMore = false

            // A refresh always fetches page 1 and relies on publishTime to pick out the new items.
            mPresenter.getCircleList(1, 6)
        }
        refresh_circle?.setOnLoadmoreListener {
            isRefresh = false
            isLoadMore = true
            mPresenter.getCircleList(pageNum + 1, 6)
        }
        view_news?.setOnClickListener {
            //文章列表
            RouterEnter(this).build("/article/list").push(null)
            StatisticsUtil.track(EventParamEnum.FAMILY_COMMUNITY_CLICK_ARTICAL)
        }
        view_parent_class?.setOnClickListener {
            //家长课堂
            RouterEnter(this).build("/video/parent_class").push(null)
            StatisticsUtil.track(EventParamEnum.FAMULY_COMMUNITY_CLICK_VIDEO)
        }
        view_series_class?.setOnClickListener {
            if (LoginManager.getInstance().isLogin()) {
                // The template list is passed as a Serializable map entry when it has loaded, and
                // otherwise push gets null.
                RouterEnter(this).build("/lessons/series")
                        .push(seriaTempleteResponse?.let { hashMapOf<String, Any>("serialTemplateResponse" to (it as Serializable)) })
            } else {
                // When logged out, navigation waits for the login dialog to succeed; the click is
                // tracked either way.
                LoginDialog(this)
                        .setLoginCallback(object : LoginDialog.ILoginCallback {
                            override fun onLoginSuccess() {
                                RouterEnter(this@ParentCircleActivity).build("/lessons/series")
                                        .push(seriaTempleteResponse?.let { hashMapOf<String, Any>("serialTemplateResponse" to (it as Serializable)) })
                            }
                        }).show()
            }
            StatisticsUtil.track(EventParamEnum.FAMILY_COMMINITY_CLICK_SERIES)
        }

        lv_circle?.setOnItemClickListener { parent, view, position, id ->
            //列表头部不对应任何条目
            if (position < 1) {
                return@setOnItemClickListener
            }
            val circleBean = circleAdapter!!.data[position - 1]
            //保存标记已被阅读的记录
            ReadedIds = ReadedIds + "," + circleBean.id
            // Rebuilds the read flags over the whole adapter data and reassigns it, so the tapped
            // row shows as read at once.
            val list = markReadStatus(circleAdapter!!.data)
            circleAdapter?.data = list
            circleAdapter?.notifyDataSetChanged()

            // Statistics payload: type and title always, plus url for the two routed types; other
            // types are tracked but not opened.
            val jsonObject = JSONObject()
            jsonObject.put("type", circleBean.type)
            jsonObject.put("title", circleBean.title)
            if (circleBean.type == "核桃专栏") {
                // The article detail path is the configured detail URL with the item id as the id
                // query parameter.
                val articleDetailPath = String.format("%s?id=%d", Constants.ConfigConstant.URL_ARTICLE_DETAIL, circleBean.id)
                RouterEnter(this@ParentCircleActivity).build(articleDetailPath).also {
                    UrlStepRouter.pageStep(it, articleDetailPath,
                            hashMapOf(Pair("video_title_key", CustomApplication.context.resources.getString(R.string.title_knowledge_list)))
                    )
                }
                jsonObject.put("url", articleDetailPath)
            } else if (circleBean.type == "家长课堂") {
                // When the loaded video list has an entry with this item's id, that entry is opened.
                // Otherwise the item's own fields are copied into a ParentClassData.
                if (videoResponse?.list?.any { it.id == circleBean.id } == true) {
                    // Pushes the parent class page once for each video entry whose id matches.
                    for (i in 0 until videoResponse!!.list!!.size) {
                        if (circleBean.id == videoResponse!!.list!![i].id) {
                            RouterEnter(this).build("/course/video_parent_classroom")
                                    .push(hashMapOf(
                                            Pair("parentClassData", videoResponse!!.list!![i])
                                    ))
                        }
                    }

                } else {
                    // Builds a ParentClassData from the feed item itself when the video list has
                    // not loaded or lacks this id.
                    val parentClassDate = ParentClassData()
                    parentClassDate.id = circleBean.id
                    parentClassDate.courseType = circleBean.labels
                    parentClassDate.videoPath = circleBean.link
                    parentClassDate.videoCover = circleBean.cover
                    parentClassDate.courseDesc = circleBean.introduction
                    parentClassDate.videoName = circleBean.title
                    parentClassDate.nickName = circleBean.author
                    parentClassDate.headPortrait = circleBean.authorAvatar
                    parentClassDate.realPoint = circleBean.point
                    RouterEnter(this).build("/course/video_parent_classroom")
                            .push(hashMapOf(
                                    Pair("parentClassData", parentClassDate)
                            ))
                }
                jsonObject.put("url", circleBean.link)
            }
            StatisticsUtil.track(EventParamEnum.FAMILY_COMMINITY_CLICK_CONTENT.eventName, jsonObject)
        }

    }

    override fun initData() {

    }

    override fun createPresenter(): ParentCirclePresenter {
        return ParentCirclePresenter()
    }

    //家长课堂
    private var videoResponse: VideoResponse? = null
    //系列课
    private var seriaTempleteResponse: ArrayList<SeriaTempleteBean>? = null


    /**
     * 标记已阅读了的条目
     * */
    private fun markReadStatus(info: ArrayList<CircleBean>): ArrayList<CircleBean> {
        // A shallow copy: the isRead flags are written onto the caller's CircleBean objects as
        // well.
        val list = ArrayList<CircleBean>().apply { addAll(info) }
        for (circleBean in list) {
            // Matching is by whole comma-separated token, so id 2 does not match an entry ",12".
            if (ReadedIds.split(",").contains(circleBean.id.toString())) {
                circleBean.isRead = true
            } else{
                circleBean.isRead = false
            }

        }
        return list
    }

    private fun showTips(tipsNums: Int) {
        tv_tips.visibility = View.VISIBLE
        val s = "更新了$tipsNums" + "条消息"
        val spannableString = SpannableString(s)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FD7004"))
        // Index 3 is the first character after 更新了, which is the count; for "更新了2条消息" it colors
        // the 2.
        spannableString.setSpan(colorSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tips.text = spannableString

        // The tip is hidden again after 1000 ms through the activity's handler.
        handler.postDelayed(object : Runnable {
            override fun run() {
                tv_tips.visibility = View.GONE
            }
        }, 1000)
    }

    /**
     * Created with the activity, so the tip-hiding runnable runs on the thread that built the
     * activity.
     */
    private val handler = Handler()
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ParentCircleSuccessEvent) {
    }

}
