/*
 * Shows when the phone number and the WeChat account were each registered. The values come from
 * the phone, phoneCtime and wxCtime extras.
 */
package com.garvabex.parents.module.account.ui.activity

import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 注册信息（/account/regist_info）：手机号与微信号各自的注册时间
 * 参数 phone、phoneCtime、wxCtime
 */
class AccountRegistInfoActivity : BaseStateTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_account_regist_info

    override fun getTitleContent(): String = getString(R.string.title_regist_info)

    override fun initView() {
        // A missing phone extra shows as an empty string.
        val phone = intent.getStringExtra("phone") ?: ""
        val phoneCtime = intent.getLongExtra("phoneCtime", 0L)
        val wxCtime = intent.getLongExtra("wxCtime", 0L)
        findViewById<TextView>(R.id.tv_regist_info_tag).text = getString(R.string.hint_regist_info_tag)
        findViewById<TextView>(R.id.tv_info_first).text = getString(R.string.hint_regist_info_phone, phone)
        findViewById<TextView>(R.id.tv_phone_regist_time).text = formatTime(phoneCtime)
        findViewById<TextView>(R.id.tv_info_second).text = getString(R.string.hint_regist_info_wx)
        findViewById<TextView>(R.id.tv_wx_regist_time).text = formatTime(wxCtime)
    }

    override fun initData() {
    }

    /**
     * Times are epoch milliseconds, which is what Date takes, and are formatted in the device time
     * zone. A missing time defaults to 0, so in UTC it shows 1970-01-01 00:00.
     */
    private fun formatTime(time: Long): String {
        return getString(R.string.hint_regist_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time)))
    }
}
