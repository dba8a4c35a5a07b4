/*
 * Shows a blocking dialog that explains which runtime permissions are still missing and then asks
 * for them through RxPermissions. Callers first run isAllGranted to fill the shared
 * refusePermissions list, may call setUploadHaiBao, then call check, which either runs
 * acceptAction at once or shows the dialog. initView fills the layout from refusePermissions and
 * the permissionsMap texts and wires the two buttons. Confirm requests the missing permissions and
 * routes the outcome to acceptAction or refuseAction, while cancel goes straight to refuseAction.
 */
package com.garvabex.parents.dialog

import android.Manifest
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garvabex.data_track.aspect.HTAutoTrackHelper
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.data.PermissionBean
import com.garvabex.parents.base.widget.JustifyTextView
import com.tbruyelle.rxpermissions2.RxPermissions

class ShowPermissionsDialog(
    private val activity: FragmentActivity,
    private val acceptAction: () -> Unit,
    private val refuseAction: () -> Unit
) : BaseAlertDialog(activity) {
    /**
     * Maps a permission string to the title and description shown for it; both storage permissions
     * point at the same read/write strings, so either key yields identical text.
     */
    private var permissionsMap: HashMap<String, PermissionBean>
    /**
     * Permissions found not granted by the latest isAllGranted call, in the order they were
     * passed; it drives both the layout choice and the later request.
     */
    private var refusePermissions: MutableList<String>
    /**
     * Defaults to true; when false, the multi-permission branches replace the title, and in most
     * branches the phone description, with fixed alternate text.
     */
    private var isUploadHaiBao:Boolean
    init {
        permissionsMap = hashMapOf( //permission ，title,desc
            Manifest.permission.CAMERA
                    to PermissionBean(
                CustomApplication.context.getString(R.string.dialog_single_tips_permission_camera),
                CustomApplication.context.getString(R.string.dialog_single_tips_camera_desc)),
            Manifest.permission.READ_EXTERNAL_STORAGE to PermissionBean(
                CustomApplication.context.getString(R.string.dialog_single_tips_permission_read_write),
                CustomApplication.context.getString(R.string.dialog_single_tips_read_write_desc)
            ),
            Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionBean(
                CustomApplication.context.getString(R.string.dialog_single_tips_permission_read_write),
                CustomApplication.context.getString(R.string.dialog_single_tips_read_write_desc)
            ),
            Manifest.permission.CALL_PHONE to PermissionBean(
                CustomApplication.context.getString(R.string.dialog_single_tips_permission_call_phone),
                CustomApplication.context.getString(R.string.dialog_single_tips_call_phone_desc)
            ),
            Manifest.permission.READ_PHONE_STATE to PermissionBean(
                CustomApplication.context.getString(R.string.dialog_single_tips_permission_read_phone),
                CustomApplication.context.getString(R.string.dialog_single_tips_read_phone_desc)
            )
        )
        refusePermissions = mutableListOf()
        isUploadHaiBao = true
    }

    override fun initView() {
        getPermissionTitleDesc()
        // Cancel dismisses first and then reports refusal, so the caller never sees the dialog
        // still open.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            refuseAction()
            HTAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Only the permissions collected in refusePermissions are requested, not every key of
            // permissionsMap.
            requestPermissions()
            dismiss()
            HTAutoTrackHelper.trackViewOnClick(it)
        }
        // Together with isCancelOnTouchOutSide and setCancelable, this leaves the two buttons as
        // the only way out of the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        LogUtils.e("dialog initview")
    }

    /**
     * Returns this so it can be chained between isAllGranted and check.
     */
    fun setUploadHaiBao(isUploadHaiBao:Boolean):ShowPermissionsDialog{
        this.isUploadHaiBao =isUploadHaiBao
        return this
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    private fun getPermissionTitleDesc() {
        if (activity == null){
            dismiss()
            refuseAction()
            return
        }
        // With nothing refused there is nothing to explain, so the dialog closes itself and
        // reports refusal rather than acceptance.
        if (refusePermissions.isEmpty()) {
            dismiss()
            refuseAction()
            return
        }
        // Picks the single or multi permission layout depending on how many permissions were refused
        for (item in refusePermissions) {
            // The branch depends only on the list size, so every pass of the loop takes the same
            // branch; in the single-layout cases the last item's texts are what remain.
            when (refusePermissions.size) {
                1 -> {
                    val permissionBean = permissionsMap[item]
                    findViewById<TextView>(R.id.tv_permission_single_name).text = permissionBean?.title.toString()
                    findViewById<TextView>(R.id.tv_permission_single_desc).text = permissionBean?.desc.toString()
                }
                // Two refused permissions use the single layout only when they are exactly the
                // read/write storage pair; any other pair switches to the multi layout with the
                // camera and phone rows.
                2 -> {
                    if (!refusePermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || !refusePermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                        findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                        if (!isUploadHaiBao){
                            findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text = "为了向您提供上传截图和分享功能，“星光学堂”需要获取您的下列权限："
                            findViewById<TextView>(R.id.tv_phone_desc).text = "为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                        }
                        findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                        findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                    } else {
                        // For the storage pair both keys map to the same strings, so e.g.
                        // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] shows one read/write
                        // entry.
                        val permissionBean = permissionsMap[item]
                        findViewById<TextView>(R.id.tv_permission_single_name).text = permissionBean?.title.toString()
                        findViewById<TextView>(R.id.tv_permission_single_desc).text = permissionBean?.desc.toString()
                    }
                }
                3 -> {
                    findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                    findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                    // For three refused permissions that include both storage ones, the third
                    // decides the rows: READ_PHONE_STATE adds the phone row, anything else adds
                    // the camera row.
                    if (refusePermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && refusePermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))  {
                        if (refusePermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                            if (!isUploadHaiBao){
                                findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text = "为了向您提供上传截图和分享功能，“星光学堂”需要获取您的下列权限："
                                findViewById<TextView>(R.id.tv_phone_desc).text = "为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                            }
                            findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                            findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                        } else {
                            if (!isUploadHaiBao){
                                findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text = "为了向您提供上传截图和分享功能，“星光学堂”需要获取您的下列权限："
                            }
                            findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                            findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                        }
                    }
                }
                // Four refused permissions show the camera, read/write and phone rows together.
                4 -> {
                    findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                    findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                    if (!isUploadHaiBao){
                        findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text = "为了向您提供上传截图和分享功能，“星光学堂”需要获取您的下列权限："
                        findViewById<TextView>(R.id.tv_phone_desc).text = "为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                    }
                    findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                    findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                    findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                }
                else -> {}
            }
        }
    }

    fun isAllGranted(vararg permissions: String): ShowPermissionsDialog {
        if (activity == null)return this
        // An empty call leaves the previous refusePermissions untouched instead of clearing it.
        if (permissions.isNotEmpty()) {
            refusePermissions.clear()
            permissions.forEach {
                // Each permission not reported as granted is appended, so duplicates passed in are
                // kept twice.
                if (!RxPermissions(activity).isGranted(activity,it)) refusePermissions.add(it)
            }
        }
        return this
    }

    private fun requestPermissions() {
        if (activity == null){
            refuseAction()
            return
        }
            RxPermissions(activity)
                .request(*refusePermissions.toTypedArray())
                .subscribe({
                    if (it) {
                        acceptAction()
                    }else{
                        refuseAction()
                    }
                }, {
                    // On an error neither acceptAction nor refuseAction runs, so the caller gets
                    // no callback.
                    it.printStackTrace()
                })
    }

    override fun getLayoutId(): Int = R.layout.dialog_single_tips

    fun check(){
       // Depends on isAllGranted having been called first; otherwise the list is empty and
       // acceptAction runs without any check.
       if (refusePermissions.isEmpty()){
           acceptAction.invoke()
       }else{
           show()
       }
    }
}
