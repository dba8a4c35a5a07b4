/*
 * Lets a logged-in user set a login password or skip this step. Skipping, or saving successfully,
 * opens MainActivity with no flags and finishes this screen. A TextWatcher updates the clear icon
 * and the button background as the user types. A tap checks isPassword and then calls setLoginPsd
 * with "setByUserIdWithoutVerifyCode" and the id from CustomApplication.userInfo, so userInfo must
 * already be set, as PsdLoginActivity does before opening this screen.
 */
package com.garvabex.parents.module.activity.account

import android.content.Intent
import android.support.v4.content.res.ResourcesCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.request.SetLoginPsdRequest
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_set_psd.*

class SetLoginPsdActivity : BaseStateActivity() {

    override fun initData() {

    }

    override fun initView() {
        // 跳过此步骤
        tv_step_next.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = 0
            }
            startActivity(intent)
            finish()
        }
        iv_clear.setOnClickListener {
            et_input_psd.text.clear()
        }

        // The TextWatcher reacts on every keystroke but changes only the background, never
        // isClickable, so an empty field still reaches the isPassword check below.
        et_input_psd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = s.toString()
                // INVISIBLE keeps the icon's layout space, so the field does not shift when the
                // icon appears.
                iv_clear.visibility = if (inputText.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                btn.background = if (inputText.isNotEmpty()) {
                    ResourcesCompat.getDrawable(resources, R.drawable.login_btn_bg_light, null)
                } else {
                    ResourcesCompat.getDrawable(resources, R.drawable.login_btn_bg_gray, null)
                }
            }
        })

        btn.setOnClickListener {
            // The trimmed value is both validated and sent, so leading and trailing spaces never
            // reach the request.
            val psd = et_input_psd.text.toString().trim()
            if (!psd.isPassword()) {
                showErrorView(true, getString(R.string.hint_psd_format_error))
                return@setOnClickListener
            }
            showErrorView(false)
            setLoginPsd(psd)

        }

    }

    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }


    private fun setLoginPsd(password: String) {
        // The user id comes from CustomApplication.userInfo, which is filled in at login.
        val observable = DataTransformUtil.transformData(RetrofitManager.service.setLoginPsd("setByUserIdWithoutVerifyCode",
            SetLoginPsdRequest(CustomApplication.userInfo.id, password = password)))
        // Only a success handler is passed. The toast, navigation and finish happen only after the
        // server accepts the password.
        SubscribeObserver.toSubscriber2(observable, {
            ToastUtil.showToast(getString(R.string.hint_set_psd_success))

            val intent = Intent(this, MainActivity::class.java).apply {
                flags = 0
            }
            startActivity(intent)
            finish()
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_set_psd
}
