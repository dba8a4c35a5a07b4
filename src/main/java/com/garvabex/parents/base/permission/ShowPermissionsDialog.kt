/*
 * Shows an explanation of which runtime permissions are still missing, then requests them through
 * RxPermissions. A caller first calls isAllGranted to fill refusePermissions with the permissions
 * not yet granted, can call setUploadHaiBao, then calls check. check runs acceptAction at once
 * when nothing is missing, and otherwise shows the dialog. initView picks the single or multi
 * layout from how many permissions are missing. The confirm button requests them, and the result
 * goes to acceptAction, a settings toast, or refuseAction; the order matters because
 * refusePermissions starts empty.
 */
package com.garvabex.parents.base.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.example.base.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.base.widget.JustifyTextView
import com.garvabex.parents.net.bean.data.PermissionBean
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 功能描述：统一的权限弹窗 -- 支持单个权限申请，多个权限申请
 */
class ShowPermissionsDialog(
    activity: FragmentActivity,
    private val acceptAction: () -> Unit,
    private val refuseAction: () -> Unit
) : BaseAlertDialog(activity) {
    /**
     * Kept nullable; every method that uses it falls back to dismissing and/or refuseAction when
     * it is null.
     */
    private val activity: FragmentActivity? = activity
    /**
     * Title and description shown in the single-permission layout; read and write storage share
     * the same strings, so either key gives identical text.
     */
    private val permissionsMap: java.util.HashMap<String, PermissionBean> = hashMapOf(
        Manifest.permission.CAMERA to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_camera),
            context.getString(R.string.dialog_single_tips_camera_desc)
        ),
        Manifest.permission.READ_EXTERNAL_STORAGE to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_read_write),
            context.getString(R.string.dialog_single_tips_read_write_desc)
        ),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_read_write),
            context.getString(R.string.dialog_single_tips_read_write_desc)
        ),
        Manifest.permission.CALL_PHONE to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_call_phone),
            context.getString(R.string.dialog_single_tips_call_phone_desc)
        ),
        Manifest.permission.READ_PHONE_STATE to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_read_phone),
            context.getString(R.string.dialog_single_tips_read_phone_desc)
        ),
        Manifest.permission.RECORD_AUDIO to PermissionBean(
            context.getString(R.string.dialog_single_tips_permission_record_audio),
            context.getString(R.string.dialog_single_tips_record_audio_desc)
        )
    )

    //未同意的权限
    private val refusePermissions = mutableListOf<String>()

    //是否是海报上传场景
    private var isUploadHaiBao = true

    /**
     * Layout holding both the single-permission block and the multi-permission rows that
     * getPermissionTitleDesc toggles.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_permission
    }

    /**
     * Texts are filled before the buttons are wired. Cancel and outside touch are disabled, so
     * only the two buttons close the dialog.
     */
    override fun initView() {
        getPermissionTitleDesc()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            refuseAction.invoke()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The request is started before dismiss; its result arrives later through the
            // subscription in requestPermissions.
            requestPermissions()
            dismiss()

        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        LogUtils.e("dialog initview")
    }

    /**
     * Builder-style setter. When false, the multi-permission title and phone description are
     * replaced with the screenshot-upload wording; the default true keeps the layout's own text.
     */
    fun setUploadHaiBao(isUploadHaiBao:Boolean):ShowPermissionsDialog{
        this.isUploadHaiBao = isUploadHaiBao
        return this
    }

    /**
     * 获取展示的未授权权限的具体权限文案
     */
    private fun getPermissionTitleDesc() {
        // The layout is chosen by the number of missing entries. For example, [CAMERA] shows the
        // single block with the camera strings. [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]
        // also uses the single block with the storage strings, and any other pair shows the camera
        // and phone rows.
        activity?.let {
            // With nothing missing there is nothing to explain, so the dialog closes and the
            // refuse path runs.
            if (refusePermissions.isNullOrEmpty()) {
                dismiss()
                refuseAction.invoke()
                return
            }
            // Apart from the single-block lookup, each pass repeats the same work because the
            // branches test only the list size. For the storage pair, both passes write the same
            // text.
            for (permission in refusePermissions) {
                if (refusePermissions.size == 1) {
                    //单个权限
                    val permissionsTitle: PermissionBean? = permissionsMap[permission]
                    findViewById<TextView>(R.id.tv_permission_single_name).text =
                        permissionsTitle?.title.toString()
                    findViewById<TextView>(R.id.tv_permission_single_desc).text =
                        permissionsTitle?.desc.toString()
                    continue
                } else if (refusePermissions.size == 2) {
                    // Both storage permissions count as one user-facing permission, so this pair
                    // stays on the single layout.
                    if(refusePermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && refusePermissions.contains(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ){
                        //传入的2个权限合起来是一个权限内容，那就用单个权限显示了
                        val permissionsTitle: PermissionBean? = permissionsMap[permission]
                        findViewById<TextView>(R.id.tv_permission_single_name).text =
                            permissionsTitle?.title.toString()
                        findViewById<TextView>(R.id.tv_permission_single_desc).text =
                            permissionsTitle?.desc.toString()
                        continue
                    }
                    //两个不同权限：相机 + 电话
                    findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                    findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                    if(!isUploadHaiBao){
                        findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text="为了向您提供上传截图和分享功能，“示例应用”需要获取您的下列权限："
                        findViewById<TextView>(R.id.tv_phone_desc).text="为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                    }
                    findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                    findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                }
                else if (refusePermissions.size == 3) {
                    //3个权限
                    findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                    findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                    // A three-entry list gets rows only when both storage permissions are present.
                    // READ_PHONE_STATE then selects storage plus phone; otherwise storage plus
                    // camera is shown. For example, [READ, WRITE, CAMERA] shows the camera and
                    // read/write rows.
                    if (refusePermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        refusePermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        if (!refusePermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                            //存储 + cam
                            if(!isUploadHaiBao){
                                findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text="为了向您提供上传截图和分享功能，“示例应用”需要获取您的下列权限："
                            }
                            findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                            findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                        } else {
                            //存储+电话
                            if(!isUploadHaiBao) {
                                findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text="为了向您提供上传截图和分享功能，“示例应用”需要获取您的下列权限："
                                findViewById<TextView>(R.id.tv_phone_desc).text="为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                            }
                            findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                            findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                        }
                    }
                    //其他情况不处理
                }else if(refusePermissions.size==4){
                    //4个权限
                    findViewById<LinearLayout>(R.id.ll_single_permission).gone()
                    findViewById<LinearLayout>(R.id.ll_multi_permission).visible()
                    if(!isUploadHaiBao) {
                        findViewById<JustifyTextView>(R.id.tv_multi_permission_title).text="为了向您提供上传截图和分享功能，“示例应用”需要获取您的下列权限："
                        findViewById<TextView>(R.id.tv_phone_desc).text="为了在上传截图分享时识别您的设备，并根据规则给您发放相应的奖励"
                    }
                    // Four entries, such as camera, both storage permissions and phone state, show
                    // all three rows. Sizes above four set nothing here.
                    findViewById<LinearLayout>(R.id.ll_permission_camera).visible()
                    findViewById<LinearLayout>(R.id.ll_permission_read_write).visible()
                    findViewById<LinearLayout>(R.id.ll_permission_phone).visible()
                }
            }
        } ?: run {
            // Without an activity nothing can be requested, so the dialog closes and the refuse
            // path runs.
            dismiss()
            refuseAction.invoke()
        }

    }


    /**
     * 检测权限是否已有权限，并保存当前是未开启的哪些权限
     */
    fun isAllGranted(vararg permissions: String): ShowPermissionsDialog {
        // Records the permissions that are not granted and returns the dialog for chaining into
        // check. An empty argument list returns early without clearing, so an earlier result stays
        // in place. Otherwise the list is cleared first, so each call replaces the previous
        // result.
        activity?.let {
            if (permissions.isNullOrEmpty()) return@let
            refusePermissions.clear()
            for (permission in permissions) {
                //不允许
                if (!RxPermissions(activity).isGranted(activity, permission)) {
                    refusePermissions.add(permission)
                }
            }
        }
        return this
    }

    /**
     * 请求对应权限授权
     */
    private fun requestPermissions() {
        activity?.let {
            // RxPermissions emits one combined boolean that is true only when every requested
            // permission is granted. An error only prints the stack trace and runs neither
            // callback.
            RxPermissions(activity).request(*refusePermissions.toTypedArray()).subscribe({ granted ->
                if (granted) {
                    acceptAction.invoke()
                } else {
                    var permissions: Array<String> = refusePermissions.toTypedArray()
                    // If any permission can no longer be asked for, only a toast is shown and
                    // neither callback runs.
                    if (isForeverRefuse(permissions, activity = activity)) {
                        ToastUtil.showToast("需要到系统设置里授权才能操作")
                    } else {
                        refuseAction.invoke()
                    }
                }
            }, { throwable ->
                throwable.printStackTrace()
            })

        } ?: run {
            // Without an activity the request cannot run, so it is treated as refused.
            refuseAction.invoke()
        }
    }


    /**
     * After a denial, a permission that is not granted and for which no rationale should be shown
     * is one the system will no longer prompt for. The method returns true if at least one such
     * permission is in the array.
     */
    fun isForeverRefuse(permissions: Array<String>, activity: Activity): Boolean {
        val list = ArrayList<String>()
        for (per in permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    per
                ) && ContextCompat.checkSelfPermission(
                    activity,
                    per
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                list.add(per)
            }
        }
        return list.size > 0
    }


    /**
     * 检查所有权限是否已允许
     */
    fun check() {
        // Depends on isAllGranted having been called before. An empty list means everything is
        // granted, so acceptAction runs without showing the dialog.
        if (refusePermissions.isNullOrEmpty()) {
            acceptAction.invoke()
        } else {
            show()
        }
    }

    /**
     * Returns false, matching the setCanceledOnTouchOutside(false) call in initView.
     */
    override fun isCancelOnTouchOutSide(): Boolean {
        return  false
    }

}
