/*
 * Builds the parent home screen as a vertical stack of section views appended to main_list_root,
 * one per presenter callback, after each main-data load clears the previous stack. Data is
 * requested from initData, pull-to-refresh, re-showing the hidden fragment, and login or payment
 * EventBus events. onGetMainDataSuccess resets cached section data and decides whether the
 * course-company and course-report sections must wait for each other and be merged. Login state
 * drives the header greeting, a deferred navigation kept in targetPageToStep, and a one-time
 * choice between opening the login page and running the app-update check, which ends by requesting
 * the operation pop-ups. PreferenceHelper-backed values such as newMessageTime, recentCode and
 * isShowRedPonit keep badge, red-point and update state across visits.
 */
package com.garvabex.parents.module.main.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.checkWWW
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.OperateDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.module.main.MainContract
import com.garvabex.parents.module.main.MainPresenter
import com.garvabex.parents.module.main.adapter.BannerBannerViewHolder
import com.garvabex.parents.module.main.adapter.MainKnowledgeAdapter
import com.garvabex.parents.module.main.adapter.MainMonthStarAdapter
import com.garvabex.parents.module.main.adapter.MainParentClassAdapter
import com.garvabex.parents.module.main.adapter.MainPart4Adapter
import com.garvabex.parents.module.main.adapter.MainPart5Adapter
import com.garvabex.parents.statistic.param.EventParamEnum.*
import com.garvabex.parents.statistic.statisticsbean.MainModelInfo
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.PayCourseEvent
import com.garvabex.parents.net.bean.event.PointEvent
import com.garvabex.parents.net.bean.event.UserInfoChangedEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.ArticleData
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.bean.response.Item2
import com.garvabex.parents.net.bean.response.Item3
import com.garvabex.parents.net.bean.response.ItemCourseCompany
import com.garvabex.parents.net.bean.response.ItemCourseReport
import com.garvabex.parents.net.bean.response.ItemPreClass
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.net.bean.response.MessageData
import com.garvabex.parents.net.bean.response.MonthStarData
import com.garvabex.parents.net.bean.response.NewUpdateBean
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.net.bean.response.VideoResponse
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.PopOptionHelper
import com.garvabex.parents.utils.UnScrollLayoutManager
import com.garvabex.parents.utils.VersionUtils
import com.garvabex.parents.widget.CourseBuyStatusView
import com.garvabex.parents.widget.CustomGridView
import com.garvabex.parents.widget.SpaceItemDecoration
import com.garvabex.parents.widget.banner.BannerView
import com.garvabex.parents.widget.home.HomeClassGuideView
import com.garvabex.parents.widget.home.HomeCourseStudingView
import com.garvabex.parents.widget.home.HomeMonthStarView
import com.garvabex.parents.widget.home.HomeParentClassView
import com.garvabex.parents.widget.home.HomeParentKnowledgeView
import com.garvabex.parents.widget.home.HomePart1View
import com.garvabex.parents.widget.home.HomePart2View
import com.garvabex.parents.widget.home.HomePart3View
import com.garvabex.parents.widget.home.HomePart4View
import com.garvabex.parents.widget.home.HomePart5View
import com.garvabex.parents.widget.home.HomePart6View
import com.garvabex.parents.widget.home.SurveyView
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Presenter callbacks (the MainContract.View overrides) only build views or store data; the
 * lifecycle overrides keep the isResume, isHiden and isPagePause flags that decide when banner
 * exposure is tracked and when the update check runs.
 */
class MainFragment : BaseMvpFragment<MainPresenter>(), MainContract.View {

    /**
     * Company and report data and their MainBean headers are kept until both have arrived, so
     * addCompanyReportView can compare them; all four are reset to null on every main-data load.
     */
    private var mainCompanyData: List<ItemCourseCompany>? = null
    private var mainReportData: ItemCourseReport? = null
    private var mainBeanCompany: MainBean? = null
    private var mainBeanReport: MainBean? = null
    /**
     * Kept so PointEvent can update point counts on the same item objects that were given to the
     * adapters.
     */
    private var mainStarData: List<MonthStarData>? = null
    /**
     * Full parent-class list from onGetMoreParentClass, searched by id when a banner link with the
     * open-class prefix is clicked; it stays null until that response arrives.
     */
    private var allParentData: List<ParentClassData>? = null
    private var mainClassData: List<ParentClassData>? = null
    /**
     * Guard that lets the company/report section be added once per main-data load, even though
     * both setCompanyData and setReportData call addCompanyReportView.
     */
    private var isAddCompanyAndReportData: Boolean = false
    private var lastCourseTabPosition: Int by PreferenceHelper("last_course_tab_position", 0)
    /**
     * Set once the login page has been pushed, so checkLoginState never pushes it a second time.
     */
    private var isCheckedLogin: Boolean = false
    /**
     * Set at the start of checkUpdateState so onResume does not start a second check.
     */
    private var isCheckedUpdate: Boolean = false
    /**
     * Time the message center was last opened, stored through PreferenceHelper;
     * onGetMessageSuccess shows the badge only for messages sent after it.
     */
    private var newMessageTime by PreferenceHelper("recent_message_time", 0L)
    /**
     * Subscription of the update request, disposed in onDestroy.
     */
    private var checkUpdateDisposable: Disposable? = null

