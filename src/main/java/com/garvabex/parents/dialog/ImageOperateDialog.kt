/*
 * Shows a bottom-style popup that can save or share an image, and reports save results back to a
 * web page when a WebView is given. Which buttons become visible depends on the `actions` array.
 * Both paths first turn `image` into a bitmap through `WebPageHelper.getBitmapObservable`. Sharing
 * then opens a `ShareDialog`. Saving first asks for the storage read/write permissions, then
 * writes the bitmap with `ImageSaveHelper`. Any touch on the dialog closes it.
 */
package com.garvabex.parents.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.utils.DealDoubleClickHelper.Companion.click
import com.garvabex.parents.base.permission.ShowPermissionsDialog
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.hybrid.LoadWebJsController
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.utils.ImageSaveHelper
import org.json.JSONArray
import org.json.JSONObject

class ImageOperateDialog(context: Context, private val image: Any, val actions: JSONArray, val webview: WebView? = null) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_operate
    }

    override fun initView() {
        // Only the entries "save" and "share" change visibility; any other string is ignored, and
        // duplicates just set VISIBLE again.
        for (i in 0 until actions.length()) {
            val action = actions.getString(i)
            if (action == "save") {
                findViewById<Button>(R.id.btn_save_img).visibility = View.VISIBLE
            } else if (action == "share") {
                findViewById<Button>(R.id.btn_share_img).visibility = View.VISIBLE
            }
        }
        click(findViewById<Button>(R.id.btn_share_img)) {
            WebPageHelper.getBitmapObservable(image)
                    .subscribe({ img ->
                        val shareImg = WXManager.ShareImage(img, "")
                        // The group option passes 0 and the single option passes 1 to `shareToWx`,
                        // both using the same `shareImg`.
                        ShareDialog(context, onShareGroup = {
                            WebPageHelper.shareToWx(0, shareImg)
                        }, onShareSingle = {
                            WebPageHelper.shareToWx(1, shareImg)
                        }).show()
                        // This dialog closes as soon as the share dialog is shown, so the share
                        // dialog stays up on its own.
                        cancel()
                    }, {
                        // If the bitmap cannot be produced, the dialog just closes without any
                        // message.
                        cancel()
                    })
        }

        click(findViewById<Button>(R.id.btn_save_img)) {
            // Fall back to the top activity when the dialog has no FragmentActivity owner
            var activity: Activity? = ownerActivity
            if (activity !is FragmentActivity) {
                activity = CustomApplication.topActivity
            }
            activity?.let {
                // This second check is needed because `topActivity` may also fail to be a
                // FragmentActivity; in that case the click does nothing.
                if (activity !is FragmentActivity) {
                    return@click
                }
                ShowPermissionsDialog(activity,
                        acceptAction = {
                            WebPageHelper.getBitmapObservable(image)
                                    .map { bitmap -> ImageSaveHelper.saveBitmap(bitmap) }
                                    .subscribe({ _ ->
                                        handleImageCallback(true)
                                        // The success toast reuses the QR-code save string.
                                        ToastUtil.showToast(context.getString(R.string.toast_qrcode_save_success))
                                        cancel()
                                    }, {
                                        // Save failures are reported to the page with state
                                        // "failure" and code 500, and no toast is shown.
                                        handleImageCallback(false)
                                        cancel()
                                    })
                        },
                        refuseAction = {
                            handleImageCallback(false)
                            ToastUtil.showToast("保存图片需要授权读取权限才能操作")
                        }).isAllGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).check()
            }
        }

    }

    private fun handleImageCallback(success: Boolean) {
        // Without a WebView, the result goes nowhere.
        if (webview == null) return
        val options = JSONObject()
        options.put("action", "save")
        if (success) {
            options.put("state", "success")
        } else {
            options.put("state", "failure")
        }
        // The message id is the current time in milliseconds, and the code is 200 on success or
        // 500 on failure.
        LoadWebJsController.notifyMessageToH5(System.currentTimeMillis().toString(), "handleImageCallback", "View", options, if (success) 200 else 500, webview)
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    /**
     * Every touch event that reaches the dialog cancels it first, then passes on to the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancel()
        return super.onTouchEvent(event)
    }
}
