/*
 * A dialog, not closed by outside touches, that asks for the child's name and rejects a blank
 * entry. The name is posted as the nickname field of a JSON body to the user-info update request.
 * Success dismisses the dialog, while failure shows a toast and leaves it open; the close icon
 * logs a tracking event before dismissing.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.common.toast.HtToast
import com.garvabex.parents.module.guide.ui.GuideEditView
import com.garvabex.parents.module.guide.util.GuideBPUtil
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.widget.CustomerEditText
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 领取证书前补填孩子的真实姓名：提交后保存到用户信息
 */
class L1OverDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_l1_over

    override fun isCancelOnTouchOutSide(): Boolean = false

    private var disposable: Disposable? = null

    override fun initView() {
        // Disposing on dismiss drops any request still in flight, so its callbacks do not run
        // against a closed dialog.
        setOnDismissListener { disposable?.dispose() }
        // The text field sits inside the GuideEditView, so it is found in two steps.
        val nameEdit = findViewById<GuideEditView>(R.id.guide_name).findViewById<CustomerEditText>(R.id.guide_edit)
        nameEdit.setHint(R.string.guide_name_hint)
        findViewById<LinearLayout>(R.id.lin_commit).setOnClickListener {
            // Trimming makes a name of only spaces count as empty, so it is rejected with a toast.
            val name = nameEdit.text.toString().trim()
            if (name.isEmpty()) {
                HtToast.show(context, context.getString(R.string.guide_hint_name), Toast.LENGTH_SHORT, 18.0f)
                return@setOnClickListener
            }
            // The body is JSON such as {"nickname":"name"}, sent with the application/json UTF-8
            // media type.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    JSONObject().put("nickname", name).toString())
            // A second tap while a request is pending disposes the earlier one, so only the latest
            // submission's result reaches the callbacks.
            disposable?.dispose()
            disposable = SubscribeObserver.toSubscriber2(
                    DataTransformUtil.transformData(RetrofitManager.service.modUseInfo(requestBody = body)),
                    { dismiss() },
                    { _, _ ->
                        HtToast.show(context, context.getString(R.string.guide_save_failed), Toast.LENGTH_SHORT, 18.0f)
                    })
        }
        findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            // The close is logged through GuideBPUtil with the "l1_over" tag before the dialog is
            // dismissed.
            GuideBPUtil.certificationClose("l1_over")
            dismiss()
        }
    }
}
