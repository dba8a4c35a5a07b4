package com.garvabex.parents.module.account.ui.quhao

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AddQuhaoHelper(val context: Context, val lyt_area_code: View,
                     val area_code: TextView, val area_code_arrow: ImageView,
                     val et_input: EditText, val defaultCountryCode: CountryCode?, val selecedCallBack : ISelectCallBack) {
    var countryCodeArr: List<CountryCode>? = null
    var areaCodePopWindow: PopupWindow? = null
    var areaCodeList: AreaCodeList? = null
    var showAreaCodeSpinner = false
    var countryCode: CountryCode? = null
    init {
        initEmptyCountryList()
        getCountryCodes()
    }

    private fun initEmptyCountryList() {
        var data: MutableList<CountryCode> = java.util.ArrayList()
        if (defaultCountryCode != null) {
            data.add(defaultCountryCode)
        } else {
            data.add(CustomApplication.defaultCountryCode)
        }
        countryCodeArr = data
        var x = data.get(0)
        chooseOne(x)
        areaCodeList = AreaCodeList(context, this, object : AreaCodeList.OnItemSelectedInterface {
            override fun onItemSelected(view: View, data: CountryCode, position: Int) {
                chooseOne(data)
                areaCodePopWindow?.dismiss()
                showAreaCodeSpinner = false
                area_code_arrow?.setImageResource(R.mipmap.ic_spinner_down_arrow)
            }
        })
        lyt_area_code?.setOnClickListener { view ->
            showAreaCodeSpinner = true
            area_code_arrow?.setImageResource(R.mipmap.ic_spinner_up_arrow)
            showPopWindow()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun setDefaultCountry(defaultCountry : CountryCode?){
        if (defaultCountry != null){
            chooseOne(defaultCountry)
        }
    }

    fun verifyInput() : Boolean {
        if (countryCode != null && countryCode!!.verify(et_input.text.toString())) {
            return true
        }
        return false
    }

    private fun showPopWindow() {
        if (areaCodePopWindow?.isShowing == true) {
            return
        }
        if (areaCodePopWindow == null) {
            areaCodePopWindow = PopupWindow(areaCodeList, dip2px(218f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(context.resources.getDrawable(R.mipmap.spinner_bg))//设置背景图片
                isFocusable = true
                isOutsideTouchable = true
                //退出监听
                setOnDismissListener {
                    showAreaCodeSpinner = false
                    area_code_arrow?.setImageResource(R.mipmap.ic_spinner_down_arrow)
                }
            }
        }
        //设置数据
        areaCodeList?.adapter?.updateView(countryCodeArr)
        areaCodePopWindow?.showAsDropDown(lyt_area_code, -30, -10)
    }

    private fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun updatePhoneRegular() {
        if (countryCode != null && countryCode!!.isChina()) {
            if (et_input != null)
                et_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        } else {
            if (et_input != null)
                et_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        }
    }

    private fun chooseOne(data: CountryCode) {
        //在 area_code 的消息队列中更新所选区号
        area_code.post {
            countryCode = data
            updatePhoneRegular()
            area_code?.let {
                area_code.text = "+" + countryCode?.code
            }
            selecedCallBack.choose(data)
        }
    }

    private fun getCountryCodes(){
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getCountryCodes()),
            { data -> countryCodeArr = data.get() }
        )
    }
}
