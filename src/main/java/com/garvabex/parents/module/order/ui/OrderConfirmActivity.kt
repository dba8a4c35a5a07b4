/*
 * Shows an order that an H5 page passed in as JSON. The user picks an address and a payment
 * channel, the order is created through the presenter, and its paid state is then queried.
 * initData parses params into orderParams and fills the views. pay sends params back together with
 * the address and the channel. onCreateOrderSuccess stores orderNumber, starts the expiry
 * countdown and asks for the result, and onCheckOrderResult opens the success page or keeps this
 * one. isSecondConfirm is set after payment, after a timeout or by the leave dialog, and it lets
 * onBackPressed close the page without asking again.
 */
package com.garvabex.parents.module.order.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.garvabex.parents.R
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.bean.param.OrderParams
import com.garvabex.parents.dialog.DialogOrderNotComplete
import com.garvabex.parents.dialog.OrderTimeOutDialog
import com.garvabex.parents.module.order.contract.OrderConfirmContract
import com.garvabex.parents.module.order.presenter.OrderConfirmPresenter
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.OrderResponse
import com.garvabex.parents.net.bean.response.OrderResultBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 填写订单页：H5 传入的订单参数（params），收货地址（OrderAddressActivity 返回），支付方式，
 * 发起订购并查询支付结果；已支付打开报名成功页，未支付留在本页。
 */
class OrderConfirmActivity : BaseMvpActivity<OrderConfirmPresenter>(), OrderConfirmContract.View {

    /**
     * The SELECT_ADDRESS_* keys are public because they are used in both directions: this page
     * puts them when it opens the address screen, that screen's injector reads them, and
     * onActivityResult reads them back.
     */
    companion object {
        const val SELECT_ADDRESS_USER_NAME = "select_address_user_name"
        const val SELECT_ADDRESS_USER_PHONE = "select_address_user_phone"
        const val SELECT_ADDRESS_PROVINCE = "select_address_province"
        const val SELECT_ADDRESS_CITY = "select_address_city"
        const val SELECT_ADDRESS_COUNTY = "select_address_county"
        const val SELECT_ADDRESS_DESC = "select_address_desc"

        /**
         * The same code is passed to startActivityForResult and checked in onActivityResult, so
         * results for other requests are ignored.
         */
        private const val REQUEST_SELECT_ADDRESS = 1001
        /**
         * The channel strings are matched against the pay_channels list from the order params and
         * sent unchanged as "pay_channel".
         */
        private const val PAY_CHANNEL_WX = "wx"
        private const val PAY_CHANNEL_ALIPAY = "alipay"
    }

    /**
     * 订单参数 JSON，由 H5 的 "confirm" 消息经 /order/confirm 传入
     */
    @JvmField
    var params: String? = null

    /**
     * Set by SecondConfirmCallback once the user confirmed leaving an unfinished order.
     */
    var isSecondConfirm = false

    /**
     * Set only after params parse successfully. While it is null, onBackPressed closes the page
     * without the leave dialog.
     */
    private var orderParams: OrderParams? = null
    private var payChannel = PAY_CHANNEL_WX
    /**
     * Stays null until the order is created. Once it is set, pay only checks the result again and
     * never creates a second order.
     */
    private var orderNumber: String? = null
    /**
     * The running expiry ticker. It is disposed before a new one starts, when payment succeeds, at
     * timeout and in onDestroy.
     */
    private var countdown: Disposable? = null

    /**
     * The address stays empty until the address screen returns. Only userName decides whether an
     * address counts as chosen.
     */
    private var userName: String? = null
    private var userPhone: String? = null
    private var userAddressProvince: String? = null
    private var userAddressCity: String? = null
    private var userAddressCounty: String? = null
    private var userAddressDetail: String? = null

    override fun createPresenter() = OrderConfirmPresenter()

    override fun getLayoutId(): Int = R.layout.activity_order_confirm

    override fun getTitleContent(): String = getString(R.string.title_order_confirm)

