/*
 * Shows the account settings screen. initView binds eight rows to numeric type codes, and
 * setOnClickListener maps each code to an action inside DealDoubleClickUtils.click. The actions
 * open the login-account and password screens, show a hint dialog, open a web page for the current
 * user, go to the app store, clear the cache, flip eyeToggleFlag, or log out after a confirmation
 * dialog. initData fills the cache-size label once, and clearing the cache overwrites that label
 * directly.
 */
package com.garvabex.parents.module.activity.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.constant.Constants
import com.garvabex.parents.dialog.HintDialog
import com.garvabex.parents.dialog.LogoutDialog
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.module.activity.account.ModLoginAccountActivity
import com.garvabex.parents.module.activity.account.ModLoginPsdActivity
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.utils.CacheDataHelper
import com.garvabex.parents.utils.DealDoubleClickUtils
import com.garvabex.parents.utils.PreferenceHelper
import com.garvabex.parents.utils.SystemHelper
import com.garvabex.parents.utils.ToastUtil
import org.jetbrains.anko.startActivity

/**
 * desc 帐号设置
 */
class SettingActivity : BaseStateTitleActivity() {
    override fun getTitleContent(): String = getString(R.string.title_setting)

    override fun initView() {
        setOnClickListener(findViewById(R.id.lin_mod_phone), 1)
        setOnClickListener(findViewById(R.id.lin_mod_psd), 2)
        setOnClickListener(findViewById(R.id.lin_wei_login), 3)
        setOnClickListener(findViewById(R.id.lin_about_us), 4)
        setOnClickListener(findViewById(R.id.lin_logout), 5)
        setOnClickListener(findViewById(R.id.lin_eye_model), 6)
        setOnClickListener(findViewById(R.id.lin_clear_cache), 7)
        setOnClickListener(findViewById(R.id.lin_add_remark), 8)
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initData() {
        // Shows the size string exactly as CacheDataHelper.getTotalCacheSize returns it. It is
        // read only here, not refreshed later.
        findViewById<TextView>(R.id.tv_cache_memory).text = CacheDataHelper.getTotalCacheSize(this)
    }

    private fun setOnClickListener(v: View, type: Int) {
        DealDoubleClickUtils.click(v) {
            when (type) {
                1 -> startActivity<ModLoginAccountActivity>()
                2 -> startActivity<ModLoginPsdActivity>()
                3 -> {
                    HintDialog(this, "如果绑定的不是购课微信，请退出登录后使用购课微信登录").show()
                }
                // The page address is the configured base URL with the current user's id appended,
                // passed to WebCommonParam with false.
                4 -> WebDetailActivity.startWebDetailActivity(
                    this,
                    WebCommonParam(Constants.ConfigConstant.URL_USER_SELL_SERVER + CustomApplication.userInfo.id, false)
                )
                5 -> {
                    // Nothing is cleared until the dialog's callback runs. The callback then
                    // removes the stored login token and user info before returning to
                    // MainActivity.
                    LogoutDialog(this) {
                        PreferenceHelper.clearPreference("user_login_token")
                        PreferenceHelper.clearPreference("user_info_content")
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(0)
                        startActivity(intent)
                        finish()
                    }.show()
                }
                6 -> {
                    // The flag is flipped first and its new value is passed on, so each click
                    // alternates the mode.
                    eyeToggleFlag = !eyeToggleFlag
                    eyeSaveModelToggle(eyeToggleFlag)
                }
                7 ->{
                    CacheDataHelper.clearAllCache(this)
                    ToastUtil.showToast("缓存已清除")
                    // Sets "0M" directly instead of asking CacheDataHelper for the new size.
                    findViewById<TextView>(R.id.tv_cache_memory).text = "0M"
                }
                8 -> SystemHelper.stepToAppStore(this)
            }
        }
    }
}
