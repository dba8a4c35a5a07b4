/*
 * Runs the personal page: it binds each menu row to a numbered destination, fills the header from
 * the login state and presenter results, and shows a paged banner with exposure and click
 * tracking. Resuming, being shown and login events all lead to setData, which resets the header
 * and asks MinePresenter for user info, profile figures and banners. The presenter answers through
 * the MineContract.View callbacks below. Clicks go through setClickListener, which either opens
 * the login dialog and keeps the wanted index in targetPageToStep, or calls stepPage directly. A
 * later LoginStateEvent replays that index, and the fragment listens on the default EventBus from
 * initView until onDestroy.
 */
package com.garvabex.parents.module.mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.logan.HtLogan
import com.garvabex.logan.LoganCallback
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.checkWWW
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.module.mine.adapter.MineBannerAdapter
import com.garvabex.parents.module.mine.contract.MineContract
import com.garvabex.parents.module.mine.presenter.MinePresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.AccountBean
import com.garvabex.parents.net.bean.response.ProfileBannerBean
import com.garvabex.parents.net.bean.response.ProfileInfoBean
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.ConfigUtils
import com.garvabex.parents.widget.banner.BannerView
import com.garvabex.parents.CustomApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The base MVP fragment supplies mPresenter from createPresenter and the layout from getLayoutId.
 * Views are not cached: each use looks the view up again with requireView().findViewById, which
 * throws when there is no view, so these methods must run while the view exists.
 */
class MineFragment : BaseMvpFragment<MinePresenter>(), MineContract.View {

    private var headImgUrl = ""

    // 未登录时记录登录成功后要跳转的页面
    var targetPageToStep = -1

