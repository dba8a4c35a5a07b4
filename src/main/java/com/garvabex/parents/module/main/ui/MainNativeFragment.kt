/*
 * Builds the native home screen of the parents app: banners and four entry menus, a news list, a
 * live list that is hidden for matching audit builds, and a header whose colors follow the scroll
 * position. initView binds the views and listeners, then initData starts the network requests,
 * whose Rx callbacks fill the views through safe calls. checkLoginState either opens the login
 * push page or runs the update check, and every non-force path of that check ends in a request for
 * operation popups. Login and user-info changes arrive over EventBus. targetPageToStep links a
 * bell tap made while logged out to the later login event, and currentStatusBarLightMode is shared
 * by the two status-bar methods.
 */
package com.garvabex.parents.module.main.ui

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewTreeObserver
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.dialog.OperateDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.module.main.FlutterMainContract
import com.garvabex.parents.module.main.FlutterMainPresenter
import com.garvabex.parents.module.main.adapter.BannerBannerViewHolder
import com.garvabex.parents.module.main.adapter.LiveListAdapter
import com.garvabex.parents.module.main.adapter.NewsListAdapter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.UserInfoChangedEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.ChannelHero
import com.garvabex.parents.net.bean.response.ChannelInfoMap
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.net.bean.response.LiveAuditConfig
import com.garvabex.parents.net.bean.response.LiveData
import com.garvabex.parents.net.bean.response.MessageData
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.PopOptionHelper
import com.garvabex.parents.utils.VersionUtils
import com.garvabex.parents.widget.MenuItemView
import com.garvabex.parents.widget.statusbar.StatusBarSetting
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * MVP view for FlutterMainPresenter: the presenter's getOperationInfo result comes back through
 * onGetOperationInfo, and mPresenter is called from the update-check callbacks.
 */
class MainNativeFragment : BaseMvpFragment<FlutterMainPresenter>(), FlutterMainContract.View {

    override fun createPresenter(): FlutterMainPresenter {
        return FlutterMainPresenter()
    }

    private val TAG = "MainNativeFragment"

    /**
     * View references are set in initView and are nullable, so network callbacks that arrive after
     * onDestroyView clears most of them become no-ops through safe calls.
     */
    private var bannerView: com.garvabex.parents.widget.banner.BannerView<Item>? = null
    private var menuPlan: MenuItemView? = null
    private var menuGift: MenuItemView? = null
    private var menuAbility: MenuItemView? = null
    private var menuMatch: MenuItemView? = null
    private var scrollView: androidx.core.widget.NestedScrollView? = null
    private var headerScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var layoutLiveSection: android.view.View? = null
    private var rvLiving: RecyclerView? = null
    private var rvNews: RecyclerView? = null
    /**
     * Kept so that a new live request can cancel the one still in flight, and so that
     * onDestroyView can dispose both.
     */
    private var liveAuditDisposable: Disposable? = null
    private var liveListDisposable: Disposable? = null
    private var layoutUserInfo: android.view.View? = null
    private var tvUserName: android.widget.TextView? = null
    private var ivAvatar: android.widget.ImageView? = null
    private var ivRingBellTop: android.widget.ImageView? = null
    private var ivRingBellBottom: android.widget.ImageView? = null
    private var messageBadge: android.view.View? = null
    private var messageAnimationView: com.airbnb.lottie.LottieAnimationView? = null
    /**
     * Last status-bar icon mode applied; it stays null until first set, so the first
     * updateHeaderColors call always applies a mode. applyImmersiveStatusBar and
     * updateHeaderColors both read and write it.
     */
    private var currentStatusBarLightMode: Boolean? = null
    private val headerColorEvaluator = ArgbEvaluator()
    /**
     * Scroll distance, in dp, over which the header moves from its transparent look to its opaque
     * white look; 60dp scrolled gives progress 0.5.
     */
    private val headerColorChangeDistanceDp = 120f
    /**
     * End color of the bottom bell tint; its start color is white.
     */
    private val ringBellBottomTargetColor = Color.parseColor("#FF5000")
    /**
     * Destination remembered when the bell is tapped while logged out; -1 means none.
     * onEvent(LoginStateEvent) consumes the value 7 after a login, and hiding the fragment clears
     * it.
     */
    private var targetPageToStep = -1
    /**
     * Set once the login push page has been opened, so that checkLoginState returns early on any
     * later call.
     */
    private var isCheckedLogin = false
    /**
     * Persisted under recent_message_time, and set to the current time when the message center is
     * opened from here. The default 0 means any message with a positive sendTime shows the badge.
     */
    private var newMessageTime: Long by PreferenceHelper("recent_message_time", 0L)

