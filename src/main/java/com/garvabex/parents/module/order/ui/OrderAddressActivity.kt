/*
 * Collects a recipient's name, phone, province/city/county and detail address, then hands them
 * back to the calling screen as an OK result under OrderConfirmActivity's keys. initView copies
 * the public user fields into the inputs. A tap on the region field builds a three-level picker
 * once, from AreaDataParser data that initData loads from a bundled JSON asset. Picker choices
 * write back into the region fields, and submit validates the inputs before building the result
 * intent. A 500 ms interval subscription keeps the phone clear icon in sync, and onDestroy
 * disposes it.
 */
package com.garvabex.parents.module.order.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.garvabex.parents.R
import com.garvabex.parents.extention.convertStreamToString
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.extention.setUserShapeDrawableNoBorder
import com.garvabex.parents.extention.setBackgroundWrap
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.utils.AreaDataParser
import com.garvabex.parents.utils.SoftKeyboardHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 订单管理-填写地址页
 */
class OrderAddressActivity : BaseStateTitleActivity() {

    @JvmField
    var userName: String? = "" //填写信息 用户名
    @JvmField
    var userPhone: String? = "" //填写信息 用户手机号
    @JvmField
    var userAddressProvince: String? = ""  //填写信息 用户地址  省
    @JvmField
    var userAddressCity: String? = ""  //填写信息 用户地址  市
    @JvmField
    var userAddressCounty: String? = ""  //填写信息 用户地址  县区
    @JvmField
    var userAddressDetail: String? = ""  //填写信息 用户地址  详细地址

    /**
     * Holds the raw region JSON text; initData reads the asset only while this is still empty.
     */
    var areaDataStr: String = "" //省市区数据
    var btnBackground: GradientDrawable? = null //提交按钮背景
    /**
     * Built on the first tap of the region field and reused afterwards, so the parser lists
     * captured at that moment stay the picker's data.
     */
    var optionsPickerBuilder: OptionsPickerView<String>? = null //地址选择控件

    override fun getLayoutId():Int {
        return R.layout.activity_order_address }

    override fun getTitleContent(): String {
        return getString(R.string.order_address)
    }

    override fun initView() {
        // Rounded 25 dp solid background for the submit button, kept in btnBackground and applied
        // only when the helper returns non-null.
        val btnStateDrawable = setUserShapeDrawableNoBorder(dp2px(25f).toFloat(), Color.parseColor("#FF8134"))
        btnBackground = btnStateDrawable
        btnStateDrawable?.let {
            findViewById<Button>(R.id.btn_address_submit).setBackgroundWrap(btnStateDrawable)
        }

        setLeftBtnClickAction {
            finish()
        }

        // Needed before the StringBuffer chain below, because StringBuffer(null) throws and
        // append(null) would insert the text "null".
        checkNullStr()

        findViewById<EditText>(R.id.et_input_name).setText(userName)
        findViewById<EditText>(R.id.et_input_phone).setText(userPhone)
        // The parts are joined with no separator, e.g. province "A", city "B" and county "" show
        // "AB".
        val mainAddressStr = StringBuffer(userAddressProvince).append(userAddressCity).append(userAddressCounty).toString()
        findViewById<EditText>(R.id.et_select_main_address).setText(mainAddressStr)
        findViewById<EditText>(R.id.et_input_address_desc).setText(userAddressDetail)

        //选择地址
        findViewById<EditText>(R.id.et_select_main_address).setOnClickListener {
            //隐藏键盘
            SoftKeyboardHelper.hideSoftKeyboard(this, listOf(
                findViewById<EditText>(R.id.et_input_name),
                findViewById<EditText>(R.id.et_input_phone),
                findViewById<EditText>(R.id.et_input_address_desc)
            ))

            // Fetching the three lists and configuring the picker happens only once per activity.
            if (optionsPickerBuilder == null) {
                val options1Items = AreaDataParser.getInstance().provinces
                val options2Items = AreaDataParser.getInstance().citys
                val options3Items = AreaDataParser.getInstance().areas

                optionsPickerBuilder = OptionsPickerBuilder(this,OnOptionsSelectListener() { index1,  index2,  index3,  view ->
                    if(options1Items != null && options1Items.isNotEmpty() && index1 in options1Items.indices) {
                        userAddressProvince = options1Items[index1]
                    }
                    if(options2Items != null && options2Items.isNotEmpty() && index1 in options2Items.indices) {
                        val provinceList = options2Items[index1]
                        if (provinceList != null && provinceList.isNotEmpty() && index2 in provinceList.indices) {
                            userAddressCity = provinceList[index2]
                        }
                    }
                    if(options3Items != null && options3Items.isNotEmpty() && index1 in options3Items.indices) {
                        val provinceAreaList = options3Items[index1]
                        if (provinceAreaList != null && provinceAreaList.isNotEmpty() && index2 in provinceAreaList.indices) {
                            val cityList = provinceAreaList[index2]
                            if (cityList != null && cityList.isNotEmpty() && index3 in cityList.indices) {
                                userAddressCounty = cityList[index3]
                            }
                        }
                    }
                    // Guards against null again before rebuilding the displayed region text.
                    checkNullStr()
                    findViewById<EditText>(R.id.et_select_main_address).setText(StringBuffer(userAddressProvince).append(userAddressCity).append(userAddressCounty).toString())
                })
                    .setTitleText("")
                    .setSubmitColor(ContextCompat.getColor(this, R.color.color_FF8134))
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20).build()

                // Links the levels so the second and third wheels follow the selected province and
                // city.
                optionsPickerBuilder?.setPicker(options1Items, options2Items, options3Items)
            }

            optionsPickerBuilder?.show()
        }