    companion object {
        /**
         * Plain factory with no arguments, since the fragment keeps no construction-time state.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun createPresenter(): MinePresenter = MinePresenter()

    /**
     * Binds each clickable row to an index that stepPage understands. The third argument of
     * setClickListener defaults to true, so rows 0 and 3 to 16 send a logged-out user to the login
     * dialog first. Only setting (1) and help (2) open without login.
     */
    override fun initView(root: View, savedInstanceState: Bundle?) {
        // Registered here and removed in onDestroy, so onEvent gets LoginStateEvent only between
        // those two calls.
        EventBus.getDefault().register(this)

        val infoLayout: LinearLayout = requireView().findViewById(R.id.lin_info)
        setClickListener(infoLayout, 0)

        val setTingView: ImageView = requireView().findViewById(R.id.iv_setting)
        setClickListener(setTingView, 1, false)

        val customerLayout: LinearLayout = requireView().findViewById(R.id.lin_customer)
        setClickListener(customerLayout, 2, false)

        val orderLayout: LinearLayout = requireView().findViewById(R.id.lin_my_order)
        setClickListener(orderLayout, 3, true)

        val deliveryLayout: LinearLayout = requireView().findViewById(R.id.lin_delivery)
        setClickListener(deliveryLayout, 4, true)

        val scholarShipLayout: LinearLayout = requireView().findViewById(R.id.lin_scholar_ship)
        setClickListener(scholarShipLayout, 5, true)

        val giveLessonLayout: LinearLayout = requireView().findViewById(R.id.lin_give_class)
        setClickListener(giveLessonLayout, 6, true)

        val invitationLayout: LinearLayout = requireView().findViewById(R.id.lin_recommend)
        setClickListener(invitationLayout, 8)

        val posterLayout: LinearLayout = requireView().findViewById(R.id.lin_poster)
        setClickListener(posterLayout, 9)

        val uploadLayout: LinearLayout = requireView().findViewById(R.id.lin_upload)
        setClickListener(uploadLayout, 10)

        val adviceLayout: TextView = requireView().findViewById(R.id.tv_advice_record)
        setClickListener(adviceLayout, 11)

        val exchangeLayout: LinearLayout = requireView().findViewById(R.id.lin_exchange_class)
        setClickListener(exchangeLayout, 12)

        val uploadLogLayout: LinearLayout = requireView().findViewById(R.id.lin_upload_log)
        setClickListener(uploadLogLayout, 13)

        val circleLayout: LinearLayout = requireView().findViewById(R.id.lin_circle)
        setClickListener(circleLayout, 14)

        // Both shop entries, this row and the next, use index 15. That index also triggers the
        // extra shop tracking in setClickListener.
        val pelvibexMoney: LinearLayout = requireView().findViewById(R.id.lin_pelvibex_money)
        setClickListener(pelvibexMoney, 15)

        val pelvibexShoppingMoney: LinearLayout = requireView().findViewById(R.id.pelvibex_super_market)
        setClickListener(pelvibexShoppingMoney, 15)

        val customerServer: ImageView = requireView().findViewById(R.id.iv_client_server)
        setClickListener(customerServer, 16)

        val mineBannerView: BannerView<ProfileBannerBean> = requireView().findViewById(R.id.mine_banner_view)
        var layoutParams = mineBannerView.layoutParams
        // The banner height is one fifth of the screen width minus 30dp of side space. On a 1080px
        // screen at density 3 that is (1080 − 90) × 2 / 10 = 198px.
        layoutParams.height = (resources.displayMetrics.widthPixels - dpToPx(30)) * 2 / 10
        showClientTop(LoginManager.instance.isLogin())
        // A new view brings a new BannerView without the page listener. Clearing the flag lets
        // onGetBannerData attach the listener again.
        pageListenerAdded = false
    }

    /**
     * Converts dp to whole pixels with the display density, rounding to the nearest value. For
     * example, 30dp at density 2.75 is 82.5, which rounds to 83.
     */
    fun dpToPx(dps: Int): Int {
        val scale = resources.displayMetrics.density
        return Math.round(dps * scale)
    }

    /**
     * 显示客服标志
     */
    fun showClientTop(show: Boolean) {
        // 客服入口目前无论登录与否均隐藏
        requireView().findViewById<ImageView>(R.id.iv_client_server).visibility = View.GONE
    }

    /**
     * Handles hide and show switching inside the host. Showing refreshes the data and restarts
     * banner paging. Hiding drops any pending post-login jump and pauses paging.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("onPageSelected", "mineFragment onHiddenChanged")
        if (!hidden) {
            setData()
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).start()
        } else {
            targetPageToStep = -1
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).pause()
        }

    }

    override fun initData() {
        
    }

    /**
     * A fragment hidden with hide() stays resumed along with its host, so the refresh runs here
     * only when not hidden. onHiddenChanged does the same work when the fragment is shown later.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("启动程序或后台到前台  resume")
        if (!isHidden) {
            setData()
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).start()
        }

    }

    override fun onGetChangeClass(info: String) {
        if (!TextUtils.isEmpty(info)) {

        }
    }

    /**
     * 获取用户信息
     */
    override fun onGetUseInfoSuccess(info: MineInfoBean) {
        // Without a user object nothing changes, and the header keeps what setData put there.
        if (info.user == null) return

        HtGlide.loadCircleImage(
            requireActivity(),
            requireView().findViewById<ImageView>(R.id.iv_head),
            info.user!!.childAvatar,
            R.mipmap.default_head
        )

        // Name fallback order is child nickname, then nickname, then wxname, and finally "pelvibex"
        // plus the user id. For example, userId 42 with no names gives "欢迎，pelvibex42". The avatar
        // comes from info.user, but the names come from UserManager.
        val childNickname = UserManager.instance.userInfo.childNickname
        val nickName = if (!childNickname.isNullOrEmpty()) {
            "欢迎，" + UserManager.instance.userInfo.childNickname
        } else {
            val nickname = UserManager.instance.userInfo.nickname
            if (!nickname.isNullOrEmpty())
                "欢迎，" + UserManager.instance.userInfo.nickname
            else {
                val wxname = UserManager.instance.userInfo.wxname
                if (!wxname.isNullOrEmpty())
                    "欢迎，" + UserManager.instance.userInfo.wxname
                else
                    "欢迎，pelvibex" + UserManager.instance.userId
            }
        }

        requireView().findViewById<TextView>(R.id.tv_name).text = nickName
        // The account line shows the id from UserManager, for example 账号：42.
        requireView().findViewById<TextView>(R.id.tv_user_id).text =
            String.format("账号：%s", UserManager.instance.userId.toString())
        // Account details are fetched only after user info arrives, so the phone line is filled
        // last.
        getAccountInfo()
    }

    override fun onModUserInfoSuccess() {

    }

    /**
     * 获取账号信息
     */
    private fun getAccountInfo() {
        // Wraps the account request with the shared transform and subscribes. The lambda stores
        // phoneCode in UserManager first, because the phone text below reads it back from there.
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getLoginAccountInfo())
        SubscribeObserver.toSubscriber2(observable, { accountOptional: Optional<AccountBean> ->
            val accountBean = accountOptional.get()
            UserManager.instance.phoneCode = accountBean.phoneCode

            val phoneNumber = accountBean.phoneNumber
            if (!TextUtils.isEmpty(phoneNumber)) {
                requireView().findViewById<TextView>(R.id.tv_user_phone).visibility = View.VISIBLE
                // Masks the middle of the number and keeps the first three and last four digits.
                // For example, code 86 with 13800001234 shows +86 138****1234.
                requireView().findViewById<TextView>(R.id.tv_user_phone).text = String.format(
                    "当前登录手机号：%s",
                    "+" + UserManager.instance.phoneCode + " " + phoneNumber.substring(0, 3)
                            + "****" + phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
                )
            } else {
                requireView().findViewById<TextView>(R.id.tv_user_phone).visibility = View.GONE
            }
        })
    }

