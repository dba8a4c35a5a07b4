package com.garvabex.parents.module.new_

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.bean.response.Item2
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.extention.checkHttps
import com.garvabex.parents.extention.schemeSplit
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.module.activity.course.VideoActivity
import com.garvabex.parents.module.adapter.BannerBannerViewHolder
import com.garvabex.parents.module.adapter.MainPart4Adapter
import com.garvabex.parents.module.adapter.MainPart5Adapter
import com.garvabex.parents.module.contract.MainContract
import com.garvabex.parents.module.presenter.MainPresenter
import com.garvabex.parents.sdk.SobotManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.MainModelInfo
import com.garvabex.parents.statistic.statisticsbean.ShareModelInfo
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.CornerImageView
import com.garvabex.parents.widget.CustomGridView
import com.garvabex.parents.widget.banner.BannerView
import com.garvabex.parents.widget.banner.BannerViewHolder
import com.garvabex.parents.widget.banner.HolderCreator
import com.sobot.chat.SobotApi
import kotlinx.android.synthetic.main.fragment_main_2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * @description:主界面
 */
class MainFragment2 : BaseMvpFragment<MainContract.View, MainPresenter>(), MainContract.View {
    /**
     * Set by setPart2Data and holds the unread badge. While it is null, unread counts from
     * onResume or the broadcast are dropped without effect.
     */
    private var part2View: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_2
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        // Pull-to-refresh reloads everything. onGetMainDataSuccess stops the spinner and clears
        // the content before the sections are added again.
        swipe_layout.setColorSchemeResources(R.color.color_FF8134)
        swipe_layout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        swipe_layout.setOnRefreshListener {
            mPresenter.getMainData()
        }
        // Registered here and unregistered in onDestroy, so each register has exactly one matching
        // unregister over the fragment's lifetime.
        EventBus.getDefault().register(this)
        registerUnReadBroad()
    }

    /**
     * The action to run after a login finishes. -1 means nothing is pending and 1 means open the
     * Sobot chat. It is set only in clickUrlStepPage and cleared by onLoginSuccessStep.
     */
    private var targetPageToStep = -1

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment is hidden, any pending post-login action is dropped, so a login that
        // finishes later on another page does not open the chat from here.
        if (!isVisibleToUser) {
            targetPageToStep = -1
        }
    }

    override fun onResume() {
        super.onResume()
        // A user id of 0 counts as logged out here (clickUrlStepPage uses the same test) and is
        // passed as null. Any other id is passed as its decimal string, for example 42 becomes
        // "42".
        setUnReadSobotMsg(SobotApi.getUnreadMsg(context, if (CustomApplication.userInfo.id == 0) null else "" + CustomApplication.userInfo.id))
    }

    override fun initData() {
        (activity as BaseActivity).setProgressState(true)
        mPresenter.getMainData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        context.unregisterReceiver(receiver)
    }

    private var receiver: BroadcastReceiver? = null
    /**
     * Listens for Sobot's unread-count broadcast. A missing intent or a missing "noReadCount"
     * extra counts as 0, which hides the badge.
     */
    private fun registerUnReadBroad() {
        val filter = IntentFilter()
        filter.addAction("sobot_unreadCountBrocast")
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val intExtra = intent?.getIntExtra("noReadCount", 0) ?: 0
                setUnReadSobotMsg(intExtra)
            }

        }
        context.registerReceiver(receiver, filter)
    }

    private fun setUnReadSobotMsg(unReadNum: Int) {
        // Zero or a negative count hides the badge. Above 10 the text is capped: 7 shows "7", 10
        // shows "10", 11 shows "10+".
        if (unReadNum <= 0) {
            part2View?.findViewById<View>(R.id.tv_sobot_msg)?.visibility = View.GONE
        } else {
            part2View?.findViewById<View>(R.id.tv_sobot_msg)?.visibility = View.VISIBLE
            var unRead = if (unReadNum <= 10) unReadNum.toString() else "10+"
            part2View?.findViewById<TextView>(R.id.tv_sobot_msg)?.text = unRead
        }
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int) {
        (activity as BaseActivity).setProgressState(false)
        swipe_layout.isRefreshing = false
    }

    override fun onGetMainDataSuccess(data: MutableList<MainBean>) {
        (activity as BaseActivity).setProgressState(false)
        // Every setPart*Data method only appends to lin_main_content. Without this clear, each
        // refresh would stack a second copy of every section.
        lin_main_content.removeAllViews()
        swipe_layout.isRefreshing = false
    }

    override fun setPart5Data(title: String, data: MutableList<Item>) {
        addTitleView(title, DensityHelper.dp2px(50f))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityHelper.dp2px(15f)
        // Part 5 and part 4 use the same grid layout and differ only in their adapter and the
        // tracked event.
        val view = View.inflate(context, R.layout.main_grid_view, null) as CustomGridView
        lin_main_content.addView(view, layoutParams)
        view.adapter = MainPart5Adapter(context, data)
        view.setOnItemClickListener { _, _, position, _ ->
            clickUrlStepPage(data[position].url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(data[position].url).second,
                        "videoTitle" to data[position].title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(data[position].url).second, true))
                })

            //==========================事件统计
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_VIDEO_WORKS_SHOW,
                MainModelInfo(null, position, transId = data[position].url)
            )
        }
    }

    override fun setPart4Data(title: String, data: MutableList<Item>) {
        addTitleView(title, DensityHelper.dp2px(50f))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityHelper.dp2px(15f)
        val view = View.inflate(context, R.layout.main_grid_view, null) as CustomGridView
        lin_main_content.addView(view, layoutParams)
        view.adapter = MainPart4Adapter(context, data)
        view.setOnItemClickListener { _, _, position, _ ->
            clickUrlStepPage(data[position].url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(data[position].url).second,
                        "videoTitle" to data[position].title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(data[position].url).second, true))
                })

            //==========================事件统计
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_VIDEO_ACQUAINTANCE_WALNUT,
                MainModelInfo(null, position, transId = data[position].url)
            )
        }
    }

    override fun setPart3Data(title: String, data: Item) {
        addTitleView(title, DensityHelper.dp2px(40f))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityHelper.dp2px(15f)
        val view = View.inflate(context, R.layout.main_part3_view, null)
        lin_main_content.addView(view, layoutParams)
        view.findViewById<TextView>(R.id.part3_tv_content).text = data.description
        GlideApp.with(context).load(checkHttps(data.img))
            .placeholder(R.mipmap.main_first_class)
            .error(R.mipmap.main_first_class).into(view.findViewById<CornerImageView>(R.id.part3_iv_content))
        view.findViewById<CornerImageView>(R.id.part3_iv_content).setOnClickListener {
            clickUrlStepPage(data.url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(data.url).second,
                        "videoTitle" to data.title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(data.url).second, true))
                })

            //==========================事件统计
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_FIRST_PROGRAM_LESSON,
                MainModelInfo(transId = data.url)
            )
        }
    }

    /**
     * Needs at least two entries. data[0] and data[1] are read right away for icons and titles, so
     * a shorter list throws while the section is being built.
     */
    override fun setPart2Data(data: MutableList<Item2>) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityHelper.dp2px(23f)
        part2View = View.inflate(context, R.layout.main_part2_view, null)
        lin_main_content.addView(part2View, layoutParams)
        // The left entry passes share statistics to the web page and tracks a click. The right
        // entry does neither.
        part2View!!.findViewById<LinearLayout>(R.id.part2_lin_left).setOnClickListener {
            clickUrlStepPage(data[0].url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(data[0].url).second,
                        "videoTitle" to data[0].title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(data[0].url).second, true),
                        statisticParams = WebStatisticParams(ShareModelInfo(data[0].url, "main/home"), EventParamEnum.FAMILY_CLICK_SHARE))
                })

            //==========================事件统计
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_UNDERSTAND_COURSE,
                MainModelInfo(transId = data[0].url)
            )
        }
        part2View!!.findViewById<LinearLayout>(R.id.part2_lin_right).setOnClickListener {
            clickUrlStepPage(data[1].url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(data[1].url).second,
                        "videoTitle" to data[1].title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(data[1].url).second, true))
                })
        }
        GlideApp.with(context).load(checkHttps(data[0].icon)).into(part2View!!.findViewById<ImageView>(R.id.part2_iv_left))
        GlideApp.with(context).load(checkHttps(data[1].icon)).into(part2View!!.findViewById<ImageView>(R.id.part2_iv_right))
        part2View!!.findViewById<TextView>(R.id.part_tv_left).text = data[0].title
        part2View!!.findViewById<TextView>(R.id.part_tv_right).text = data[1].title
    }

    override fun setPart1Data(bannerData: MutableList<Item>) {
        // This title goes first and has no top margin. It is added just before the 138dp banner.
        addTitleView("示例学堂家长端", DensityHelper.dp2px(0f))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityHelper.dp2px(138f)
        )
        layoutParams.topMargin = DensityHelper.dp2px(18f)
        // A page click uses index i to read the same bannerData list that setPages receives below.
        val view = View.inflate(context, R.layout.main_part1_view, null) as BannerView<Item>
        lin_main_content.addView(view, layoutParams)
        view.setBannerPageClickListener { _, i ->
            clickUrlStepPage(bannerData[i].url,
                videoStepAction = {
                    context.startActivity<VideoActivity>(
                        "videoPathKey" to schemeSplit(bannerData[i].url).second,
                        "videoTitle" to bannerData[i].title
                    )
                },
                webStepAction = {
                    com.garvabex.parents.module.activity.web.WebDetailActivity.startWebDetailActivity(
                        context,
                        WebCommonParam(schemeSplit(bannerData[i].url).second, true),
                        statisticParams = WebStatisticParams(ShareModelInfo(bannerData[i].url, "main/home"), EventParamEnum.FAMILY_CLICK_SHARE))
                })

            //==========================事件统计
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_SLIDESHOW,
                MainModelInfo(consolePosition = i, transId = bannerData[i].url)
            )
        }
        view.setPages(bannerData, object : HolderCreator<BannerViewHolder<*>> {
            override fun createViewHolder(): BannerBannerViewHolder {
                return BannerBannerViewHolder(context)
            }
        })
        // Time each banner page stays before the next one.
        view.setDelayedTime(5000)
        view.setIndicatorVisible(true)
    }

    override fun setPart6Data() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityHelper.dp2px(40f)
        val view = View.inflate(context, R.layout.main_bottom_view, null)
        lin_main_content.addView(view, layoutParams)
    }

    private fun addTitleView(content: String, marTop: Int): View {
        val view = View.inflate(context, R.layout.main_module_title, null) as TextView
        view.text = content
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = marTop
        lin_main_content.addView(view, layoutParams)
        return view
    }

    /**
     * Routes a click by the URL's prefix. Null or empty URLs do nothing, and so does any prefix
     * other than "video", "http" or "online-service". "video" is checked first, so a URL starting
     * with "video" never reaches the web branch.
     */
    private fun clickUrlStepPage(
        url: String?,
        videoStepAction: () -> Unit = {},
        webStepAction: () -> Unit = {},
        onLineStepAction: () -> Unit = {}
    ) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("video")) {
            videoStepAction()
        } else if (url.startsWith("http")) {
            webStepAction()
        } else if (url.startsWith("online-service")) {
            // When the user is logged out, the chat request is stored in targetPageToStep and the
            // login dialog is shown. onEvent resumes the request once the login succeeds.
            if (CustomApplication.userInfo.id == 0) {
                targetPageToStep = 1
                LoginDialog(context).show()
            } else {
                SobotManager.startSobot(context)
                // Only the default no-op is ever passed here, because no caller in this class
                // supplies onLineStepAction.
                onLineStepAction()
                //==========================事件统计

                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_COURSE_CONSULTANT
                )
            }
        }

    }

    /**
     * Runs the stored step at most once. Clearing it afterwards means a later login without a new
     * click does not reopen the chat.
     */
    private fun onLoginSuccessStep() {
        when (targetPageToStep) {
            1 -> {
                SobotManager.startSobot(context)


                //==========================事件统计

                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_COURSE_CONSULTANT
                )
            }
        }

        targetPageToStep = -1
    }

    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        Log.e("eventBus", "eventbusonEvent" + loginStateEvent.loginState)
        // Only loginState 1 is handled. The pending step runs first, then the page reloads, since
        // content can depend on the user now being logged in.
        if (loginStateEvent.loginState == 1) {

            onLoginSuccessStep()

            mPresenter.getMainData()
        }
    }

}