        //清空
        findViewById<EditText>(R.id.et_input_phone).setOnFocusChangeListener { view, b ->
            if (b) {
                // Gaining focus wipes the whole phone text, including any prefilled value.
                findViewById<EditText>(R.id.et_input_phone).setText("")
            }
        }
        findViewById<ImageView>(R.id.iv_psd_clear1).setOnClickListener {
            findViewById<EditText>(R.id.et_input_phone).text.clear()
        }
        // Polls every 500 ms on the main thread and shows the clear icon only while the trimmed
        // phone text is non-empty. The Disposable is kept so onDestroy can stop it.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            findViewById<ImageView>(R.id.iv_psd_clear1).visibility = if (findViewById<EditText>(R.id.et_input_phone).text.toString().trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }, { e: Throwable -> e.printStackTrace() })

        //保存
        findViewById<Button>(R.id.btn_address_submit).setOnClickListener {
            // `or` is Kotlin's non-short-circuit boolean or, so both checks run. isAllBlankCharter
            // strips only ' ', so a name of tabs passes.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_input_name).text.toString()) or isAllBlankCharter(findViewById<EditText>(R.id.et_input_name).text.toString())) {
                ToastUtil.showToast(R.string.order_address_input_name)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_input_phone).text.toString())) {
                ToastUtil.showToast(R.string.hint_input_phone_format_empty_order)
                return@setOnClickListener
            }
            // Text containing '*' skips the isPhone format check and is returned unchanged.
            if (!findViewById<EditText>(R.id.et_input_phone).text.contains("*")) {
                if (!findViewById<EditText>(R.id.et_input_phone).text.toString().isPhone()) {
                    ToastUtil.showToast(R.string.hint_phone_format_error_order)
                    return@setOnClickListener
                }
            }

            // This field is empty only when province, city and county are all empty.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_select_main_address).text.toString())) {
                ToastUtil.showToast(R.string.order_address_select_address)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_input_address_desc).text.toString()) or isAllBlankCharter(findViewById<EditText>(R.id.et_input_address_desc).text.toString())) {
                ToastUtil.showToast(R.string.order_address_input_address_desc)
                return@setOnClickListener
            }

            // Name, phone and detail come from the inputs, while the region parts come from the
            // fields the picker updates.
            val addressResultIntent = Intent()
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_USER_NAME, findViewById<EditText>(R.id.et_input_name).text.toString())
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_USER_PHONE, findViewById<EditText>(R.id.et_input_phone).text.toString())
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_PROVINCE, userAddressProvince)
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_CITY, userAddressCity)
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_COUNTY, userAddressCounty)
            addressResultIntent.putExtra(OrderConfirmActivity.SELECT_ADDRESS_DESC, findViewById<EditText>(R.id.et_input_address_desc).text.toString())

            setResult(Activity.RESULT_OK, addressResultIntent)
            finish()
        }
    }

    /**
     * getAreaJsonStr turns read failures into "", which lands in the else branch: a toast is shown
     * and the screen closes.
     */
    override fun initData() {
        if (TextUtils.isEmpty(areaDataStr)) {
            areaDataStr = getAreaJsonStr()!!
        }

        if (!TextUtils.isEmpty(areaDataStr)) {
            AreaDataParser.getInstance().setData(areaDataStr)
        } else {
            ToastUtil.showToast("省市区信息获取失败")
            finish()
        }
    }

    /**
     * Only the three region parts need this, since they feed StringBuffer; name, phone and detail
     * go straight to setText.
     */
    private fun checkNullStr() {
        if(userAddressProvince == null) {
            userAddressProvince = ""
        }
        if(userAddressCity == null) {
            userAddressCity = ""
        }
        if(userAddressCounty == null) {
            userAddressCounty = ""
        }
    }

    // 判断字符串是否全部为空格
    private fun isAllBlankCharter(str: String): Boolean {
        // "   " becomes "" and yields true, while "\t" stays unchanged and yields false.
        val realStr = str.replace(" ", "")
        return TextUtils.isEmpty(realStr)
    }

    /**
     * Reads assets/area/area.json through convertStreamToString. Any exception is printed and ""
     * is returned instead.
     */
    private fun getAreaJsonStr(): String? {
        try {
            val inputStream = assets.open("area/area.json")
            return convertStreamToString(inputStream)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return ""
    }

    /**
     * Assigned in initView from the phone clear-icon interval.
     */
    private lateinit var subscribe: Disposable

    override fun onDestroy() {
        // Disposed before super.onDestroy so the interval stops updating views of a destroyed
        // screen.
        subscribe.dispose()
        super.onDestroy()
    }
}