    override fun initView() {
        // params is an injectable field, so the raw extra is read only when injection left it
        // null.
        if (params == null) {
            params = intent.getStringExtra("params")
        }
        setLeftBtnClickAction {
            onBackPressed()
        }
        DealDoubleClickHelper.click(findViewById<RelativeLayout>(R.id.rl_user_address)) {
            val intent = Intent(this, OrderAddressActivity::class.java)
            intent.putExtra(SELECT_ADDRESS_USER_NAME, userName)
            intent.putExtra(SELECT_ADDRESS_USER_PHONE, userPhone)
            intent.putExtra(SELECT_ADDRESS_PROVINCE, userAddressProvince)
            intent.putExtra(SELECT_ADDRESS_CITY, userAddressCity)
            intent.putExtra(SELECT_ADDRESS_COUNTY, userAddressCounty)
            intent.putExtra(SELECT_ADDRESS_DESC, userAddressDetail)
            startActivityForResult(intent, REQUEST_SELECT_ADDRESS)
        }
        findViewById<RelativeLayout>(R.id.rel_wechat).setOnClickListener { selectPayChannel(PAY_CHANNEL_WX) }
        findViewById<RelativeLayout>(R.id.rel_alipay).setOnClickListener { selectPayChannel(PAY_CHANNEL_ALIPAY) }
        DealDoubleClickHelper.click(findViewById<TextView>(R.id.tv_pay)) {
            pay()
        }
        // All address fields are null at this point, so this shows the no-address row.
        showAddress()
    }

    override fun initData() {
        // Gson returns null for null params and throws on malformed JSON. Both cases end in data
        // == null, and the page closes with a toast.
        val data = try {
            Gson().fromJson(params, OrderParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Without order parameters there is nothing to confirm.
        if (data == null) {
            ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
            finish()
            return
        }
        orderParams = data
        // amount is divided by 100 and shown with two decimals. For example, 1990 becomes "19.90",
        // and the item price reads "¥19.90".
        val price = String.format("%.2f", data.amount / 100.0)
        findViewById<TextView>(R.id.tv_project_name).text = data.title
        findViewById<TextView>(R.id.tv_project_desc).text = data.term_desc
        findViewById<TextView>(R.id.tv_project_price).text = "¥$price"
        findViewById<TextView>(R.id.tv_price).text = price
        findViewById<TextView>(R.id.tv_project_hint).text = data.pay_tips?.joinToString("\n")
        // Without a commitment, the tag keeps its layout text and gets no click action.
        data.commitment?.let { commitment ->
            findViewById<TextView>(R.id.tv_course_info_tag).text = commitment.title
            DealDoubleClickHelper.click(findViewById<TextView>(R.id.tv_course_info_tag)) {
                RouterEnter(this).build("/web/details")
                    .push(hashMapOf("commonParams" to WebCommonParam(commitment.url)))
            }
        }
        val channels = data.pay_channels ?: emptyList()
        findViewById<RelativeLayout>(R.id.rel_wechat).visibility = if (channels.contains(PAY_CHANNEL_WX)) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.rel_alipay).visibility = if (channels.contains(PAY_CHANNEL_ALIPAY)) View.VISIBLE else View.GONE
        // WeChat is chosen unless only Alipay is offered. ["alipay"] gives alipay and
        // ["wx","alipay"] gives wx. An empty list gives wx even though both rows are hidden.
        selectPayChannel(if (!channels.contains(PAY_CHANNEL_WX) && channels.contains(PAY_CHANNEL_ALIPAY)) PAY_CHANNEL_ALIPAY else PAY_CHANNEL_WX)
        setViewState(2)
    }

    private fun selectPayChannel(channel: String) {
        payChannel = channel
        // Exactly one of the two check images is selected, and it matches payChannel.
        findViewById<ImageView>(R.id.iv_wechat_select).isSelected = channel == PAY_CHANNEL_WX
        findViewById<ImageView>(R.id.iv_alipay_select).isSelected = channel == PAY_CHANNEL_ALIPAY
    }

    private fun showAddress() {
        // Only userName decides the state. The address parts use orEmpty, so a missing part adds
        // no text.
        val hasAddress = !TextUtils.isEmpty(userName)
        findViewById<LinearLayout>(R.id.v_have_address).visibility = if (hasAddress) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.v_no_address).visibility = if (hasAddress) View.GONE else View.VISIBLE
        if (hasAddress) {
            findViewById<TextView>(R.id.tv_user_name_and_phone).text = "$userName  $userPhone"
            findViewById<TextView>(R.id.tv_user_address_info).text =
                "${userAddressProvince.orEmpty()}${userAddressCity.orEmpty()}${userAddressCounty.orEmpty()}${userAddressDetail.orEmpty()}"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, an empty result or another request code leaves the current address
        // unchanged.
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            userName = data.getStringExtra(SELECT_ADDRESS_USER_NAME)
            userPhone = data.getStringExtra(SELECT_ADDRESS_USER_PHONE)
            userAddressProvince = data.getStringExtra(SELECT_ADDRESS_PROVINCE)
            userAddressCity = data.getStringExtra(SELECT_ADDRESS_CITY)
            userAddressCounty = data.getStringExtra(SELECT_ADDRESS_COUNTY)
            userAddressDetail = data.getStringExtra(SELECT_ADDRESS_DESC)
            showAddress()
        }
    }

