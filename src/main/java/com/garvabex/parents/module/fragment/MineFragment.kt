/*
 * Shows the parent's "mine" tab (avatar, greeting, scholarship balance, a new-version red dot) and
 * routes each menu row to its screen, with most rows requiring login first. When the tab resumes
 * or becomes visible, setData either shows the logged-out state or asks MinePresenter for user and
 * scholarship data, which comes back through the two onGet...Success callbacks. A gated click
 * while logged out stores its row index in targetPageToStep and shows LoginDialog. A later
 * LoginStateEvent with state 1 refreshes the views and opens that stored page. The EventBus
 * subscription runs from initView to onDestroy.
 */
package com.garvabex.parents.module.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.bean.response.ScholarShipBean
import com.garvabex.parents.constant.Constants
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.extention.formatNumberWithScale
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.module.activity.mine.AboutUsActivity
import com.garvabex.parents.module.activity.mine.MyChildActivity
import com.garvabex.parents.module.activity.mine.MyOrderActivity
import com.garvabex.parents.module.activity.mine.OneCentClassActivity
import com.garvabex.parents.module.activity.mine.ScholarShipActivity
import com.garvabex.parents.module.activity.mine.SettingActivity
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.module.contract.MineContract
import com.garvabex.parents.module.presenter.MinePresenter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.DealDoubleClickUtils
import com.garvabex.parents.utils.PreferenceHelper
import kotlinx.android.synthetic.main.fragment_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import java.math.BigDecimal

/**
 * @Description: 我的Fragment
 */
class MineFragment : BaseMvpFragment<MineContract.View,MinePresenter>(),MineContract.View{



    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * Index of the row to open after a successful login; -1 means none is pending and matches no
     * branch in stepPage, so nothing opens.
     */
    private var targetPageToStep = -1

    /**
     * Latest online version code, read through the PreferenceHelper delegate; 0 when the key is
     * absent.
     */
    private val recentCode by PreferenceHelper("online_recent_version_code",0)