    /**
     * Binding must finish before the listener and data setup that follows, because
     * bindHeaderColorsWithScroll returns early when scrollView is still null.
     */
    override fun initView(view: android.view.View?, savedInstanceState: Bundle?) {
        bannerView = view?.findViewById(R.id.banner_top)
        menuPlan = view?.findViewById(R.id.menu_plan)
        menuGift = view?.findViewById(R.id.menu_gift)
        menuAbility = view?.findViewById(R.id.menu_ability)
        menuMatch = view?.findViewById(R.id.menu_match)

        scrollView = view?.findViewById(R.id.layout_scroll_main)
        layoutLiveSection = view?.findViewById(R.id.layout_live_section)
        layoutUserInfo = view?.findViewById(R.id.layout_user_info)
        tvUserName = view?.findViewById(R.id.tv_user_name)
        ivAvatar = view?.findViewById(R.id.iv_avatar)
        ivRingBellTop = view?.findViewById(R.id.iv_ring_bell_top)
        ivRingBellBottom = view?.findViewById(R.id.iv_ring_bell_bottom)
        messageBadge = view?.findViewById(R.id.v_message_badge)
        messageAnimationView = view?.findViewById(R.id.message_animation_view)
        rvLiving = view?.findViewById(R.id.rv_living)
        rvLiving?.layoutManager = LinearLayoutManager(context)
        rvNews = view?.findViewById(R.id.rv_news)
        rvNews?.layoutManager = LinearLayoutManager(context)
        // The live section starts hidden and only becomes visible after fetchLiveList receives a
        // non-empty list.
        hideLiveSection()
        bindHeaderColorsWithScroll()

        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Logged-out taps open the login dialog, and logged-in taps switch the host to the profile
        // page. The cast requires the host activity to be MainActivity, or it throws
        // ClassCastException.
        ivAvatar?.let {
            DealDoubleClickHelper.click(it) {
                if (!LoginManager.getInstance().isLogin()) {
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINAVATAR_CLICK)
                    RouterEnter(activity).build("/app/login_dialog").push(null)
                } else {
                    (activity as MainActivity).pageStep("/main/profile")
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINTEXT_CLICK)
                }
            }
        }
        // Same branches and tracking events as the avatar tap.
        tvUserName?.let {
            DealDoubleClickHelper.click(it) {
                if (!LoginManager.getInstance().isLogin()){
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINAVATAR_CLICK)
                    RouterEnter(activity).build("/app/login_dialog").push(null)
                }else{
                    (activity as MainActivity).pageStep("/main/profile")
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINTEXT_CLICK)
                }

            }
        }
        // When logged out, the bell stores 7 so that the login event opens the message center
        // after login finishes. When logged in, it goes there at once.
        ivRingBellTop?.let {
            DealDoubleClickHelper.click(it) {
                if (!LoginManager.getInstance().isLogin()) {
                    targetPageToStep = 7
                    RouterEnter(activity).build("/app/login_dialog").push(null)
                } else {
                    onLoginSuccessStep(7)
                }
            }
        }
    }

    /**
     * Hidden fragments skip this refresh, and onHiddenChanged(false) reapplies the status bar and
     * message state when the fragment is shown. Each visible resume reloads the name and avatar,
     * so changes made on other screens appear.
     */
    override fun onResume() {
        super.onResume()
        if (isHidden) return

        applyImmersiveStatusBar()
        loadAvatar()
        updateUserName()
        if (LoginManager.getInstance().isLogin()){
            checkMessageState()
        }

    }

    /**
     * Logged out shows the login prompt. Logged in uses the first non-empty value among
     * childNickname, nickname and wxname inside the welcome text, so an empty childNickname with
     * nickname "X" gives the welcome for X. If all three are empty, the text has no name.
     */
    private fun updateUserName(){
        tvUserName?.text = if (!LoginManager.getInstance().isLogin()) {
            "立即登录"
        } else {
            when {
                UserManager.getInstance().userInfo.childNickname.isNullOrEmpty().not() ->
                    "欢迎，${UserManager.getInstance().userInfo.childNickname}家长"

                UserManager.getInstance().userInfo.nickname.isNullOrEmpty().not() ->
                    "欢迎，${UserManager.getInstance().userInfo.nickname}家长"

                UserManager.getInstance().userInfo.wxname.isNullOrEmpty().not() ->
                    "欢迎，${UserManager.getInstance().userInfo.wxname}家长"

                else -> {
                    "欢迎，家长"
                }
            }
        }
    }

    /**
     * childAvatar wins over avatar when it is non-empty. The default head image is loaded when
     * logged out or when both are empty, so the view is reset after logout. The method returns
     * early when detached.
     */
    private fun loadAvatar() {
        val context = activity ?: return
        val avatarView = ivAvatar ?: return
        val userInfo = UserManager.getInstance().userInfo
        val path = if (!TextUtils.isEmpty(userInfo.childAvatar)) {
            userInfo.childAvatar
        } else {
            userInfo.avatar
        }
        if (LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(path)) {
            HtGlide.loadCircleWithBorderImage(context, avatarView, path?:"", 2, 0, R.mipmap.default_head)
        } else {
            HtGlide.loadCircleWithBorderImage(context, avatarView, R.mipmap.default_head, 2, 0, R.mipmap.default_head)
        }
    }


    /**
     * Hiding stops the Lottie animation and rewinds it to its first frame. It also drops a pending
     * bell target, so a login finished elsewhere does not open the message center from here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            messageAnimationView?.cancelAnimation()
            messageAnimationView?.progress = 0f
            targetPageToStep = -1
        } else {
            applyImmersiveStatusBar()
            if (LoginManager.getInstance().isLogin()){
                checkMessageState()
            }
        }
    }


    /**
     * The four requests run independently. checkLoginState may open the login page or start the
     * update check, and the update check leads to the operation popup request.
     */
    override fun initData() {
        checkLoginState()
        fetchChannelInfo()
        fetchNewsList()
        fetchLiveAuditConfig()
    }

    /**
     * Keeps only the currDayHotspot groups whose typed equals 2 and joins their hotspot lists;
     * null groups add nothing. An empty result or an error leaves any existing adapter unchanged.
     */
    private fun fetchNewsList() {
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getNewsList())
        SubscribeObserver.toSubscriber2(
                observable,
                { response ->
                    if (!response.isEmpty()) {
                        val list = response.get()?.currDayHotspot
                            ?.filter { it.typed == 2 }
                            ?.flatMap { it.hotspot ?: emptyList() }
                            ?: emptyList()
                        if (list.isNotEmpty()) {
                            context?.let {
                                rvNews?.adapter = NewsListAdapter(it, list.toMutableList())
                            }
                        }
                    }
                },
                { _, code ->
                    LogUtils.e("NewsList Error: $code")
                }
        )
    }

    /**
     * Both live requests are cancelled and the section is hidden first, so a stale list never
     * stays on screen. The config call times out after 3 seconds, and a timeout or any error falls
     * through to fetchLiveList. The section is therefore suppressed only when a received config
     * matches this build.
     */
    private fun fetchLiveAuditConfig() {
        liveAuditDisposable?.dispose()
        liveListDisposable?.dispose()
        hideLiveSection()

        val observable = RetrofitManager.service
                .getLiveAuditConfig()
                .timeout(3, TimeUnit.SECONDS)
        val transformedObservable = DataTransformUtil.transformData(observable)
        liveAuditDisposable = SubscribeObserver.toSubscriber2(
                transformedObservable,
                { response ->
                    val config = response.get()
                    if (shouldHideLiveSection(config)) {
                        hideLiveSection()
                    } else {
                        fetchLiveList()
                    }
                },
                { errMsg, _ ->
                    LogUtils.e("LiveAuditConfig Error: $errMsg")
                    fetchLiveList()
                }
        )
    }

    /**
     * Returns true only when the config is enabled, auditVersion is non-blank, auditChannels is
     * non-empty, the installed version name equals auditVersion, and the current channel is in the
     * list. Any missing piece returns false and shows the section. For example, auditVersion
     * "3.2.0" on a 3.2.0 install with a listed channel hides it, while a 3.2.1 install shows it.
     */
    private fun shouldHideLiveSection(config: LiveAuditConfig?): Boolean {
        if (config == null || !config.enabled) return false
        val packageContext = context ?: return false
        val auditVersion = config.auditVersion
        val auditChannels = config.auditChannels
        if (auditVersion.isNullOrBlank() || auditChannels.isNullOrEmpty()) return false
        val currentVersion = AppHelper.getVerName(packageContext)
        val currentChannel = AppParamsImpl.get().p.channel()
        return auditVersion == currentVersion && auditChannels.contains(currentChannel)
    }

    /**
     * Replaces any earlier list request. A non-empty list sends a show event for every item at
     * once, not as rows scroll into view, then sets the adapter and reveals the section. An empty
     * response, an empty list or an error hides it.
     */
    private fun fetchLiveList() {
        liveListDisposable?.dispose()
        val observable = RetrofitManager.service.getLiveList()
        val transformedObservable = DataTransformUtil.transformData(observable)
        liveListDisposable = SubscribeObserver.toSubscriber2(
                transformedObservable,
                { response ->
                    if (!response.isEmpty()) {
                        val result = response.get()
                        val list = result?.liveList ?: emptyList()
                        if (list.isNotEmpty()) {
                            context?.let {
                                val adapter = LiveListAdapter(it, list)
                                list.forEach { item ->
                                    trackLiveEvent(EventParamEnum.ELEMENT_SHOW, item)
                                }
                                // The bounds check guards against positions outside the list
                                // captured here. A click opens the live detail route with the item
                                // id as liveId.
                                adapter.setOnItemClickListener { _, _, position ->
                                    if (position in list.indices) {
                                        val item = list[position]
                                        trackLiveEvent(EventParamEnum.ELEMENT_CLICK, item)
                                        val postcard = ARouter.getInstance().build("/live/detail")
                                        postcard.withInt("liveId", item.id)
                                        postcard.navigation()
                                    }
                                }
                                rvLiving?.adapter = adapter
                                layoutLiveSection?.visible()
                            }
                        } else {
                            hideLiveSection()
                        }
                    } else {
                        hideLiveSection()
                    }
                },
                { errMsg, _ ->
                    LogUtils.e("LiveList Error: $errMsg")
                    hideLiveSection()
                }
        )
    }

    /**
     * Clearing the adapter as well as hiding keeps an old list from reappearing if the layout is
     * shown without new data.
     */
    private fun hideLiveSection() {
        layoutLiveSection?.gone()
        rvLiving?.adapter = null
    }

    private fun trackLiveEvent(event: EventParamEnum, liveData: LiveData) {
        val adtag = try {
            if (liveData.liveUrl.isNullOrEmpty()) "" else Uri.parse(liveData.liveUrl).getQueryParameter("adtag")
        } catch (e: Exception) {
            ""
        }
        val attr = JSONObject().apply {
            put("element_name", "直播入口")
            put("ChannelCode", AppParamsImpl.get().p.channel())
            put("adtag_h5", adtag)
            put("url", liveData.liveUrl)
        }
        StatisticsUtil.track(event, attrs = attr)
    }

    /**
     * updateUI runs only when the response has data and infoMap is non-null. Errors are only
     * logged, so the banner and menus keep their layout defaults.
     */
    private fun fetchChannelInfo() {
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getChannelInfo())
        SubscribeObserver.toSubscriber2(
                observable,
                { response ->
                    if (!response.isEmpty()) {
                        response.get()?.infoMap?.let { infoMap ->
                            updateUI(infoMap)
                        }
                    }
                },
                { _, code ->
                    LogUtils.e("ChannelInfo Error: $code")
                }
        )
    }

    /**
     * Banner location becomes the Item id, and null text fields become empty strings. Each hero
     * reports a show event, then location 1 to 4 selects one of the four menu views. Any other
     * location is tracked but not bound, and a null image or title keeps that view's current
     * value.
     */
    private fun updateUI(infoMap: ChannelInfoMap) {
        infoMap.banner?.let { banners ->
            val bannerItems = banners.map { banner ->
                Item(
                    id = banner.location,
                    url = banner.url ?: "",
                    img = banner.image ?: "",
                    title = banner.title ?: ""
                )
            }
            bannerView?.let { banner -> renderTopBanner(banner, bannerItems) }
        }
        infoMap.hero?.forEach { hero ->
            trackHeroEvent(EventParamEnum.ELEMENT_SHOW, hero)
            when (hero.location) {
                1 -> menuPlan?.apply {
                    hero.image?.let { setIconUrl(it) }
                    hero.title?.let { setText(it) }
                    setOnClickListener { view ->
                        onHeroClick(hero, view)
                    }
                }

                2 -> menuGift?.apply {
                    hero.image?.let { setIconUrl(it) }
                    hero.title?.let { setText(it) }
                    setOnClickListener { view -> onHeroClick(hero, view) }
                }

                3 -> menuAbility?.apply {
                    hero.image?.let { setIconUrl(it) }
                    hero.title?.let { setText(it) }
                    setOnClickListener { view -> onHeroClick(hero, view) }
                }

                4 -> menuMatch?.apply {
                    hero.image?.let { setIconUrl(it) }
                    hero.title?.let { setText(it) }
                    setOnClickListener { view -> onHeroClick(hero, view) }
                }
            }
        }
    }

    /**
     * Tracks the click, opens the hero URL with channel parameters, and reports the view click to
     * Sensors auto-track.
     */
    private fun onHeroClick(hero: ChannelHero, view: android.view.View) {
        trackHeroEvent(EventParamEnum.ELEMENT_CLICK, hero)
        openWebUrl(hero.url)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds the same attributes as trackLiveEvent, under a different element name, with the same
     * handling of bad or empty URLs.
     */
    private fun trackHeroEvent(event: EventParamEnum, hero: ChannelHero) {
        val adtag = try {
            if (hero.url.isNullOrEmpty()) "" else Uri.parse(hero.url).getQueryParameter("adtag")
        } catch (e: Exception) {
            ""
        }
        val attr = JSONObject().apply {
            put("element_name", "金刚位")
            put("ChannelCode", AppParamsImpl.get().p.channel())
            put("adtag_h5", adtag)
            put("url", hero.url)
        }
        StatisticsUtil.track(event, attrs = attr)
    }

    /**
     * Empty or null URLs do nothing. Otherwise the tracking parameters are appended and the URL is
     * opened in the web details route through WebCommonParam.
     */
    private fun openWebUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        val finalUrl = appendChannelParams(url)
        Log.d(TAG, "openWebUrl: finalUrl$finalUrl")
        activity?.let {
            RouterEnter(it).build("/web/details")
                    .push(
                            hashMapOf(
                                    "commonParams" to WebCommonParam(
                                            urlPath = finalUrl
                                    )
                            )
                    )
        }
    }

    private fun appendChannelParams(url: String): String {
        val packageName = context?.packageName ?: ""
        val tempAdv =
                "adAid=$packageName&adUid=${UserManager.getInstance().userId}&adFrom=app&adDid=${SensorsDataAPI.sharedInstance().getDistinctId()}"
        return url +
                (if (url.contains("?") && (url.endsWith("?") || url.endsWith("&"))) "" else {
                    if (url.contains("?")) "&" else "?"
                }) +
                tempAdv
    }

    /**
     * Other screens may change the status bar, so on return it is made transparent and the icon
     * mode is recomputed from the current scroll with the formula used in updateHeaderColors. If
     * dp2px returns 360px, a scrollY of 200 gives progress 0.56, which is above 0.5, so
     * setStatusBarMode receives true.
     */
    private fun applyImmersiveStatusBar() {
        val activity = activity ?: return
        StatusBarSetting.setTransparentStatusBar(activity)
        val distancePx = context?.dp2px(headerColorChangeDistanceDp)?.toFloat() ?: 1f
        val scrollY = scrollView?.scrollY ?: 0
        val progress = if (distancePx <= 0f) 1f else (scrollY / distancePx).coerceIn(0f, 1f)
        val useLightIcon = progress > 0.5f
        StatusBarSetting.setStatusBarMode(activity, useLightIcon)
        currentStatusBarLightMode = useLightIcon
    }

    /**
     * Looping and the indicator are turned on only for more than one page, and pages auto-advance
     * on a 5000 delay. Clicks report a one-based index and open the item's URL.
     */
    private fun renderTopBanner(
            banner: com.garvabex.parents.widget.banner.BannerView<Item>,
            data: List<Item>
    ) {
        banner.setCanLoop(data.size > 1)
        banner.setIndicatorVisible(data.size > 1)
        banner.setDelayedTime(5000)
        banner.setBannerPageClickListener { _, position ->
            if (position in data.indices) {
                trackBannerEvent(EventParamEnum.ELEMENT_CLICK, data[position], position + 1)
                openWebUrl(data[position].url)
            }
        }
        banner.setPages(data) {
            BannerBannerViewHolder(requireActivity())
        }
        // The first page's show event fires at once, because no page-selected callback is raised
        // for the initial page; later selections report their own page.
        if (data.isNotEmpty()) {
            trackBannerEvent(EventParamEnum.ELEMENT_SHOW, data[0], 1)
            banner.addPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                    // no-op
                }

                override fun onPageSelected(position: Int) {
                    // A looping pager can report positions beyond the list size, so the modulo
                    // maps them back; with 5 pages, position 7 becomes index 2 and is reported as
                    // 3. data.size is non-zero here because of the isNotEmpty check.
                    val realIndex = position % data.size
                    if (realIndex in data.indices) {
                        trackBannerEvent(EventParamEnum.ELEMENT_SHOW, data[realIndex], realIndex + 1)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // no-op
                }
            })
        }
    }

    /**
     * index is one-based, as passed by both callers.
     */
    private fun trackBannerEvent(event: EventParamEnum, item: Item, index: Int) {
        val attr = JSONObject().apply {
            put("element_name", "Banner")
            put("bannerid", item.id)
            put("url_path", item.url)
            put("index", index)
        }
        StatisticsUtil.track(event, attrs = attr)
    }

    /**
     * Any listener from an earlier call is removed first, so repeated binding does not stack
     * listeners. The colors are applied once right away, so the header matches a restored scroll
     * position before the first scroll event.
     */
    private fun bindHeaderColorsWithScroll() {
        val currentScrollView = scrollView ?: return
        val packageContext = context ?: return
        val distancePx = packageContext.dp2px(headerColorChangeDistanceDp).toFloat()
        headerScrollChangedListener?.let { listener ->
            val observer = currentScrollView.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnScrollChangedListener(listener)
            }
        }
        val listener = ViewTreeObserver.OnScrollChangedListener {
            updateHeaderColors(currentScrollView.scrollY, distancePx)
        }
        headerScrollChangedListener = listener
        currentScrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        updateHeaderColors(currentScrollView.scrollY, distancePx)
    }

    /**
     * progress is scrollY over distancePx, clamped to 0..1. Text and the top bell blend from white
     * to black, the bottom bell from white to the target orange, and the background from fully
     * transparent white to opaque white. At progress 0.5 the background alpha is about half.
     */
    private fun updateHeaderColors(scrollY: Int, distancePx: Float) {
        val progress = if (distancePx <= 0f) 1f else (scrollY / distancePx).coerceIn(0f, 1f)
        val blendedTextColor =
                headerColorEvaluator.evaluate(progress, Color.WHITE, Color.BLACK) as Int
        val ringBellBottomColor =
                headerColorEvaluator.evaluate(progress, Color.WHITE, ringBellBottomTargetColor)
                        as Int
        val backgroundColor =
                headerColorEvaluator.evaluate(progress, Color.argb(0, 255, 255, 255), Color.WHITE) as Int
        layoutUserInfo?.setBackgroundColor(backgroundColor)
        tvUserName?.setTextColor(blendedTextColor)
        ivRingBellTop?.let {
            ImageViewCompat.setImageTintList(
                    it,
                    android.content.res.ColorStateList.valueOf(blendedTextColor)
            )
        }
        ivRingBellBottom?.let {
            ImageViewCompat.setImageTintList(
                    it,
                    android.content.res.ColorStateList.valueOf(ringBellBottomColor)
            )
        }
        // The icon mode flips when the header is more than half blended, matching
        // applyImmersiveStatusBar.
        val useLightIcon = progress > 0.5f
        // The status bar is touched only when the mode actually changes, not on every scroll
        // event.
        if (currentStatusBarLightMode != useLightIcon) {
            activity?.let { hostActivity ->
                StatusBarSetting.setStatusBarMode(hostActivity, useLightIcon)
            }
            currentStatusBarLightMode = useLightIcon
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_main_native
    }

    /**
     * An empty or null list shows nothing. Otherwise PopOptionHelper picks from the list for the
     * app-entry slot, and an OperateDialog is shown for a non-null pick.
     */
    override fun onGetOperationInfo(popList: List<PopBean>?) {
        if (!popList.isNullOrEmpty()) {
            PopOptionHelper.optionPopCommond(PopOptionHelper.POP_APP_IN, popList) { popBean ->
                if (popBean != null) {
                    val popupDialog =
                            OperateDialog(requireActivity(), popBean)
                    popupDialog.show()
                }
            }
        }
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }

    private var isCheckedUpdate = false
    /**
     * Persisted newest version code from the last update check; checkUpdateState rewrites it on
     * each successful response.
     */
    private var recentCode: Int by PreferenceHelper("online_recent_version_code", 0)
    private var checkUpdateDisposable: Disposable?=null

    /**
     * 检查登录状态
     */
    private fun checkLoginState() {
        if (isCheckedLogin || CustomApplication.isHavePushMessage) { //如果是拉活，不用检查
            return
        }
        // Logged-out users get the login push page, and isCheckedLogin is set, unless either
        // CustomApplication flag is set, in which case the update check runs instead. Logged-in
        // users go straight to the update check. The login push branch does not start the update
        // check.
        if (activity != null && !LoginManager.getInstance().isLogin()){
            if (CustomApplication.tempClickAdviceFlag || CustomApplication.channelPageBackTag){
                checkUpdateState()
            }else{
                RouterEnter(activity).build("/app/login_push").push(null)
                isCheckedLogin = true
            }
        }else{
            checkUpdateState()
        }
    }

    /**
     * Logged out hides the badge and skips the request. Otherwise the message list result goes to
     * onGetMessageSuccess, and errors are ignored, so the badge keeps its current state.
     */
    private fun checkMessageState() {

        if (!LoginManager.getInstance().isLogin()){
            messageBadge?.gone()
            return
        }

        val observable = DataTransformUtil.transformData(RetrofitManager.service.getMessageList(1,1))
        SubscribeObserver.toSubscriber2(
                observable,
                { response ->
                    if (!response.isEmpty()) {
                        onGetMessageSuccess(response.get())
                    }
                },
                { _, _ -> }
        )
    }

    /**
     * Only the first result is compared. With newMessageTime 1000 and a sendTime of 1500, the
     * badge shows and the animation plays; with a sendTime of 900 the badge hides. An empty result
     * changes nothing.
     */
    private fun onGetMessageSuccess(messageData: MessageData) {
        if (messageData.result.isNotEmpty()){
            if (newMessageTime < messageData.result[0].sendTime){
                messageBadge?.visible()
                messageAnimationView?.visibility = android.view.View.VISIBLE
                messageAnimationView?.playAnimation()
            }else{
                messageBadge?.gone()
            }
        }
    }

    /**
     * Every path ends in either an update dialog or mPresenter.getOperationInfo, so operation
     * popups wait until update handling is done. An update is offered when the current code lies
     * within begin..end and is below the newest code. With begin 100, end 200, current 150 and
     * newest 160, an update is offered.
     */
    private fun checkUpdateState() {
        isCheckedUpdate = true
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getAppUpdateInfo())
        checkUpdateDisposable = SubscribeObserver.toSubscriber2(
                observable,
                { response ->
                    if (!response.isEmpty()) {
                        LogUtils.e("检查更新----")
                        LogUtils.e(AppHelper.getVerCode(requireContext()).toString())
                        val newUpdateBean = response.get()
                        if (newUpdateBean != null && !TextUtils.isEmpty(newUpdateBean.appType)) {
                            AppUpdateManager.instance.saveAppUpdateInfo(  //保存信息
                                    newUpdateBean
                            )
                        }

                        recentCode = VersionUtils.getVersionCode(newUpdateBean.newestVersion)
                        val versionBegin = VersionUtils.getVersionCode(newUpdateBean.beginVersion)
                        val versionEnd = VersionUtils.getVersionCode(newUpdateBean.endVersion)
                        val versionCurrent = AppHelper.getVerCode(requireContext())
                        Log.d("versonCode===", versionBegin.toString() + "---" + versionEnd + "---" + versionCurrent + "---" + recentCode)
                        // Version code stored under UPDATE_LATER_KEY. The ORDINARY dialog appears
                        // only while this is below recentCode, so a stored 160 skips the dialog
                        // for newest 160 and goes straight to the popups.
                        var notUpdateVersion: Int by PreferenceHelper("UPDATE_LATER_KEY", 0)
                        if (versionCurrent in versionBegin..versionEnd && versionCurrent < recentCode) { //要更新
                            val updateType = newUpdateBean.updateType
                            // An ORDINARY dialog passes getOperationInfo as its callback so popups
                            // follow it. FORCE passes an empty callback, so no popups are
                            // requested. Any other type skips the dialog.
                            if (updateType == "ORDINARY") {
                                if (notUpdateVersion < recentCode) {
                                    CustomApplication.showUpdateDialog(false, newUpdateBean
                                    ) { mPresenter?.getOperationInfo() }
                                } else {
                                    mPresenter?.getOperationInfo()
                                }
                            } else if (updateType == "FORCE") {
                                CustomApplication.showUpdateDialog(true, newUpdateBean
                                ) {}
                            } else {
                                mPresenter?.getOperationInfo()
                            }
                        } else {
                            mPresenter?.getOperationInfo()
                        }
                    } else {
                        mPresenter?.getOperationInfo()
                    }
                },
                { _, _ ->
                    mPresenter?.getOperationInfo()
                }
        )
    }

    /**
     * Refreshes the header text and avatar when user info changes elsewhere.
     */
    @Subscribe
    fun onEvent(userInfoChangedEvent: UserInfoChangedEvent) {
        updateUserName()
        loadAvatar()
    }

    /**
     * loginState 1 counts as login, and every other value as logout. On login, a pending bell
     * target of 7 opens the message center and is cleared, then the message state is fetched.
     * Logout hides the badge and resets the name and avatar to their logged-out form.
     */
    @Subscribe
    fun onEvent(event: LoginStateEvent) {
        if (event.loginState == 1) {
            if (targetPageToStep == 7) {
                onLoginSuccessStep(7)
                targetPageToStep = -1
            }
            checkMessageState()
            AppInit.getUserPhone()
        } else {
            messageBadge?.gone()
            updateUserName()
            loadAvatar()
        }
    }

    /**
     * Only step 7 does anything. It hides the badge and stores the current time in newMessageTime,
     * so messages sent before now no longer raise the badge, then tracks the click and opens the
     * message center.
     */
    private fun onLoginSuccessStep(step: Int) {
       if (step == 7){
           messageBadge?.gone()
           newMessageTime = System.currentTimeMillis()
           StatisticsUtil.track(EventParamEnum.FAMILY_MINE_CLICK_MESSAGE)
           RouterEnter(activity).build("/user/message-center").push(null)
       }
    }

    /**
     * The scroll listener is removed only while the observer is alive, because a dead
     * ViewTreeObserver throws. Views are released, and EventBus is unregistered so events after
     * this point no longer reach the fragment. The live and update requests are disposed so their
     * callbacks stop.
     */
    override fun onDestroyView() {
        scrollView?.let { currentScrollView ->
            headerScrollChangedListener?.let { listener ->
                val observer = currentScrollView.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnScrollChangedListener(listener)
                }
            }
        }
        headerScrollChangedListener = null
        scrollView = null
        tvUserName = null
        ivRingBellTop = null
        ivRingBellBottom = null
        messageBadge = null
        messageAnimationView = null
        layoutLiveSection = null
        layoutUserInfo = null
        rvLiving = null
        rvNews = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        liveAuditDisposable?.dispose()
        liveListDisposable?.dispose()
        checkUpdateDisposable?.dispose()
    }

    companion object {
        /**
         * Plain factory with no arguments; the fragment reads all its state from managers and
         * network calls.
         */
        fun newInstance(): MainNativeFragment {
            return MainNativeFragment()
        }

    }
}
