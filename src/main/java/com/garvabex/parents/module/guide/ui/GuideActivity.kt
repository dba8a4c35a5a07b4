/*
 * Collects a name and a child nickname on a first-run screen, checks both, and sends them to the
 * presenter. Each edit in either field calls updateBtn, which sets the start button's background
 * and binds a new click handler that holds the filled-or-not state of that moment. An enabled
 * click runs btnAction, which checks the fields, calls updateInfo and shows progress. The
 * presenter then reports back through onUpdateInfoSuccess, which refreshes user info and closes
 * the screen after 2 seconds, or through onNetError. The skip link asks for confirmation and can
 * close the screen without saving.
 */
package com.garvabex.parents.module.guide.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.isContainChinese
import com.garvabex.parents.extention.isContainLetters
import com.garvabex.parents.extention.isContainMath
import com.garvabex.parents.extention.isContainSpecialChar
import com.garvabex.parents.common.toast.HtToast
import com.garvabex.parents.base.utils.InputFilterUtils
import com.garvabex.parents.common.toast.ImageToast
import com.garvabex.parents.dialog.DoubleButtonDialog
import com.garvabex.parents.module.guide.contract.GuideContract
import com.garvabex.parents.module.guide.presenter.GuidePresenter
import com.garvabex.parents.module.guide.util.GuideBPUtil
import com.garvabex.parents.pattern.BaseMvpActivityNoTitle
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.SoftKeyboardHelper
import com.garvabex.parents.widget.CustomerEditText
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.json.JSONObject