    /**
     * Paying needs a login and an address. An order already created is only checked again.
     */
    private fun pay() {
        // The checks run in order: login, then address, then an existing order. Each one stops pay
        // before anything is sent.
        if (!LoginManager.getInstance().isLogin()) {
            RouterEnter(this).build("/app/login_dialog").push(null)
            return
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(R.string.order_confirm_no_address)
            return
        }
        // The value is copied to a local so it can be smart-cast for the call below.
        val number = orderNumber
        if (number != null) {
            setProgressState(true)
            mPresenter.checkOrderResult(number)
            return
        }
        // The body starts from the original params JSON, so every H5 field goes back to the
        // server. The keys added below overwrite any fields with the same names. With org.json,
        // putting a null value removes that key, so a missing phone or region is left out.
        val body = JSONObject(params ?: "{}")
        body.put("pay_channel", payChannel)
        body.put("userId", UserManager.getInstance().userId)
        body.put("receiverName", userName)
        body.put("receiverPhone", userPhone)
        body.put("province", userAddressProvince)
        body.put("city", userAddressCity)
        body.put("county", userAddressCounty)
        body.put("detailAddress", userAddressDetail)
        // The progress view stays up until onCheckOrderResult or onNetError hides it.
        setProgressState(true)
        mPresenter.createOrder(body.toString())
    }

    override fun onCreateOrderSuccess(data: OrderResponse) {
        // The order number is stored before the check. If the user taps pay again, it rechecks
        // this order instead of creating another one.
        orderNumber = data.order.order_number
        // The countdown starts only when the response carries a charge. startCountdown reads
        // time_expire as epoch seconds.
        data.charge?.let { startCountdown(it.time_expire.toLong()) }
        // The charge is settled by the payment channel; its state is read back from the server.
        mPresenter.checkOrderResult(data.order.order_number)
    }

    /**
     * A null or unpaid result keeps the page and its countdown open, and tapping pay checks again.
     */
    override fun onCheckOrderResult(data: OrderResultBean?) {
        setProgressState(false)
        if (data != null && data.paid) {
            countdown?.dispose()
            RouterEnter(this).build("/order/sign_up_success")
                .push(hashMapOf("orderNumber" to data.order_number))
            // The flag is set before finish, so no leave dialog can appear while the page closes.
            isSecondConfirm = true
            finish()
        } else {
            ToastUtil.showToast(R.string.order_confirm_unpaid)
        }
    }

    /**
     * Counts down to the charge's expiry (epoch seconds); at zero the order can no longer be paid.
     */
    private fun startCountdown(expireSeconds: Long) {
        // The previous ticker is disposed so only one ticker writes to the view.
        countdown?.dispose()
        // A non-positive expiry starts no ticker, and the countdown view keeps its current text.
        if (expireSeconds <= 0) return
        val countdownView = findViewById<TextView>(R.id.tv_order_countdown)
        // interval(0, 1, SECONDS) ticks at once and then every second off the main thread.
        // observeOn moves each tick to the main thread because the ticks update views.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The remaining time is recomputed from the wall clock on each tick instead of
                // being decremented, so late ticks cause no drift. For example, expiry 1000 and
                // now 875 give left 125, shown as "02:05".
                val left = expireSeconds - System.currentTimeMillis() / 1000
                if (left <= 0) {
                    // Disposing inside the tick stops later ticks, so the timeout dialog is shown
                    // only once.
                    countdown?.dispose()
                    countdownView.text = getString(R.string.order_confirm_countdown, "00:00")
                    OrderTimeOutDialog(this) {
                        isSecondConfirm = true
                        finish()
                    }.show()
                } else {
                    countdownView.text = getString(R.string.order_confirm_countdown, String.format("%02d:%02d", left / 60, left % 60))
                }
            }, { e: Throwable -> e.printStackTrace() })
    }

    /**
     * Leaving before the order is paid asks once more (DialogOrderNotComplete); its confirm runs
     * SecondConfirmCallback, which sets isSecondConfirm and closes the page.
     */
    override fun onBackPressed() {
        // The back key closes the page directly once leaving is confirmed, or when no order was
        // loaded.
        if (isSecondConfirm || orderParams == null) {
            super.onBackPressed()
            return
        }
        DialogOrderNotComplete(this, SecondConfirmCallback(this)).show()
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // The progress view is cleared and the content state restored. A toast appears only when
        // there is a message.
        setProgressState(false)
        setViewState(2)
        if (erMsg.isNotEmpty()) {
            ToastUtil.showToast(erMsg)
        }
    }

    override fun onDestroy() {
        // The ticker is disposed before super so it cannot touch views after the activity is
        // destroyed.
        countdown?.dispose()
        super.onDestroy()
    }
}