    /**
     * Newest version code from the last update check, stored through PreferenceHelper;
     * checkUpdateState writes it and compares it with the installed code and with the version the
     * user declined.
     */
    private var recentCode by PreferenceHelper("online_recent_version_code", 0)
    /**
     * Assigned only in setPart2Data, so setUnReadSobotMsg changes nothing until that section
     * exists.
     */
    private var tvSobotNew: TextView? = null
    private var bannerView: BannerView<Any>? = null
    /**
     * Mirrors the hidden state from onHiddenChanged; banner page-change tracking is skipped while
     * it is true.
     */
    private var isHiden: Boolean = false
    private var bannerId: Int = 0
    /**
     * Set in onPause and read in onResume, so the deferred update check runs only when the
     * fragment comes back from a pause.
     */
    private var isPagePause: Boolean = false
    /**
     * True between onResume and onPause or onStop; banner exposure from page changes is tracked
     * only while it is true.
     */
    private var isResume: Boolean = false
    /**
     * Pending destination type to open after login; -1 means none, 7 is the message center. It is
     * cleared in onStop, on hide and after it is used.
     */
    private var targetPageToStep: Int = -1
    /**
     * With bannerId, holds the single banner's data so its exposure can be tracked without a page
     * change.
     */
    private var bannerTitle: String = ""
    /**
     * False only after setPart1Data received exactly one banner; then onResume and onHiddenChanged
     * track that banner's exposure themselves.
     */
    private var isLoop: Boolean = true

    /**
     * lateinit, so onDestroy checks isInitialized before unregistering it.
     */
    private lateinit var receiver: BroadcastReceiver

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    private var redPointView: View? = null
    /**
     * Persisted flag, true by default, for the red point on the parent-class section; clicking
     * that section's "more" link sets it to false.
     */
    private var isShowRedPonit by PreferenceHelper("parent_red_point_show", true)

    override fun getLayoutId(): Int = R.layout.fragment_main
    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        swipe_layout.setColorSchemeResources(R.color.color_FF8134)
        swipe_layout.setProgressBackgroundColorSchemeResource(android.R.color.white)

        // Pull-to-refresh reloads only the main sections and the header, not the message state or
        // the parent-class list that refreshData also requests.
        swipe_layout.setOnRefreshListener {
            mPresenter.getMainData()
            initUserInfoView()
        }