    /**
     * Version code for which the red dot was already shown; stepPage assigns it when About Us is
     * opened.
     */
    private var compareVersion by PreferenceHelper("newVersionRedPointShowState",0)//已提醒过红点的版本号

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The guard avoids registering twice if initView runs again, since EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        //我的宝贝
        setClickListener(lin_my_child,0)
        //设置
        setClickListener(lin_setting,1)
        //资料
        setClickListener(lin_info_group,2)
        //帮助与客服
        setClickListener(lin_customer,3,false)
        //我的订单
        setClickListener(lin_my_order,4)
        //物流查询
        setClickListener(lin_delivery,5)
        //奖学金
        setClickListener(lin_scholar_ship,6)
        //赠送课程
        setClickListener(lin_give_class,7)
        //关于我们
        setClickListener(rel_about_us,8,false)


    }

    override fun onGetUseInfoSuccess(info: MineInfoBean) {

        // setData hides this row when logged out, so it only reappears once user info arrives with
        // showGiftCourse set.
        lin_give_class.visibility = if (info.showGiftCourse)View.VISIBLE else View.GONE
        GlideApp.with(context)
            .load(info.user.avatar)
            .into(iv_head)
        // The greeting reads the cached user from CustomApplication rather than info, trying
        // nickname, then childNickname, then wxname, which gets no "家长" suffix. For example, with
        // an empty nickname and childNickname "Tom" it shows "欢迎，Tom家长"; with all three empty the
        // name is blank.
        val userName = when {
            !(CustomApplication.getUserInfo().nickname.isNullOrEmpty()) ->"欢迎，${CustomApplication.getUserInfo().nickname}家长"
            !(CustomApplication.getUserInfo().childNickname.isNullOrEmpty()) -> "欢迎，${CustomApplication.getUserInfo().childNickname}家长"
            !(CustomApplication.getUserInfo().wxname.isNullOrEmpty()) -> "欢迎，${CustomApplication.getUserInfo().wxname}"
            else -> ""
        }
        tv_name.text = userName

    }

    override fun onGetScholarShipINfoSuccess(scholarBean: ScholarShipBean) {
        // Zero or negative balances show an empty string. Otherwise the amount is divided by 100
        // before formatting, so 1250 becomes 12.5. Dividing by 100 always terminates, so divide
        // without a rounding mode cannot throw here.
        tv_scholarship_number.text = if (scholarBean.unusedAmount<=0) "" else (scholarBean.unusedAmount.toBigDecimal().divide(BigDecimal(100.0))).formatNumberWithScale().toString()
    }



    /**
     * 检测版本号红点状态设置
     */
    private fun checkVersionRedPointState() {
        // Example: with a local version of 5, recentCode 7 and compareVersion 6, the dot shows.
        // After About Us sets compareVersion to 7, it hides. A local version at or above
        // recentCode hides it whatever compareVersion holds.
        val showRedPoint = if (AppHelper.getVerCode(context) >= recentCode) {//本地版本号大于等于最新版本号
            false
        } else {//本地版本号小于最新版本号
            if (recentCode > compareVersion) {//最新版本号尚未提醒过则显示红点
                true
            } else {
                false
            }
        }
        // INVISIBLE keeps the dot's layout space, so the row does not shift when the dot toggles.
        view_new_version.visibility = if (showRedPoint) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This can be called before the view exists, hence the view check. Leaving the tab clears any
     * pending target, so a later login does not open a page picked earlier.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser){
            targetPageToStep = -1
        }else if (view != null){
            setData()
            checkVersionRedPointState()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also refreshes, for example after returning from a child screen, so requests
        // may repeat alongside setUserVisibleHint.
        setData()
        checkVersionRedPointState()
    }

    private fun setData(){
        // The synthetic view accessors need a created view, so the method returns early without
        // one.
        if (view == null) return
        // An empty or null token is treated as logged out.
        if (CustomApplication.getToken().isNullOrEmpty()){
            //未登陆
            GlideApp.with(context)
                .load(BitmapFactory.decodeResource(context.resources, R.mipmap.default_head))
                .into(iv_head)
            tv_name.text = getString(R.string.mine_not_login_hint)
            tv_not_login_desc.visibility = View.VISIBLE
            tv_scholarship_number.visibility = View.GONE
            lin_give_class.visibility = View.GONE
        }else{
            //已登录
            tv_not_login_desc.visibility = View.GONE
            tv_scholarship_number.visibility = View.VISIBLE
            // These are two independent requests, and their results arrive separately through the
            // success callbacks.
            mPresenter.getUseInfo()
            mPresenter.getScholarShipInfo()
        }

    }



    private fun setClickListener(itemView: View, childIndex: Int,isCheckLoginState:Boolean = true) {
        DealDoubleClickUtils.click(itemView) {
            if (isCheckLoginState){
                if (CustomApplication.getToken().isNullOrEmpty()){
                    // Remembering the index lets onEvent open this page once the login succeeds.
                    targetPageToStep = childIndex
                    LoginDialog(context).show()
                    return@click
                }
                stepPage(childIndex)
            }else{
                stepPage(childIndex)
            }
        }
    }

    /**
     * The indices match those passed to setClickListener in initView; 2 has no branch here.
     */
    private fun stepPage(index:Int) {
        when(index){
            //我的宝贝
            0 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_MY_CHILD)
                    context.startActivity<MyChildActivity>()
            }
            //设置
            1 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SETTING)
                    context.startActivity<SettingActivity>()
            }
            //帮助与客服
            3 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_HELP_CUSTOMERSERVICE)
                    WebDetailActivity.startWebDetailActivity(context, WebCommonParam(Constants.ConfigConstant.URL_HELP_AND_CUSTOMER,false))
            }
            //我的订单
            4 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_ORDER)
                    context.startActivity<MyOrderActivity>()
            }
            //物流查询
            5 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_EXPRESS_CHECK)

                // The current user's id is appended to the delivery URL.
                WebDetailActivity.startWebDetailActivity(context, WebCommonParam(Constants.ConfigConstant.URL_MY_DELIVERY+ CustomApplication.getUserInfo().id,false))
            }
            //奖学金
            6 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SCHOLARSHIP)
                    context.startActivity<ScholarShipActivity>()
            }
            //赠送课程
            7 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_GIVE_LESSON)
                    context.startActivity<OneCentClassActivity>()
            }
            //关于我们
            8 -> {
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_ABOUT)
                    context.startActivity<AboutUsActivity>()
                    // Stores the current recentCode as already reminded, so the next
                    // checkVersionRedPointState hides the dot.
                    if (rel_about_us.visibility == View.VISIBLE){
                        compareVersion = recentCode
                    }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initData() {

    }

    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        Log.e("eventBus","eventbusonEvent"+loginStateEvent.loginState)
        // Only state 1 opens the pending page and then clears it; other states just refresh the
        // views.
        if (loginStateEvent.loginState == 1){
                setData()
            stepPage(targetPageToStep)
            targetPageToStep = -1
        }else{
            setData()
        }
    }

    /**
     * Network errors are ignored, and the views keep whatever they last showed.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

}
