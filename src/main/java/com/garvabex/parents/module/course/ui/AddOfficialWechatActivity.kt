/*
 * Confirmation page for a bought course. initData uses courseName as the title and shows the name
 * and the time. A long press on the QR code opens an image dialog that offers saving it. The copy
 * row puts an account name on the clipboard, shows a toast and opens WeChat through WXManager.
 * Last, the quoted part of a hint string is drawn in orange.
 */
package com.garvabex.parents.module.course.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.sdk.WXManager
import org.json.JSONArray

class AddOfficialWechatActivity : BaseStateTitleActivity() {
    /**
     * courseName and courseTime are plain fields that are expected to be set before initData. If
     * they stay empty, the text shows only its fixed prefix.
     */
    @JvmField
    var courseName = ""
    @JvmField
    var courseTime = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_official_wx
    }

    override fun getTitleContent(): String {
        return ""
    }

    override fun initView() {
    }

    override fun initData() {
        //标题
        setTitleContent(courseName)
        findViewById<TextView>(R.id.tv_add_course_name).text =
            String.format("您已购买%s", courseName)
        findViewById<TextView>(R.id.tv_add_course_time).text =
            String.format("上课时间：%s", courseTime)
        // Returning true consumes the long press. The dialog gets an array whose only action is
        // "save".
        findViewById<ImageView>(R.id.iv_qrcode).setOnLongClickListener {
            var jObj = JSONArray()
            jObj.put("save")
            ImageOperateDialog(this, R.mipmap.qr_code, jObj).show()
            true
        }
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_copy_add_official_wx)) {
            val cmb: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label "Label" is only clipboard metadata. The copied text is the account name.
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    "示例公众号"
                )
            )
            ToastUtil.showToast(getString(R.string.toast_copy_success))
            WXManager.stepToWeChat(this)

        }
        //文字颜色调整
        // 用于高亮引号内文字的前景色 span
        class ColorSpan(color: Int) : ForegroundColorSpan(color)

        val spannableString = SpannableString(getString(R.string.hint_add_official_wx))
        val colorSpan = ColorSpan(
            ContextCompat.getColor(
                CustomApplication.context,
                R.color.color_FF6300
            )
        )
        // The span covers the opening quote through the closing quote, because the end index is
        // exclusive, hence the +1. For example, quotes at 3 and 8 colour indices 3 to 8. The hint
        // resource must contain both marks, with “ before ”.
        spannableString.setSpan(
            colorSpan,
            spannableString.indexOf("“"),
            spannableString.indexOf("”") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_add_info_tag).text = spannableString
    }
}