        // Posted so the spinner is switched on after the layout is attached; the ?. covers the
        // synthetic view being null by the time the post runs.
        swipe_layout.post {
            swipe_layout?.isRefreshing = true
        }

        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this)
        registerUnReadBroad()

        initUserInfoView()
    }

    /**
     * Called when the hidden state (as returned by [.isHidden] of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     * @param hidden True if the fragment is now hidden, false if it is not
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiden = hidden
        Log.d("onHiddenChanged===", "$hidden")
        // On becoming visible, the screen is refreshed: the unread customer-service count shown in
        // part 2 is cleared, the message badge is rechecked for logged-in users, and all sections
        // are reloaded.
        if (!hidden) {
            setUnReadSobotMsg(0)
            if (LoginManager.getInstance().isLogin()) {
                mPresenter.checkMessageState()
            }
            mPresenter.getMainData()

            // A single banner never changes page, so its exposure is tracked here with index 0
            // instead of from onPageSelected.
            if (!isLoop) {
                StatisticsUtil.track(FAMILY_SHOW_BANNER.eventName,
                    JSONObject()
                        .put("id", bannerId)
                        .put("index", 0)
                        .put("title", bannerTitle))
            }

        } else {
            // Hiding stops the badge animation and rewinds it, and drops any step waiting for
            // login.
            message_animation_view.cancelAnimation()
            message_animation_view.progress = 0f
            targetPageToStep = -1
        }
    }

    /**
     * Order matters: refreshData starts the loads first, then checkLoginState may push the login
     * page or start the update check.
     */
    override fun initData() {
        refreshData()
        checkLoginState()
    }

    private fun refreshData() {
        // hasLoadData is set by onGetMainDataSuccess and cleared by onNetError for netType 1, so
        // the blocking progress state shows only until the first successful load.
        if (!hasLoadData) {
            (activity as? BaseActivity)?.setProgressState(true)
        }
        // The badge is hidden at once for logged-out users; logged-in users get it from
        // onGetMessageSuccess after checkMessageState.
        if (!LoginManager.getInstance().isLogin()) {
            v_message_badge.gone()
        } else {
            mPresenter.checkMessageState()
        }
        mPresenter.getMoreParentClass()
        mPresenter.getMainData()
        mPresenter.getCustomerConfigInfo()
    }

    /**
     * Runs its logic only while isCheckedLogin is false and CustomApplication.isHavePushMessage is
     * false. It pushes the login page when logged out and none of the two CustomApplication flags
     * is set; in every other case it runs the update check.
     */
    private fun checkLoginState() {
        //检查是否弹出登录界面

        if (!isCheckedLogin && !CustomApplication.isHavePushMessage) {
            if (activity != null && !LoginManager.getInstance().isLogin()
                && !CustomApplication.tempClickAdviceFlag
                && !CustomApplication.channelPageBackTag
            ) {
                // When the login page is pushed, the update check is not started here;
                // isCheckedUpdate stays false, so onResume starts it after the fragment returns
                // from its pause.
                RouterEnter(activity).build("/app/login_push").push(null)
                isCheckedLogin = true
            } else {
                checkUpdateState()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing isResume stops banner exposure tracking while stopped; a pending login step is
        // also dropped.
        isResume = false
        targetPageToStep = -1
    }

    override fun onDestroy() {
        // Dispose and unregister before super.onDestroy so no update callback or EventBus event
        // reaches a destroyed fragment.
        checkUpdateDisposable?.dispose()
        EventBus.getDefault().unregister(this)
        // Unregistering an unassigned lateinit would throw, hence the isInitialized check.
        if (::receiver.isInitialized) {
            context?.unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    /**
     * 获取个人信息
     */
    private fun initUserInfoView() {
        // Greeting priority: childNickname, then nickname, then wxname, then the "pelvibex" prefix
        // plus userId. Example: with childNickname empty and nickname "Lee", the text is
        // "欢迎，Lee家长".
        val username = when {
            !UserManager.getInstance().userInfo.childNickname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.childNickname}家长"
            }
            !UserManager.getInstance().userInfo.nickname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.nickname}家长"
            }
            !UserManager.getInstance().userInfo.wxname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.wxname}"
            }
            else -> {
                "欢迎，pelvibex${UserManager.getInstance().userId}"
            }
        }
        // Logged-out users see the login prompt instead of the computed greeting, although the
        // avatar is still loaded with the default placeholder.
        tv_main_login_state.text = if (!LoginManager.getInstance().isLogin()) "立即登录" else username
        HtGlide.loadCircleWithBorderImage(requireActivity(), iv_head, UserManager.getInstance().userInfo.avatar, placeholder = R.mipmap.default_head)
        // The header opens the login dialog when logged out; otherwise it asks MainActivity to
        // step to the profile page. The login state is read at click time, not when the listener
        // is set.
        DealDoubleClickHelper.click(lin_login) {
            if (!LoginManager.getInstance().isLogin()) {
                //未登录跳登录界面
                StatisticsUtil.track(FAMILY_HOMEPAGE_LOGINAVATAR_CLICK)
                RouterEnter(activity).build("/app/login_dialog").push(null)
            } else {
                //用户信息
                (activity as MainActivity).pageStep("/main/profile")
                StatisticsUtil.track(FAMILY_HOMEPAGE_LOGINTEXT_CLICK)
            }
        }

        // The message icon uses type 7 with the default login check, so a logged-out click is
        // remembered and completed after login.
        fl_message.setClickListener(7)
    }

    /**
     * @param isCheckLoginState 是否需要判断登录状态
     */
    private fun View.setClickListener(type: Int, isCheckLoginState: Boolean = true) {
        DealDoubleClickHelper.click(this) {
            // Example: isCheckLoginState true and logged out gives false, so the login branch
            // runs; isCheckLoginState false always proceeds.
            val isStep = !isCheckLoginState || LoginManager.getInstance().isLogin()
            if (isStep) {
                when (type) {
                    7 -> {
                        v_message_badge.visibility = View.GONE
                        // Storing now as the last-viewed time keeps the badge hidden on later
                        // checks until a message with a later sendTime arrives.
                        newMessageTime = System.currentTimeMillis()
                        StatisticsUtil.track(FAMILY_MINE_CLICK_MESSAGE)
                        RouterEnter(activity).build("/user/message-center").push(null)
                    }
                }
            } else {
                // 登录成功后再跳转
                targetPageToStep = type
                RouterEnter(activity).build("/app/login_dialog").push(null)
            }
        }
    }

    //********************************************** view 回调 */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Only netType 1 resets hasLoadData and the progress state; any error stops the refresh
        // spinner and shows the message.
        if (netType == 1) {
            hasLoadData = false
            (activity as? BaseActivity)?.setProgressState(false)
        }

        swipe_layout?.post { swipe_layout?.isRefreshing = false }
        ToastUtil.showToast(erMsg)
    }

    /**
     * Clears all cached section data and the view stack before the presenter delivers the sections
     * again through the set*Data callbacks; without removeAllViews, every refresh would append a
     * second copy of each section.
     */
    override fun onGetMainDataSuccess(data: List<MainBean>) {
        hasLoadData = true
        isAddCompanyAndReportData = false
        //重置数据置空数据
        mainCompanyData = null
        mainReportData = null
        mainBeanCompany = null
        mainBeanReport = null
        mainClassData = null
        mainStarData = null

        main_list_root.removeAllViews()

        (activity as? BaseActivity)?.setProgressState(false)
        swipe_layout?.post { swipe_layout?.isRefreshing = false }

        // Counts entries named part8 and part9. Example: names [part1, part8, part9] give 2, so
        // company and report must be combined; [part1, part8] gives 1, so each is drawn on its own
        // as it arrives.
        var count = 0
        for (item in data) {
            //统计是否有报告和课程
            if (item.name == "part8") {
                count++
            }
            if (item.name == "part9") {
                count++
            }
        }
        isHaveCompanyAndReportData = count == 2
    }

    /**
     * Called at the end of every update-check path except a forced update. PopOptionHelper picks
     * from the list for the app-entry slot, and the chosen bean, when not null, is shown in an
     * OperateDialog.
     */
    override fun onGetOperationInfo(popList: List<PopBean>?) {
        LogUtils.e("##pop数据 appin  $popList")

        if (!popList.isNullOrEmpty()) {
            PopOptionHelper.optionPopCommond(PopOptionHelper.POP_APP_IN, popList) { bean ->
                bean?.apply {
                    OperateDialog(requireActivity(), this).show()
                }
            }
        }
    }

    /**
     * Stores the data first so that, when both parts are expected, addCompanyReportView can wait
     * for the report before drawing; otherwise a standalone course view is created with
     * main_list_root as its container.
     */
    override fun setCompanyData(mainBean: MainBean, data: List<ItemCourseCompany>) {
        mainBeanCompany = mainBean
        mainCompanyData = data

        if (isHaveCompanyAndReportData) {
            addCompanyReportView()
        } else {
            data?.let {
                HomeCourseStudingView(requireActivity()).apply {
                    container = main_list_root
                    setCompanyData(mainBean, data)
                }
            }
        }

    }

    /**
     * Mirror of setCompanyData for the report; whichever of the two arrives second triggers the
     * combined section.
     */
    override fun setReportData(mainBean: MainBean, data: ItemCourseReport) {
        mainBeanReport = mainBean
        mainReportData = data
        if (isHaveCompanyAndReportData) {
            addCompanyReportView()
        } else {
            data?.let {
                HomeCourseStudingView(requireActivity()).apply {
                    container = main_list_root
                    setReportData(mainBean, data)
                }
            }
        }

    }

    /**
     * Builds a horizontal month-star list and appends it; the item click listener is empty, so
     * taps do nothing here.
     */
    override fun setMonthStarData(title: String, data: List<MonthStarData>) {
        mainStarData = data
        data?.let {
            //月度之星
            HomeMonthStarView(activity).apply {
                val rootView = this.root
                val tvTitle = rootView.findViewById<TextView>(R.id.tv_month_star_title)
                val mRecylerView = rootView.findViewById<RecyclerView>(R.id.rv_month_star)
                tvTitle.text = title
                mRecylerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                val adapter = MainMonthStarAdapter(requireActivity(), data)
                // 7.5dp is converted to pixels for the horizontal gap between cards.
                mRecylerView.addItemDecoration(SpaceItemDecoration(requireActivity().dp2px(7.5f), 0))
                mRecylerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, _ -> }
                main_list_root.addView(this)
            }
        }

    }

    /**
     * Builds the parent-class grid, keeping redPointView so onResume can re-sync the red point
     * with isShowRedPonit after it is cleared.
     */
    override fun setParentClassData(title: String, data: List<ParentClassData>) {
        mainClassData = data
        data?.let {
            HomeParentClassView(activity).apply {
                val titleView = findViewById<TextView>(R.id.tv_parent_class_title)
                val classGrid = findViewById<CustomGridView>(R.id.parent_class_grid)
                val tvMore = findViewById<TextView>(R.id.tv_parent_more)
                redPointView = findViewById(R.id.view_parent_red_point)

                if (isShowRedPonit) {
                    redPointView?.visible()
                } else {
                    redPointView?.gone()
                }

                titleView.text = title
                classGrid.adapter = MainParentClassAdapter(requireActivity(), data)
                // The bounds check keeps clicks outside the list from indexing data; a valid click
                // opens the class page with that item and tracks its id.
                classGrid.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (position in 0 until data.size) {
                        RouterEnter(activity).build("/course/video_parent_classroom").push(hashMapOf(Pair("parentClassData", data[position])))
                        StatisticsUtil.track(FAMILY_HOMEPAGE_PARENTSCOURSE_VIDEOCARD_CLICK.eventName,
                            JSONObject()
                                .put("video_id", data[position].id)
                                .put("pageName", "mainpage"))
                    }
                }
                // The click tracks whether the red point was still showing and then sets the
                // persisted flag to false, so the point stays hidden on later visits; onResume
                // hides the view itself.
                tvMore.setOnClickListener {
                    RouterEnter(activity).build("/video/parent_class").push(null)

                    StatisticsUtil.track(FAMILY_HOMEPAGE_PARENTSCOURSE_MORE_CLICK.eventName,
                        JSONObject().put("isTips", isShowRedPonit))

                    //阅读完成
                    isShowRedPonit = false
                }
                main_list_root.addView(this)
            }
        }
    }

    /**
     * Empty or null article lists add no section; the "more" link is shown only when
     * mainBean.isShowMore is true.
     */
    override fun setArticleData(mainBean: MainBean, data: List<ArticleData>) {
        if (data.isNullOrEmpty()) return
        //亲子知识
        HomeParentKnowledgeView(activity).apply {
            val rootView = this.root
            val tvTitle = rootView.findViewById<TextView>(R.id.tv_knowledge_title)
            val tvMore = rootView.findViewById<TextView>(R.id.tv_more)
            val mRecylerView = rootView.findViewById<RecyclerView>(R.id.rv_knowledge)
            tvTitle.text = mainBean.title

            tvMore.visibility = if (mainBean.isShowMore) View.VISIBLE else View.GONE

            // UnScrollLayoutManager is used so the list sits inside the outer scroll view.
            mRecylerView.layoutManager = UnScrollLayoutManager(this@MainFragment.context)
            val adapter = MainKnowledgeAdapter(requireActivity(), data,false)
            mRecylerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, _ -> }
            tvMore.setOnClickListener {
                //跳知识列表
                RouterEnter(activity).build("/article/list").push(null)
                StatisticsUtil.track(FAMILY_HOMEPAGE_COLUMN_MOREARTICLE_CLICK)

            }
            main_list_root.addView(this)
        }
    }

    /**
     * Set by onGetMainDataSuccess when both part8 and part9 are present; read by setCompanyData
     * and setReportData.
     */
    private var isHaveCompanyAndReportData: Boolean = false
    /**
     *  添加更新状态
     */
    private fun addCompanyReportView() {
        // Returns until both company and report data have arrived. The headers are stored together
        // with the data, so the !! on the MainBean fields below rely on that pairing.
        if (null == mainCompanyData || null == mainReportData) return
        // Same course gives one combined section; otherwise two separate course views are added.
        // Both paths set the guard first, so the second caller adds nothing.
        if (isSameCourse()) {
            if (!isAddCompanyAndReportData) {
                isAddCompanyAndReportData = true
                setCompanyReportData()
            }
        } else {
            if (!isAddCompanyAndReportData) {
                isAddCompanyAndReportData = true
                HomeCourseStudingView(requireActivity()).apply {
                    container = main_list_root
                    setCompanyData(mainBeanCompany!!, mainCompanyData!!)
                }

                HomeCourseStudingView(requireActivity()).apply {
                    container = main_list_root
                    setReportData(mainBeanReport!!, mainReportData!!)
                }
            }
        }
    }

    /**
     * 是否是同一套课
     *
     */
    private fun isSameCourse(): Boolean {
        // True only when both headers exist and class, course, subject and unit ids all match.
        // Example: equal class, course and subject but unit 3 against 4 gives false, so two
        // separate sections are shown.
        if (mainBeanCompany != null && mainBeanReport != null &&
            mainBeanCompany?.currentClassId == mainBeanReport?.currentClassId &&
            mainBeanCompany?.currentCourseId == mainBeanReport?.currentCourseId &&
            mainBeanCompany?.currentSubjectId == mainBeanReport?.currentSubjectId &&
            mainBeanCompany?.currentUnitId == mainBeanReport?.currentUnitId
        ) {
            return true
        }
        return false
    }

    /**
     * 添加正在学习和课程报告
     */
    private fun setCompanyReportData() {
        // Called only from addCompanyReportView after its null checks, which the !! assertions
        // depend on.
        HomeCourseStudingView(requireActivity()).apply {
            container = main_list_root
            setCompanyReportData(mainBeanCompany!!, mainBeanReport!!, mainCompanyData!!, mainReportData!!)
        }
    }

    /**
     * Shows one upcoming class guide chosen from the list; empty lists add nothing.
     */
    override fun setPart7Data(title: String, data: List<ItemPreClass>) {
        if (data.isNullOrEmpty()) return
        //课程引导
        HomeClassGuideView(requireActivity()).apply {
            findViewById<TextView>(R.id.tv_class_guide_title).text = title

            // sortedBy returns a new list ordered by openTime, while the subjectId 1 lookup uses
            // the original order and takes the first match.
            val sortData = data.sortedBy { it.openTime }
            val ipcData = data.find { it.subjectId == 1 }
            // The earliest class wins unless a subjectId 1 class opens at the same time or
            // earlier. Example: times A=100 (subject 2) and B=200 (subject 1) show A; A=200 and
            // B=200 show B, because the comparison is strict.
            if (sortData.size == 1) {
                setData(sortData[0])
            } else {
                if (ipcData != null) {
                    if (sortData[0].openTime < ipcData.openTime) {
                        setData(sortData[0])
                    } else {
                        setData(ipcData)
                    }
                } else {
                    setData(sortData[0])
                }
            }

            main_list_root.addView(this)
            StatisticsUtil.track(FAMILY_HOMEPAGE_GUIDANCE_ENTRANCEEXIST)
        }
    }

    /**
     * Adds the course-purchase section with two fixed tags. For logged-in users it stores the buy
     * status (2 purchased, 1 not) and tracks the same value.
     */
    override fun setPart6Data(title: String, data: Item3) {
        HomePart6View(activity).apply {
            findViewById<TextView>(R.id.course_buy_title).text = title
            findViewById<CourseBuyStatusView>(R.id.course_buy_status_view).run {
                initCourseData(data)
                initTagData(listOf("冠军亲授", "逻辑思维")) //标签
            }
            main_list_root.addView(this)
            if (LoginManager.getInstance().isLogin()) {
                UserManager.getInstance().buyStatus = if (data.isPurchased) {
                    2 // "已购买" 2
                } else {
                    1 // "未购买" 1
                }
                StatisticsUtil.track(FAMILY_ENTER_PAGE_PAGEONLOAD.eventName,
                    JSONObject().apply {
                        put("buyState", if (!data.isPurchased) 1 else 2)
                    })
            }
        }
    }

    /**
     * Each grid item routes to its own url with its title passed as the video title; the click
     * position indexes the same list given to the adapter.
     */
    override fun setPart5Data(title: String, data: List<Item>) {
        HomePart5View(activity).apply {
            findViewById<TextView>(R.id.part5_title).text = title

            findViewById<CustomGridView>(R.id.part5_grid).apply {
                adapter = MainPart5Adapter(requireActivity(), data)
                setOnItemClickListener { parent, view, position, id ->
                    val fr = RouterEnter(activity).build(data[position]?.url)
                    UrlStepRouter.pageStep(fr, data[position]?.url, hashMapOf("video_title_key" to data[position]?.title))

                    StatisticsUtil.track(FAMILY_CLICK_VIDEO_WORKS_SHOW, MainModelInfo(null, position, null, data[position]?.url))
                }
            }
            main_list_root.addView(this)
        }
    }

    /**
     * Same routing as part 5 with a different tracking event.
     */
    override fun setPart4Data(title: String, data: List<Item>) {
        HomePart4View(activity).apply {
            findViewById<TextView>(R.id.part4_title).text = title
            findViewById<CustomGridView>(R.id.part4_grid).apply {
                adapter = MainPart4Adapter(requireActivity(), data)
                setOnItemClickListener { parent, view, position, id ->
                    val fr = RouterEnter(activity).build(data[position]?.url)
                    UrlStepRouter.pageStep(fr, data[position]?.url, hashMapOf("video_title_key" to data[position]?.title))

                    StatisticsUtil.track(FAMILY_CLICK_VIDEO_ACQUAINTANCE_WALNUT,
                        MainModelInfo(null, position, null, data[position]?.url))
                }
            }
            main_list_root.addView(this)
        }
    }

    /**
     * Adds a single card. On click, a null or empty title is replaced by an empty string before
     * being passed as the video title. For logged-in users it sets buy status 3 and tracks it.
     */
    override fun setPart3Data(title: String, data: Item) {
        HomePart3View(activity).apply {
            findViewById<TextView>(R.id.part3_title).text = title
            findViewById<TextView>(R.id.part3_tv_content).text = data?.description
            HtGlide.loadRoundCornerImage(requireActivity(), findViewById<ImageView>(R.id.part3_iv_content), data?.img, 6f, placeholder = R.mipmap.main_first_class)
            DealDoubleClickHelper.click(this) {
                val fr = RouterEnter(activity).build(data?.url)
                val title= if (data?.title.isNullOrEmpty()){
                    ""
                }else{
                    data.title
                }
                UrlStepRouter.pageStep(fr, data?.url, hashMapOf("video_title_key" to title))

                StatisticsUtil.track(FAMILY_CLICK_FIRST_PROGRAM_LESSON, MainModelInfo(null, null, null, data.url))
            }

            main_list_root.addView(this)
            if (LoginManager.getInstance().isLogin()) {
                UserManager.getInstance().buyStatus = 3 //未开班
                StatisticsUtil.track(FAMILY_ENTER_PAGE_PAGEONLOAD.eventName, JSONObject().apply {
                    put("buyState", 3)
                })
            }
        }
    }

    /**
     * Expects at least two items: index 0 feeds the left entry and index 1 the right. The text
     * view for the unread customer-service count is saved in tvSobotNew here.
     */
    override fun setPart2Data(data: List<Item2>) {
        HomePart2View(activity).apply {
            tvSobotNew = findViewById(R.id.tv_sobot_new)
            val lin_left = findViewById<View>(R.id.part2_lin_left)
            val lin_right = findViewById<View>(R.id.part2_lin_right)
            val tv_left = findViewById<TextView>(R.id.part_tv_left)
            val tv_right = findViewById<TextView>(R.id.part_tv_right)
            //跳左边
            DealDoubleClickHelper.click(lin_left) {
                // The left entry also passes WebStatisticParams with referer "/main/home", so the
                // opened page can report a share click; the right entry passes no extra
                // parameters.
                val fr = RouterEnter(activity).build(data[0]?.url)

                val webContentInfo = WebModelInfo(data[0]?.url)
                webContentInfo.referer_url = "/main/home"

                UrlStepRouter.pageStep(fr, data[0]?.url, hashMapOf("statistic_params_key" to WebStatisticParams(webContentInfo, FAMILY_CLICK_SHARE), "video_title_key" to data[0]?.title))

                StatisticsUtil.track(FAMILY_CLICK_UNDERSTAND_COURSE, MainModelInfo(null, null, null, data[0]?.url))
            }
            //跳右边
            DealDoubleClickHelper.click(lin_right) {
                val fr = RouterEnter(activity).build(data[1]?.url)
                UrlStepRouter.pageStep(fr, data[1]?.url, hashMapOf())
            }

            tv_left.text = data[0]?.title
            tv_right.text = data[1]?.title

            main_list_root.addView(this)
        }
    }

    /**
     * The whole view opens data.surveyUrl with WebCommonParam(url, false) and tracks an element
     * click.
     */
    override fun setSurveyData(data: MainBean) {
        SurveyView(requireContext()).apply {
            this.data = data
            setOnClickListener {
                val fr = RouterEnter(activity).build(data?.surveyUrl)
                UrlStepRouter.pageStep(fr, data?.surveyUrl, hashMapOf(Pair("web_common_key", WebCommonParam(data?.surveyUrl, false))))
                StatisticsUtil.track(
                    ELEMENT_CLICK.eventName,
                    JSONObject()
                        .put("page_name", "main_page")
                        .put("block_name", "首页L1nps")
                        .put("element_name", "首页L1nps")
                )
            }
            main_list_root.addView(this)
        }
    }

    /**
     * 设置轮播图数据
     */
    override fun setPart1Data(bannerData: List<Item>) {
        // Stops the previous banner before a new one is built, since each main-data load creates a
        // fresh HomePart1View.
        bannerView?.stopRunable()

        // No banners: isLoop is reset to true so the manual single-banner tracking in onResume and
        // onHiddenChanged stops.
        if (bannerData.isNullOrEmpty()) {
            isLoop = true
            return
        }

        HomePart1View(activity).apply {

            bannerView = banner
            // One banner gives canLoop false and, below, no indicator; two or more loop.
            bannerView?.canLoop = bannerData.size != 1

            if (bannerData.size == 1) {
                isLoop = false
                bannerId = bannerData[0].id
                bannerTitle = bannerData[0].title
            } else {
                isLoop = true
            }

            // Page changes are tracked only while the fragment is visible and resumed, so
            // auto-scrolling in the background sends no exposure events.
            bannerView?.addPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    if (!isHiden) {
                        if (isResume) {
                            StatisticsUtil.track(FAMILY_SHOW_BANNER.eventName,
                                JSONObject()
                                    .put("id", bannerData[position].id)
                                    .put("index", position)
                                    .put("title", bannerData[position].title))
                        }
                    }
                }

            })



            // A click inside the list range routes by url and tracks the banner id; the
            // element-click event after the range check is sent for every click.
            bannerView?.setBannerPageClickListener { view, position ->
                if (position in 0 until bannerData.size) {
                    val jumpUrl = bannerData[position].url

                    if (jumpUrl.startsWith("htp://open-class")) {
                        //预约链接
                        val classId = "id="
                        val start = jumpUrl.indexOf(classId)
                        if (start != -1) {
                            // The id is everything after the first "id=" up to the end of the url.
                            // Example: "...?id=42" gives "42", matched against each item's
                            // id.toString(); with allParentData still null nothing opens.
                            val id = jumpUrl.substring(start + classId.length, jumpUrl.length)
                            allParentData?.forEach {
                                if (TextUtils.equals(it.id.toString(), id)) {
                                    RouterEnter(activity).build("/course/video_parent_classroom").push(hashMapOf(Pair("parentClassData", it)))
                                }
                            }
                        }
                    } else {
                        // Other urls go through checkWWW and then UrlStepRouter with web,
                        // statistics and title parameters.
                        val saveUrl = checkWWW(jumpUrl)

                        val fr = RouterEnter(activity).build(saveUrl)
                        UrlStepRouter.pageStep(fr, saveUrl, hashMapOf("web_common_key" to WebCommonParam(saveUrl, true),
                            "statistic_params_key" to WebStatisticParams(WebModelInfo(saveUrl), FAMILY_CLICK_SHARE),
                            "video_title_key" to bannerData[position].title))
                    }

                    StatisticsUtil.track(FAMILY_CLICK_SLIDESHOW.eventName, JSONObject().apply {
                        put("bannerId", bannerData[position].id)
                    })
                }

                StatisticsUtil.track(
                    ELEMENT_CLICK.eventName,
                    JSONObject()
                        .put("page_name", "main_page")
                        .put("block_name", "首页轮播图")
                        .put("element_name", "首页轮播图")
                        .put("resources_type", "首页轮播图")
                        .put("resources_items", bannerData[position].id)
                        .put("resources_indexs", position + 1)
                )
            }
            bannerView?.setPages(bannerData) {
                BannerBannerViewHolder(requireActivity())
            }
            // Auto-scroll delay for the banner; with one page canLoop is false.
            bannerView?.delayedTime = 5000
            bannerView?.setIndicatorVisible(bannerData.size != 1)
            main_list_root.addView(this)
        }
    }

    /**
     * 购买状态修改更新
     */
    @Subscribe
    fun onEvent(event: PayCourseEvent) {
        // Only state 1 reloads the page; other payment states are ignored.
        if (event.state == 1) {
            refreshData()
        }
    }


    /**
     * 用户信息修改事件更新
     */
    @Subscribe
    fun onEvent(userInfoChangedEvent: UserInfoChangedEvent) {
        // Refreshes only the greeting and avatar; unlike initUserInfoView it does not set the
        // click listeners again. The greeting rules are the same.
        LogUtils.e("eventBus", "userInfoChangedEvent")
        val username = when {
            !UserManager.getInstance().userInfo.childNickname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.childNickname}家长"
            }
            !UserManager.getInstance().userInfo.nickname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.nickname}家长"
            }
            !UserManager.getInstance().userInfo.wxname.isNullOrEmpty() -> {
                "欢迎，${UserManager.getInstance().userInfo.wxname}"
            }
            else -> {
                "欢迎，pelvibex${UserManager.getInstance().userId}"
            }
        }
        tv_main_login_state.text = if (!LoginManager.getInstance().isLogin()) "立即登录" else username
        HtGlide.loadCircleWithBorderImage(requireActivity(), iv_head, UserManager.getInstance().userInfo.avatar, placeholder = R.mipmap.default_head)
    }

    /**
     * 登录状态事件更新
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        LogUtils.e("eventBus", "eventbusonEvent" + loginStateEvent.loginState)
        initUserInfoView()
        // State 1 (logged in) first completes the pending step, clears it, reloads all data and
        // calls AppInit.getUserPhone; any other state reloads the data only.
        if (loginStateEvent.loginState == 1) {
            onLoginSuccessStep(targetPageToStep)
            targetPageToStep = -1
            refreshData()
            AppInit.getUserPhone()
        } else {
            refreshData()
        }
    }

    /**
     * 登录成功后页面应该跳的step
     */
    private fun onLoginSuccessStep(pageIndex: Int) {
        // Type 1 only tracks the consultant click; type 7 repeats the message-center action from
        // setClickListener; -1 and any other value do nothing.
        when (pageIndex) {
            1 -> {// 课程顾问
                StatisticsUtil.track(FAMILY_CLICK_COURSE_CONSULTANT)
            }

            7 -> {// 消息中心
                v_message_badge.visibility = View.GONE
                newMessageTime = System.currentTimeMillis()
                StatisticsUtil.track(FAMILY_MINE_CLICK_MESSAGE)
                RouterEnter(activity).build("/user/message-center").push(null)
            }
        }
    }

    /**
     * 家长课程 月度之星点击事件更新
     */
    @Subscribe
    fun onEvent(event: PointEvent) {
        // Updates point count and status in place on the cached item with the matching id. For
        // parent classes the loop returns at the first match; month stars use find, which also
        // stops at the first match.
        if (event.type == "ParentClass") {
            mainClassData?.forEach {
                if (it.id == event.id) {
                    it.realPoint = event.pointNum
                    it.pointStatus = event.pointStatus
                    return
                }
            }
        } else if (event.type == "MonthStar") {
            mainStarData?.find {
                it.id == event.id
            }?.let {
                it.realPoint = event.pointNum
                it.pointStatus = event.pointStatus
            }
        }

    }

    private fun registerUnReadBroad() {
        val intentFilter = IntentFilter()
    }

    private fun setUnReadSobotMsg(unReadNum: Int) {
        // Zero or negative hides the counter; above 10 shows "10+". Example: 3 shows "3", 10 shows
        // "10", 11 shows "10+".
        if (unReadNum <= 0) {
            tvSobotNew?.visibility = View.GONE
        } else {
            tvSobotNew?.visibility = View.VISIBLE
            val unreadCount = if (unReadNum <= 10) {
                unReadNum.toString()
            } else {
                "10+"
            }
            tvSobotNew?.text = unreadCount
        }
    }

    /**
     * Compares only the first entry of result, taken as the newest message, with newMessageTime.
     */
    override fun onGetMessageSuccess(messageData: MessageData) {
        LogUtils.e("获取消息成功--- $messageData")

        //如果消息列表为空，不做处理
        if (messageData.result.isEmpty()) {
            return
        }

        //最新一条消息时间晚于本地最近查看的消息时间
        if (newMessageTime < messageData.result[0].sendTime) {
            // Example: stored time 1000 and newest sendTime 1500 show the badge and play the
            // animation; sendTime 900 hides it.
            v_message_badge.visible()
            message_animation_view.playAnimation()
        } else {
            v_message_badge.gone()
        }
    }

    override fun onBrowseComplete() {
        LogUtils.e("@@onBrowseComplete_main")
    }

    override fun onResume() {
        super.onResume()
        // Set before anything else so banner page-change tracking resumes at once.
        isResume = true
        Log.d("onResume===", "onResume")
        // Re-syncs the red point because the "more" click clears the flag without hiding the view.
        if (isShowRedPonit) {
            redPointView?.visible()
        } else {
            redPointView?.gone()
        }

        // Runs the update check deferred by checkLoginState when the login page was pushed;
        // isPagePause is cleared afterwards so it needs a new pause to run again.
        if (isPagePause && !isCheckedUpdate) {
            checkUpdateState()
        }
        isPagePause = false

        // With a single banner no page change occurs, so each resume tracks its exposure with
        // index 0.
        if (!isLoop) {
            StatisticsUtil.track(FAMILY_SHOW_BANNER.eventName,
                JSONObject()
                    .put("id", bannerId)
                    .put("index", 0)
                    .put("title", bannerTitle))
        }

    }

    /**
     * Fetches update info and may show an update dialog. Every path except a forced update ends in
     * getOperationInfo, either directly or in the ordinary dialog's callback, so operation pop-ups
     * follow the update decision. Network errors also lead to getOperationInfo.
     */
    private fun checkUpdateState() {
        // Set before the request so a resume during the request does not start a second one.
        isCheckedUpdate = true
        //检查是否有更新
        val updateservice = RetrofitManager.getService()
        var resultObservable = DataTransformUtil.transformData(updateservice.getAppUpdateInfo())
        checkUpdateDisposable = SubscribeObserver.toSubscriber2(resultObservable, { t: Optional<NewUpdateBean> ->
            if (!t.isEmpty) {
                LogUtils.e("检查更新----")
                LogUtils.e(AppHelper.getVerCode(requireContext()).toString())
                //更新数据
                val newUpdateBean = t.get()
                newUpdateBean?.let {
                    // Update info is saved for AppUpdateManager only when appType is not empty.
                    if (!TextUtils.isEmpty(it.appType)) {
                        AppUpdateManager.instance.saveAppUpdateInfo(newUpdateBean)
                    }
                }
                //当前版本比最新版本小，需要
                recentCode = VersionUtils.getVersionCode(t.get()!!.newestVersion)
                // Begin and end versions bound the installed codes that this update applies to,
                // inclusive.
                val verStart = VersionUtils.getVersionCode(t.get()!!.beginVersion)
                val verEnd = VersionUtils.getVersionCode(t.get()!!.endVersion)
                val verCode = AppHelper.getVerCode(requireContext())

                Log.d("versonCode===", "$verStart---$verEnd---$verCode---$recentCode")

                // 用户上一次拒绝更新的版本号
                var notUpdateVersion by PreferenceHelper("UPDATE_LATER_KEY", 0)

                // An update applies when the installed code is within [begin, end] and below the
                // newest. Example: begin 100, end 120, installed 110, newest 130 qualifies;
                // installed 125 is out of range and skips to the operation pop-ups.
                if (verCode in verStart..verEnd && verCode < recentCode) {
                    //存在更新
                    when (t.get()!!.updateType) {
                        "ORDINARY" -> { //普通更新

                            // notUpdateVersion is the version the user last declined, read from
                            // the preferences. Example: declined 125 and newest 130 show the
                            // dialog again; declined 130 skips straight to getOperationInfo.
                            if (notUpdateVersion < recentCode) {
                                //弹窗
                                CustomApplication.showUpdateDialog(false, t.get(), { mPresenter?.getOperationInfo() })
                            } else {
                                mPresenter?.getOperationInfo()
                            }
                        }

                        "FORCE" -> { //强制更新
                            // A forced update passes an empty callback, so no operation pop-up
                            // request follows it.
                            CustomApplication.showUpdateDialog(true, t.get(), {})
                        }
                        else -> {
                            mPresenter?.getOperationInfo()
                        }
                    }
                } else {
                    mPresenter?.getOperationInfo()
                }

            } else {
                mPresenter?.getOperationInfo()
            }
        }, { _, _ ->
            mPresenter?.getOperationInfo()
        })
    }

    /**
     * Stores the full parent-class list for banner clicks; a null response keeps the previous
     * list.
     */
    override fun onGetMoreParentClass(bean: VideoResponse?) {
        bean?.let {
            allParentData = it.list
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the pause so onResume can run the deferred update check.
        isResume = false
        isPagePause = true
    }

    private fun resumeBanner() {
        bannerView?.start()
    }

    private fun pauseBanner() {
        bannerView?.pause()
    }

    override fun onDestroyView() {
        // The ?. covers the synthetic view being gone; the animation is cancelled before the view
        // hierarchy is released.
        message_animation_view?.cancelAnimation()
        super.onDestroyView()
    }
}
