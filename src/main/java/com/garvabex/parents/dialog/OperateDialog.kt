/*
 * Shows a home-page promotional popup built from a PopBean. It loads the popup's thumbnail and
 * resizes the image view to match the bitmap's proportions. Tapping the image routes to
 * androidUrl, or to noAppUrl when androidUrl is empty, and then cancels the dialog. The close icon
 * only cancels. Analytics events are logged on show, on each click, and on cancel or dismiss, and
 * several of them share the same params object carrying the popup id.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.utils.DealDoubleClickHelper.Companion.click
import com.garvabex.parents.extention.checkWWW
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.PopOptionHelper
import org.json.JSONObject

class OperateDialog(context: Context, private val operationInfo: PopBean) :
    BaseAlertDialog(context) {

    /**
     * Built once per dialog with openscreenId set to the popup id, then reused by the exposure,
     * active-popup click and close events.
     */
    private val params = JSONObject().put("openscreenId", operationInfo.id)
    override fun initView() {
        // Loads the thumbnail into iv_operate. Both listener callbacks return false, so the
        // listener only resizes the view and never takes over Glide's handling of the result.
        HtGlide.downloadImage(
            context,
            findViewById(R.id.iv_operate),
            operationInfo.thumbnail,
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves a failed load to Glide's default handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Keep the image's aspect ratio, falling back to 9:16 when no bitmap is given
                    val scale = (resource?.height ?: 16) / (resource?.width ?: 9).toFloat()
                    // The new height follows the view's current width: a 1080x1920 bitmap gives a
                    // scale of about 1.78, so a 600 px wide view gets a height of 1066. When the
                    // view lookup returns null, false is still returned.
                    return findViewById<ImageView>(R.id.iv_operate)?.run {
                        val layoutParams = this.layoutParams
                        layoutParams.height = (width * scale).toInt()
                        this.layoutParams = layoutParams
                        false
                    } ?: false
                }

            }
        )
        // With neither URL set, there is no navigation and no active-popup click event, but the
        // element click is still logged and the dialog is still cancelled.
        click(findViewById<ImageView>(R.id.iv_operate)) {
            val url =
                if (operationInfo.androidUrl.isNullOrEmpty()) operationInfo.noAppUrl else operationInfo.androidUrl
            if (!url.isNullOrEmpty()) {
                PopOptionHelper.jumpPageByRouter(url.checkWWW())
                StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_ACTIVE_POPUP_CLICK.eventName,params)
            }
            StatisticsUtil.track(EventParamEnum.ELEMENT_CLICK.eventName,
                JSONObject().put("page_name","main_page")
                    .put("block_name","首页运营弹窗")
                    .put("element_name","首页运营弹窗")
                    .put("resources_type","首页运营弹窗")
                    .put("resources_items",operationInfo.id)
                    .put("bannerId",operationInfo.id)
            )
            cancel()
        }
        // Logs the close button as its own element_name and cancels without navigating.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            StatisticsUtil.track(EventParamEnum.ELEMENT_CLICK.eventName,
                JSONObject().put("page_name","main_page")
                    .put("block_name","首页运营弹窗")
                    .put("element_name","关闭按钮")
                    .put("resources_type","首页运营弹窗")
                    .put("resources_items",operationInfo.id)
                    .put("bannerId",operationInfo.id)
            )
            cancel()
        }
    }


    /**
     * Exposure events are logged only after super.show() returns.
     */
    override fun show() {
        super.show()
        StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_ACTIVEPOPUP_EXPOSURE.eventName,params)
        StatisticsUtil.track(EventParamEnum.ELEMENT_SHOW.eventName,
            JSONObject().put("page_name","main_page")
                .put("block_name","首页运营弹窗")
                .put("element_name","首页运营弹窗")
                .put("resources_type","首页运营弹窗")
                .put("resources_items",operationInfo.id)
                .put("bannerId",operationInfo.id))
    }

    /**
     * Cancel and dismiss both log the same close event before delegating, so the close is recorded
     * on either path.
     */
    override fun cancel() {
        StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_ACTIVE_POPUP_CLOSE.eventName,params)
        super.cancel()
    }

    override fun dismiss() {
        StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_ACTIVE_POPUP_CLOSE.eventName,params)
        super.dismiss()
    }

    /**
     * Taps outside the popup do not close it.
     */
    override fun isCancelOnTouchOutSide(): Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_operate
}