class GuideActivity : BaseMvpActivityNoTitle<GuidePresenter>(), TextWatcher, View.OnClickListener, GuideContract.View {
    /**
     * The name check runs first and shows its own toast on failure, and `&&` then skips the
     * nickname check. A nickname of only spaces enables the button but fails here with a toast.
     */
    var btnAction: () -> Unit = {
        if (checkNameInputIsRight() && checkNickNameInputIsRight()){
            //----------------宝宝信息请求
            var jsonObject = JSONObject()
            //宝宝昵称
            jsonObject.put("childNickname", findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).text.toString().trim())
            //真实姓名
            jsonObject.put("nickname", findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).text.toString().trim())
            // Progress stays on until the presenter calls onUpdateInfoSuccess or onNetError, and
            // both of them turn it off.
            mPresenter.updateInfo(jsonObject)
            setProgressState(true)
        }
    }


    override fun createPresenter(): GuidePresenter {
        return GuidePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rootView).setOnClickListener(this)
        findViewById<GuideEditView>(R.id.guide_name).findViewById<TextView>(R.id.guide_edit_label).setText("名称")
        //真实姓名
        findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).filters = arrayOf<InputFilter>(InputFilterUtils.LengthFilter(17), InputFilterUtils.OneSpaceOnly())
        findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).setHint(R.string.guide_name_hint)
        //孩子昵称
        findViewById<GuideEditView>(R.id.guide_nickname).findViewById<TextView>(R.id.guide_edit_label).setText(R.string.guide_nickname)
        findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).setHint(R.string.guide_nickname_hint)
        // Both fields register this activity as their TextWatcher, so every edit in either one
        // goes through afterTextChanged to updateBtn.
        findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).addTextChangedListener(this)
        // The nickname gets only a plain 21-character length filter, while the name field uses the
        // InputFilterUtils filters set above.
        findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(21)))
        findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).addTextChangedListener(this)

        // GuideBPUtil.skip is recorded before the dialog opens. "继续填写" only dismisses the dialog.
        // "不填写" dismisses it, records skip_no and finishes without sending anything.
        DealDoubleClickHelper.click(findViewById<TextView>(R.id.btnJump)) {
            GuideBPUtil.skip()
            DoubleButtonDialog(this, "温馨提示",
                    "为保证学习中编程证书的顺利发放，请继续填写个人信息！", "继续填写", "不填写", false,
                    { dialogInterface ->
                        GuideBPUtil.skip_continue()
                        dialogInterface?.dismiss()
                    },
                    { dialogInterface ->
                        dialogInterface?.dismiss()
                        GuideBPUtil.skip_no()
                        finish()
                    }
            ).show()
        }
    }

    override fun initData() {
        // Entry 4 of the app-wide onceShowConfig is set to 1, and the array is then assigned back
        // through the property's setter.
        val onceShowConfig = CustomApplication.onceShowConfig
        onceShowConfig[4] = 1
        CustomApplication.onceShowConfig = onceShowConfig
        // Runs once at start so the button has its background and click handler before any typing.
        updateBtn()
        GuideBPUtil.pageOnload()
    }

    //保存宝宝信息成功
    override fun onUpdateInfoSuccess() {
        setProgressState(false)
        // Fetches user info; the empty callback in getUserInfo means the result is not used here.
        getUserInfo()
        ImageToast.shortImageToast(R.string.guide_save_success, R.mipmap.ic_save_success)
        // Finishing is posted 2000 ms later on the name field's view, so the success toast is
        // shown before the screen closes.
        findViewById<GuideEditView>(R.id.guide_name).postDelayed(Runnable {
            this@GuideActivity.finish()
        }, 2000)
    }

    private fun getUserInfo() {
        val flowable = DataTransformUtil.transformData(
                RetrofitManager.getService().getUserInfo())
        // Subscribes with an empty handler, so the response is ignored by this activity.
        SubscribeObserver.toSubscriber2(flowable, {})
    }

    /**
     * Every failure, whatever its netType or errCode, clears progress and shows the same
     * save-failed toast.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setProgressState(false)
        HtToast.show(applicationContext,
                getString(R.string.guide_save_failed), Toast.LENGTH_SHORT, 18.0f)
    }

    override fun afterTextChanged(editable: Editable?) {
        updateBtn()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * The click handler is bound again on every call and holds the flag computed at that moment.
     * For example, name "ab" with an empty nickname gives flag false, so the button is grey and a
     * click shows the nickname hint. Typing one nickname character calls this again and binds a
     * handler with flag true. The length is the raw length, so a field holding only spaces counts
     * as filled.
     */
    fun updateBtn() {
        var flag = false
        if (findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).length() > 0
                && findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).length() > 0) {
            flag = true
        }
        findViewById<Button>(R.id.btnGuideStart).setBackgroundResource(if (flag) R.drawable.confirm_corner_bg else R.drawable.confirm_corner_disable_bg)
        DealDoubleClickHelper.click(findViewById<Button>(R.id.btnGuideStart)) {
            // An enabled click goes through the full checks in btnAction. A disabled click reports
            // only the first empty field, checking the name before the nickname.
            if (flag) {
                btnAction.invoke()
            } else if (findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).length() == 0) {
                HtToast.show(applicationContext,
                        getString(R.string.guide_hint_name), Toast.LENGTH_SHORT, 18.0f)
            } else if (findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).length() == 0) {
                HtToast.show(applicationContext,
                        getString(R.string.guide_hint_nickname), Toast.LENGTH_SHORT, 18.0f)
            }
        }
    }

    /**
     * Checks the trimmed name in this order: empty, isContainSpecialChar, isContainMath, then both
     * isContainChinese and isContainLetters true, then Chinese-only and containing ".", then
     * Chinese-only and longer than 8. Every rejection shows a toast and returns false. A name
     * where isContainChinese is false gets no length check here, only the input filter.
     */
    private fun checkNameInputIsRight(): Boolean {
        val kidName: String = findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit).text.toString().trim()
        if (kidName.isEmpty()) {
            HtToast.show(applicationContext,
                    getString(R.string.guide_hint_name), Toast.LENGTH_SHORT, 18.0f)
            return false
        }
        if (kidName.isContainSpecialChar()) {
            HtToast.show(applicationContext,
                    "仅支持纯中文或纯英文姓名，请重新输入", Toast.LENGTH_SHORT, 18.0f)
            return false
        }
        if (kidName.isContainMath()) {
            HtToast.show(applicationContext,
                    "仅支持纯中文或纯英文姓名，请重新输入", Toast.LENGTH_SHORT, 18.0f)
            return false
        }
        //1.不能同时存在中英文
        if (!(kidName.isContainChinese() and kidName.isContainLetters())) {
            //2.如果全中文，不能包含 点
            if (!(kidName.isContainChinese() and !kidName.isContainLetters() and kidName.contains("."))) {
                // For example, a Chinese-only name of 9 characters passes the two checks above but
                // fails here, because length counts characters after trimming.
                if ((kidName.isContainChinese() and !kidName.isContainLetters())and (kidName.length>8)) {
                    HtToast.show(applicationContext,
                            "姓名最多不超过8个汉字", Toast.LENGTH_SHORT, 18.0f)
                    return false
                }
                return true
            } else {
                HtToast.show(applicationContext,
                        "仅支持纯中文或纯英文姓名，请重新输入", Toast.LENGTH_SHORT, 18.0f)
            }
        } else {
            HtToast.show(applicationContext,
                    "仅支持纯中文或纯英文姓名，请重新输入", Toast.LENGTH_SHORT, 18.0f)
        }
        // Reached only after one of the two else branches has shown its toast.
        return false
    }

    /** 检查昵称输入*/
    private fun checkNickNameInputIsRight(): Boolean {
        val nickName: String = findViewById<GuideEditView>(R.id.guide_nickname).findViewById<CustomerEditText>(R.id.guide_edit).text.toString().trim()
        // The only check on the nickname is that it is not empty after trimming. The 21-character
        // filter limits its content.
        return if (nickName.isEmpty()) {
            HtToast.show(applicationContext,
                    getString(R.string.guide_hint_nickname), Toast.LENGTH_SHORT, 18.0f)
            false
        } else true
    }

    override fun onClick(v: View?) {
        // Tapping the root layout hides the soft keyboard. Every click, whatever the view, is
        // passed to trackViewOnClick.
        if (v == findViewById<RelativeLayout>(R.id.rootView)) {
            SoftKeyboardHelper.hideSoftKeyboardOnAct(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
