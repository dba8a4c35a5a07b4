/*
 * Shows a share dialog with a preview of the image at url. Each WeChat button dismisses the dialog
 * and reports an event name through actionConfirm. It then loads the image as a bitmap and passes
 * it to WebPageHelper.shareToWx, with scene argument 1 for the friend button and 0 for the moments
 * button.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.sdk.WXManager

/**
 * 分享 dialog
 */
class DialogLiveShare(context: Context,
                      private val url: String, private val actionConfirm: (String) -> Unit ) :BaseAlertDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_live_share

    override fun initView() {

        // Darkens the screen behind the dialog more strongly.
        window?.attributes?.dimAmount = 0.7f

        val ivShare = findViewById<ImageView>(R.id.iv_share)
        // A 12f corner radius; the placeholder shows until the image loads.
        HtGlide.loadRoundCornerImage(context,ivShare,url,12f,placeholder = R.mipmap.ic_share_image_place)


        this.findViewById<ImageView>(R.id.btn_share_close).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        //分享微信
        this.findViewById<LinearLayout>(R.id.btn_share_wx).setOnClickListener(View.OnClickListener {
            // The dialog closes before the image is fetched, so the share happens after it has
            // gone.
            dismiss()
            actionConfirm.invoke("jzd_live_share_wxhy_click")
            // On an error only dismiss is called, so nothing is shared.
            WebPageHelper.getBitmapObservable(url).subscribe({ bitmap ->
                val shareRes = WXManager.ShareImage(bitmap, "")
                WebPageHelper.shareToWx(1, shareRes)
                dismiss()
            }, {
                dismiss()
            })
        })

        //分享朋友圈
        this.findViewById<LinearLayout>(R.id.btn_share_py).setOnClickListener(View.OnClickListener {
            dismiss()
            actionConfirm.invoke("jzd_live_share_wxpyq_click")
            WebPageHelper.getBitmapObservable(url).subscribe({ bitmap ->
                val shareRes = WXManager.ShareImage(bitmap , "")
                WebPageHelper.shareToWx(0, shareRes)
                dismiss()
            }, {
                dismiss()
            })
        })

    }

    override fun isCancelOnTouchOutSide(): Boolean = true

}