    /**
     * 获取banner 信息
     */
    @SuppressLint("SetTextI18n")
    override fun onGetBannerData(bannerData: MutableList<ProfileBannerBean>) {
        // An empty list hides both the banner title and the banner. onNetError does the same for
        // netType 5.
        if (bannerData.isEmpty()) {
            requireView().findViewById<TextView>(R.id.mine_banner_title).visibility = View.GONE
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.mine_banner_title).visibility = View.VISIBLE
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).visibility = View.VISIBLE

            // 首次展示时上报第一张banner的曝光
            if ((!firstShow && !isHidden && isResumed)) {
                firstShow = true
                Log.d("onPageSelected", "mineFragment " + 0)
                val param = JSONObject()
                
                param.put("page_name", "personal_page")
                    .put("block_name", "我的页轮播图")
                    .put("element_name", "我的页轮播图")
                    .put("resources_type", "我的页轮播图")
                    .put("resources_items", bannerData[0].id)
                    .put("resources_indexs", 1)
                    .put("bannerId", bannerData[0].id)

                StatisticsUtil.track(EventParamEnum.ELEMENT_SHOW.eventName, param)
            }

            // A single banner does not loop, while two or more do. The indicator follows the same
            // size rule further down.
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).setCanLoop(bannerData.size != 1)
            // Kept in a field because the page listener below is added only once. That listener
            // must still index the latest list after each reload.
            bannerItems = bannerData
            // Guards against repeated banner loads stacking several page listeners, each of which
            // would send its own exposure event.
            if (!pageListenerAdded) {
            pageListenerAdded = true
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).addPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Reports exposure of the selected page with a one-based index: position 2 gives
                // resources_indexs 3. Nothing is sent while the fragment is hidden or not resumed,
                // and that check also covers automatic paging in the background.
                override fun onPageSelected(position: Int) {
                    if (!isHidden && isResumed) {
                        Log.d("onPageSelected", "mineFragment " + position)
                        
                        val param = JSONObject()
                        
                        param.put("page_name", "personal_page")
                            .put("block_name", "我的页轮播图")
                            .put("element_name", "我的页轮播图")
                            .put("resources_type", "我的页轮播图")
                            .put("resources_items", bannerItems[position].id)
                            .put("resources_indexs", position + 1)
                            .put("bannerId", bannerItems[position].id)

                        StatisticsUtil.track(EventParamEnum.ELEMENT_SHOW.eventName, param)
                    }
                }

            })
            }
            // This listener is set again on every load and captures this call's bannerData. A
            // logged-in tap opens the banner URL through the URL router with web and statistic
            // params, then tracks the banner id. A logged-out tap opens the login dialog instead.
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).setBannerPageClickListener{ bannerView, pos ->
                // 点击位置需在数据范围内
                if (pos >= 0 && pos < bannerData.size ){
                    if (LoginManager.instance.isLogin()) {
                        val actionUrl = bannerData[pos].url.checkWWW()
                        val routerAble = RouterEnter(activity as AppCompatActivity).build(actionUrl)
                        UrlStepRouter.pageStep(
                            routerAble,
                            actionUrl,
                            hashMapOf(
                                "web_common_key" to WebCommonParam(actionUrl, true),
                                "statistic_params_key" to WebStatisticParams(
                                    WebModelInfo(actionUrl), EventParamEnum.FAMILY_CLICK_SHARE)
                            )
                        )

                        val param = JSONObject()
                        
                        param.put(
                            "bannerId", bannerData[pos].id
                        )

                        StatisticsUtil.track(
                            EventParamEnum.FAMILY_PERSONAL_BANNER_CLICK.eventName,
                            param
                        )
                    } else {
                        RouterEnter(activity as Activity).build("/app/login_dialog").push(null)
                    }
                }


                // The generic click event is sent for every tap, logged in or not. It uses the
                // same one-based index as the exposure event.
                val param = JSONObject()
                

                param.put("page_name", "personal_page")
                    .put("block_name", "我的页轮播图")
                    .put("element_name", "我的页轮播图")
                    .put("resources_type", "我的页轮播图")
                    .put("resources_items", bannerData[pos].id)
                    .put("resources_indexs", pos + 1)
                    .put("bannerId", bannerData[pos].id)

                StatisticsUtil.track(EventParamEnum.ELEMENT_CLICK.eventName, param)
            }
            // setPages gets the list and a factory that builds a MineBannerAdapter from
            // requireContext(). The fragment must therefore be attached when pages are created.
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).setPages(bannerData) {
                MineBannerAdapter(requireContext())
            }
            // Sets the auto-paging delay to 5 * 1000, that is 5000.
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).setDelayedTime(5 * 1000)
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).setIndicatorVisible(bannerData.size != 1)
        }

    }

    /**
     * Set once the first-banner exposure has been sent. It is public and never reset in this
     * class.
     */
    var firstShow = false

    /**
     * Latest banner list, read by the single page listener. It starts empty until the first load.
     */
    private var bannerItems: MutableList<ProfileBannerBean> = mutableListOf()
    /**
     * True once the page listener is on the current BannerView. initView resets it for each new
     * view.
     */
    private var pageListenerAdded = false

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Only netType 5 is handled, and it hides the banner block the same way an empty list
        // does. Other errors leave the current views unchanged.
        if (netType == 5) {
            requireView().findViewById<TextView>(R.id.mine_banner_title).visibility = View.GONE
            requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).visibility = View.GONE
        }

    }

    /**
     * 个人信息
     */
    @SuppressLint("SetTextI18n")
    override fun onGetProfileInfo(info: ProfileInfoBean) {
        // setData requests profile figures only in its logged-in branch. The number row is shown
        // here because setData hides it when logged out.
        requireView().findViewById<LinearLayout>(R.id.lin_number_info).visibility = View.VISIBLE
        // The Bebas typeface is loaded from assets on each call and applied to the three number
        // fields.
        val fangZhengTypeface: Typeface = Typeface.createFromAsset(requireContext().assets, "fonts/BebasBold.ttf")
        requireView().findViewById<TextView>(R.id.tv_pelvibex_coin).typeface = fangZhengTypeface
        requireView().findViewById<TextView>(R.id.tv_scholarship_number).typeface = fangZhengTypeface
        requireView().findViewById<TextView>(R.id.tv_give_class_number).typeface = fangZhengTypeface

        // A null or empty coin name gives an empty title.
        requireView().findViewById<TextView>(R.id.tv_pelvibex_title).text = "" + (if (TextUtils.isEmpty(info.coin.name)) "" else info.coin.name)
        requireView().findViewById<TextView>(R.id.tv_pelvibex_coin).text = info.coin.amount.toString()
        requireView().findViewById<TextView>(R.id.tv_scholarship_title).text = info.coupon.name
        // For a coupon amount of 50 the text is ¥50. The symbol span covers index 0 at 11dp, and
        // the amount span covers 1 to 3 at 20dp. The true flag makes both sizes dip values.
        val spannableString = SpannableString("¥" + info.coupon.getCouponAmount())
        // 设置RMB符号的大小
        val symbolSizeSpan = AbsoluteSizeSpan(11, true)
        spannableString.setSpan(symbolSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置金额数字的大小
        val amountSizeSpan = AbsoluteSizeSpan(20, true)
        spannableString.setSpan(amountSizeSpan, 1, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tv_scholarship_number).text = spannableString
        requireView().findViewById<TextView>(R.id.tv_give_class_title).text = info.giftQuota.name
        requireView().findViewById<TextView>(R.id.tv_give_class_number).text = info.giftQuota.count.toString()
        
        // initView already bound these two rows to indices 5 and 6. Here each gets a handler that
        // routes to the URL returned with the profile.
        val scholarShipLayout: LinearLayout = requireView().findViewById(R.id.lin_scholar_ship)
        onClickNumberView(scholarShipLayout, info.coupon.url)

        val giveLessonLayout: LinearLayout = requireView().findViewById(R.id.lin_give_class)
        onClickNumberView(giveLessonLayout, info.giftQuota.url)
    }

    /**
     * When logged in, opens the given URL through the URL router. It then tracks a scholarship or
     * quota click, chosen by comparing view with the two row views; any other view tracks nothing.
     * When logged out, it opens the login dialog and, unlike setClickListener, stores no target
     * index.
     */
    private fun onClickNumberView(view: View, url: String) {
        DealDoubleClickHelper.click(view, onclick = {
            if (LoginManager.instance.isLogin()) {
                val routerAble = RouterEnter(activity as Activity).build(url)
                UrlStepRouter.pageStep(
                    routerAble,
                    url,
                    hashMapOf(
                        "web_common_key" to WebCommonParam(url)
                    )
                )
                if (view == requireView().findViewById<LinearLayout>(R.id.lin_scholar_ship)) {
                    StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_SCHOLARSHIP_CLICK)
                } else if (view == requireView().findViewById<LinearLayout>(R.id.lin_give_class)) {
                    StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_MYQUOTA_CLICK)
                }
            } else {
                RouterEnter(activity as Activity).build("/app/login_dialog").push(null)
            }
        })
    }

    /**
     * 设置个人信息
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        LogUtils.e("-----清除信息成功@@ ： " + LoginManager.instance.isLogin())
        LogUtils.e("-----清除信息成功@@ ： " + UserManager.instance.userInfo)
        // Logged out: shows the default avatar with a border width of 2, plus the not-logged-in
        // hint and description. It hides the number row, iv_child_info, the id and the phone. No
        // user data is requested.
        if (!LoginManager.instance.isLogin()) {
            HtGlide.loadCircleWithBorderImage(
                requireActivity(),
                requireView().findViewById<ImageView>(R.id.iv_head),
                R.mipmap.default_head,
                2,
                placeholder = R.mipmap.default_head
            )

            requireView().findViewById<TextView>(R.id.tv_name).text = getString(R.string.mine_not_login_hint)
            requireView().findViewById<TextView>(R.id.tv_not_login_desc).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_number_info).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_scholarship_number).visibility = View.GONE

            requireView().findViewById<ImageView>(R.id.iv_child_info).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.tv_user_id).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_phone).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_child_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_not_login_desc).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_scholarship_number).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_user_id).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_user_phone).visibility = View.VISIBLE
            // Logged in: the fields are made visible first, then user info and profile are
            // requested, and the answers land in onGetUseInfoSuccess and onGetProfileInfo.
            // tv_user_phone is shown here, but getAccountInfo hides it again when the account has
            // no phone number.
            mPresenter.getUseInfo()
            mPresenter.getProfileInfo()
        }
        // Banners are requested in both login states.
        mPresenter.getBannerView()
    }

    /**
     * 事件回调
     * @param isCheckLoginState 是否检测用户登录状态
     */
    private fun setClickListener(view: View, type: Int, isCheckLoginState: Boolean=true) {
        // Clicks go through DealDoubleClickHelper. For index 15 the shop click is tracked before
        // any login check, and the A/B test ids are added only when logged in.
        DealDoubleClickHelper.click(view, onclick = {
            // 商城入口点击埋点
            if (type == 15) {
                
                val param = JSONObject()
                if (LoginManager.instance.isLogin()){
                    param.put("abtest_testID", MainActivity.testId)
                    param.put("abtest_groupID", CustomApplication.shopABTestId)
                    param.put("group_ids", CustomApplication.group_ids)
                }
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_PERSONAL_CREDITS_CLICK,
                    null,
                    param
                )
            }
            
            if (isCheckLoginState){
                // A gated click while logged out opens the login dialog and stores the index so
                // onEvent can open it after login. Index 0 is not stored, so a login started from
                // the header opens nothing afterwards.
                if (!LoginManager.instance.isLogin()) {
                    if (type != 0) {
                        targetPageToStep = type
                    }
                    RouterEnter(activity as Activity).build("/app/login_dialog").push(null)
                } else {
                    stepPage(type)
                }
            }else{
                stepPage(type)
            }
        })
    }

    /**
     * Maps a row index to its destination and tracking event. Indices with no branch, including
     * the −1 used when nothing is pending, do nothing.
     */
    fun stepPage(pageIndex: Int){
        when (pageIndex) {
            0 -> {
                // 我的孩子
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_MY_CHILD)
                RouterEnter(activity as Activity).build("/child/profile").push(null)
            }
            1 -> {
                // 设置
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SETTING)
                RouterEnter(activity as Activity).build("/user/settings").push(null)
            }
            2 -> {
                // 帮助与客服
                val param = JSONObject()
                
                param.put("buttonName", "帮助与客服按钮")

                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_HELP_CUSTOMERSERVICE.eventName,
                    param
                )

                // The help page URL gets the user id as a query parameter, for example ?userId=42.
                RouterEnter(activity as Activity).build("/web/details").push(
                    hashMapOf("commonParams" to WebCommonParam(
                        Constants.ConfigConstant.URL_HELP_AND_CUSTOMER +
                                "?userId=${UserManager.instance.userId}"))
                )
            }
            3 -> {
                // 我的订单
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_ORDER)
                RouterEnter(activity as Activity).build("/order/list").push(null)
            }
            4 -> {
                // 查看配送
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_EXPRESS_CHECK)
                RouterEnter(activity as Activity).build("/web/details").push(
                    hashMapOf("commonParams" to WebCommonParam(
                        Constants.ConfigConstant.URL_ORDER_MANAGER))
                )
            }
            6 -> {
                // 赠课
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_GIVE_LESSON)
                RouterEnter(activity as Activity).build("/web/details").push(
                    hashMapOf("commonParams" to WebCommonParam(
                        Constants.ConfigConstant.URL_SHARE_GOODS))
                )
            }
            8 -> {
                // 我的邀请
                StatisticsUtil.track(EventParamEnum.FAMILY_MINE_CLICK_RECOMMEND_INVESTIGATE)
                RouterEnter(activity as Activity).build("/user/recommendation").push(null)
            }
            9 -> {
                // Making a poster needs a purchase. Without buyType, only a toast is shown and no
                // tracking is sent.
                if (!UserManager.instance.buyType) {
                    val buyTip = getString(R.string.parent_has_not_bought_course)
                    ToastUtil.showToast(buyTip)
                } else {
                    var uploadPosterUtl = ConfigUtils.getWebPosterUrl()
                    if (!TextUtils.isEmpty(uploadPosterUtl)) {
                        // The configured URL gets userId= and the id appended as they are.
                        uploadPosterUtl = "$uploadPosterUtl" + "userId=" + UserManager.instance.userId
                        val intent = RouterEnter(activity as Activity).build(uploadPosterUtl)
                        UrlStepRouter.pageStep(intent, uploadPosterUtl, hashMapOf())
                    } else {
                        // 未配置海报地址时进入海报列表
                        RouterEnter(activity as Activity).build("/user/posterlist").push(
                            hashMapOf(
                                "entrance" to "app_special_block"
                            )
                        )
                    }
                    // Tracked for both the configured-URL path and the poster-list path.
                    StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_CREATEPOSTER_CLICK)

                }
            }
            10 -> {
                // 上传图片
                val urlUploadImg = Constants.ConfigConstant.URL_MINE_UPLOAD_IMG
                val intent = RouterEnter(activity as Activity).build(urlUploadImg)
                UrlStepRouter.pageStep(intent, urlUploadImg, hashMapOf())

                StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_WEEKLYSHARE_CLICK)
            }
            11 -> {
                // 邀请记录
                val urlMineAdviceRecord = Constants.ConfigConstant.URL_MINE_ADVICE_RECORD
                val intent = RouterEnter(activity as Activity)
                    .build(urlMineAdviceRecord)
                UrlStepRouter.pageStep(intent, urlMineAdviceRecord, hashMapOf())

                StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_INVITERECORD_CLICK)
            }
            12 -> {
                // 换班
                RouterEnter(activity as Activity).build("/web/details").push(
                    hashMapOf("commonParams" to WebCommonParam(
                        Constants.ConfigConstant.URL_CHANGE_CLASS))
                )

                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_APPLY_CHANGE_CLASS)
            }
            13 -> {
                // 上传日志
                HtLogan.sToday(object : LoganCallback {
                    // The log upload reports its result only as a toast, here and in onFail.
                    override fun onSuccess() {
                        ToastUtil.showToast("上传成功")
                    }

                    override fun onFail() {
                        ToastUtil.showToast("上传失败")
                    }
                })
            }
            14 -> {
                // 星球入口
                RouterEnter(activity as Activity).build("/mine/circle").push(null)
            }
            // Casts the host to MainActivity, so this index works only inside MainActivity. The
            // activity then switches to the shop page.
            15 -> {
                // 跳转商城
                (activity as MainActivity).pageStep("/main/shop")
            }
            16 -> {
                // 客服入口
                val param = JSONObject()
                
                param.put("buttonName", "顶部客服按钮")

                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_HELP_CUSTOMERSERVICE.eventName,
                    param
                )

                // After tracking the top button, opens customer service through the app params
                // object.
                AppParamsImpl.get().customerService.sobot()
            }
        }


    }

    /**
     * Runs on the main thread because it touches views. On loginState 1 it replays the pending
     * jump and clears it; with −1 pending, stepPage does nothing. Every event then refreshes the
     * header through setData so it matches the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStateEvent: LoginStateEvent) {
        LogUtils.e("eventBus", "eventbusonEvent" + loginStateEvent.loginState)
        if (loginStateEvent.loginState == 1) {
            stepPage(targetPageToStep)
            targetPageToStep = -1
        }
        
        setData()
        showClientTop(loginStateEvent.loginState == 1)
    }

    /**
     * Stopping also drops the pending jump and pauses banner paging. onResume restarts paging when
     * the fragment is visible.
     */
    override fun onStop() {
        super.onStop()
        targetPageToStep = -1
        requireView().findViewById<BannerView<ProfileBannerBean>>(R.id.mine_banner_view).pause()
    }

    /**
     * Unregisters before the base teardown, pairing with the registration in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
