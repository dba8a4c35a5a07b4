/*
 * Shows a declaration dialog that the user cannot close by tapping outside or pressing back. Its
 * body is the bean's content split on a marker, with each agreement title placed between the
 * pieces as a coloured, clickable link. Confirm runs confirmAction and closes the dialog. Cancel
 * opens DialogUseHint, whose first callback confirms the same way and whose second closes this
 * dialog and finishes the hosting Activity. Link clicks open the URL either in the browser or on
 * the in-app web page route, depending on the channel.
 */
package com.garvabex.parents.dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.DeclareBean
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.WebJumpUtil
import kotlinx.android.synthetic.main.dialog_declare.*

class DeclareDialog(
    val contexts: Context,
    private val declareBean: DeclareBean,
    private val confirmAction: () -> Unit) : BaseAlertDialog(contexts) {


    override fun getLayoutId(): Int = R.layout.dialog_declare
    override fun isCancelOnTouchOutSide(): Boolean = false

    // Marker in the content text; each occurrence is the slot for the next agreement title.
    private val splitTag = "%s"


    override fun initView() {
        tv_title.text = declareBean.title
        //按 splitTag 拆分正文，依次与 agreements 拼接
        val list = declareBean.content.split(splitTag)
        val builder = SpannableStringBuilder()
        // Example: content "A%sB%sC" splits into ["A","B","C"], and with two agreements the result
        // is A+title0+B+title1+C. The last piece has no agreement after it. Agreements beyond the
        // number of slots are never shown.
        list.indices.forEach { index ->
            //把文字转成本地文字颜色
            SpannableString(list[index]).apply {
                // The span covers the whole piece; a piece is empty when the content starts or
                // ends with the marker.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)),
                    0,
                    list[index].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                builder.append(this)
            }
            //判断索引
            if (index < declareBean.agreements.size) {
                SpannableString(declareBean.agreements[index].title).apply {
                    // The link span covers the full title and carries that agreement's URL.
                    setSpan(ClickSpan(declareBean.agreements[index].url, R.color.color_FF8134),
                        0,
                        declareBean.agreements[index].title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    builder.append(this)

                }
            }

        }
        // The text is set only after every piece and title has been appended.
        tv_declare_content.text = builder
        //必须设置这个属性，否则无法跳转到超链接网页
        tv_declare_content.movementMethod = LinkMovementMethod.getInstance()

        //取消按钮
        tv_cancel.setOnClickListener {
            // The first callback confirms as the confirm button does; the second closes and
            // finishes the host, which assumes contexts is an Activity.
            DialogUseHint(context, declareBean, {
                confirmAction.invoke()
                this.dismiss()
            }, {
                this.dismiss()
                (contexts as Activity).finish()
            }).show()
        }
        //确认按钮
        tv_confirm.setOnClickListener {
            confirmAction.invoke()
            this.dismiss()
        }

        // Together with isCancelOnTouchOutSide, this leaves only the two buttons able to close the
        // dialog.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }


    // Inner class, so it can read the dialog's context and ownerActivity.
    inner class ClickSpan(val path: String, private val colorResource: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            // When the channel matches this value, the URL is handed to the external browser
            // instead of the in-app route.
            if (AppParamsImpl.get().p.channel() == "app_bubugao") {
                WebJumpUtil.jumpToBrowser(AppParamsImpl.get().p.context(), path)
            } else {
                // Falls back to CustomApplication.topActivity when ownerActivity was not set on
                // this dialog.
                val weakReference = ownerActivity ?: CustomApplication.topActivity
                RouterEnter(weakReference).build("/web/details")
                    .push(hashMapOf(Pair("commonParams",
                        WebCommonParam(path, true))))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Replaces the colour applied by super with the given resource and removes the default
            // link underline.
            ds.color = ContextCompat.getColor(context, colorResource)
            ds.isUnderlineText = false
        }

    }

}
