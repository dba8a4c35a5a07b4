/*
 * Shows and edits a child's profile: avatar, gender, birthday, real name and nickname, plus a link
 * to address management. Loading starts in initData, and the presenter's user-info callback fills
 * the page. Each edit changes the on-screen value at once and then sends a one-key JSON object to
 * the presenter's updateInfo, so only the changed field is submitted. A new avatar goes through
 * the gallery, then an optional crop step, then the presenter's upload; upload results return on a
 * Handler that refreshes the avatar and saves its path.
 */
package com.garvabex.parents.module.mine.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.bean.response.UserInfoBean
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.SexDialog
import com.garvabex.parents.dialog.ShowPermissionsDialog
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.module.mine.contract.MyChildContract
import com.garvabex.parents.module.mine.presenter.MyChildPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.MineModelInfo
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterAble
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.ImageSaveHelper
import com.garvabex.parents.utils.SystemHelper

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_my_child_document.*

import org.json.JSONObject

/**
 * Request codes are shared between the click handler and onActivityResult: 1 is the gallery pick,
 * 2 is the step after photoZoom, 4 is the name editor and 5 is the nickname editor.
 */
class MyChildActivity : BaseMvpActivity<MyChildPresenter>(), MyChildContract.View {
    /**
     * Child birthday in epoch milliseconds, where 0 means not set; it sets the date picker's
     * starting position.
     */
    private var birthday: Long = 0

    private var subscribe: Disposable? = null

    /**
     * Local image path written by photoZoom and read later when request code 2 returns; it stays
     * empty until an image has been chosen.
     */
    private var filePath: String = ""

    override fun createPresenter(): MyChildPresenter = MyChildPresenter()

    override fun getLayoutId(): Int = R.layout.activity_my_child_document

    override fun getTitleContent(): String = getString(R.string.title_child_document)

    /**
     * The integer passed with each row is the action the shared click handler runs for it.
     */
    override fun initView() {
        setOnClickListener(lin_head, 1)
        setOnClickListener(lin_sex, 2)
        setOnClickListener(lin_birthday, 3)
        setOnClickListener(lin_name, 4)
        setOnClickListener(lin_nickname, 5)
        setOnClickListener(lin_address_manager, 6)
    }

    override fun initData() {
        mPresenter.getUserInfo()
    }

    /**
     * Keeps the birthday before rendering so that the date picker opens on the saved date and not
     * on today.
     */
    override fun onGetUserInfoSuccess(userInfoBean: UserInfoBean) {
        birthday = userInfoBean.childBirthday
        setPageData(userInfoBean)
    }

    /**
     * Tracks a successful save with MineModelInfo(true); the failure path in onNetError tracks
     * false.
     */
    override fun onUpdateInfoSuccess() {
        ToastUtil.showToast("修改成功")
        StatisticsUtil.track(EventParamEnum.FAMILY_MY_CHILD_INFO_CHANGE_SVE, MineModelInfo(true))
    }

    /**
     * A hint and a real value are told apart only by comparing the trimmed text with the hint
     * string. Matching text turns grey and anything else turns dark, so a name that equals the
     * hint would be shown as a hint.
     */
    private fun checkNameContent() {
        if (tv_nickname.text.trim() == getString(R.string.hint_nickname_input)) {
            tv_nickname.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
        } else {
            tv_nickname.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        }
        if (tv_name.text.trim() == getString(R.string.hint_name_input)) {
            tv_name.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
        } else {
            tv_name.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        }
    }

    /**
     * Empty names are replaced by hint strings, and checkNameContent then greys them out.
     */
    private fun setPageData(userInfo: UserInfoBean) {
        tv_nickname.text =
            if (TextUtils.isEmpty(userInfo.childNickname))
                getString(R.string.hint_nickname_input)
            else
                userInfo.childNickname
        tv_name.text =
            if (TextUtils.isEmpty(userInfo.nickname))
                getString(R.string.hint_name_input)
            else
                userInfo.nickname
        checkNameContent()

        // Gender 0 shows the girl label and 1 shows the boy label, both in dark text; any other
        // value, such as an unset one, shows the grey choose-gender prompt.
        tv_sex.text = when (userInfo.childGender) {
            0 -> {
                tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                "女生"
            }
            1 -> {
                tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                "男生"
            }
            else -> {
                tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
                "请选择性别"
            }
        }
        // A birthday of 0 counts as unset and shows a grey prompt. Any other value shows only
        // month and day: a birthday of 15 March in any year displays as 03-15.
        tv_birthday.text = if (userInfo.childBirthday == 0L) {
            tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
            //提示信息
            "有机会获得神秘礼物哦"
        } else {
            tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            val sdf = SimpleDateFormat("MM-dd")
            sdf.format(Date(userInfo.childBirthday))
        }
        HtGlide.loadCircleImage(this@MyChildActivity, iv_head, userInfo.childAvatar, R.mipmap.default_head)
    }

    /**
     * 选择出生日期
     */
    internal fun startDatePicker() {

        // The picker range runs from 1 January 1990 (Calendar months start at 0) to the moment the
        // picker opens.
        val startDate = Calendar.getInstance()
        startDate.set(1990, 0, 1)


        val currentDate = Calendar.getInstance()
        // With no saved birthday the picker starts at today; otherwise it starts at the saved
        // date.
        if (birthday == 0L) {
            currentDate.timeInMillis = System.currentTimeMillis()
        } else {
            currentDate.timeInMillis = birthday
        }

        val timePickerView1 = TimePickerBuilder(this) { date, _ ->
            tv_birthday.text = SimpleDateFormat("MM-dd").format(date)
            tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            val params = JSONObject()
            // Falls back to the current time if the picker hands back a null date, so the field
            // keeps a usable value.
            birthday = date?.time ?: System.currentTimeMillis()
            params.put("childBirthday", birthday)
            mPresenter.updateInfo(params)
        }
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(currentDate)
                .build()
        timePickerView1.show()
    }


    /**
     * The numbered action runs through DealDoubleClickHelper.click instead of being set directly
     * on the view.
     */
    private fun setOnClickListener(view: View, type: Int) {
        DealDoubleClickHelper.click(view) {
            when (type) {
                1 -> {
                    // Opens the gallery only after both storage permissions are granted. If they
                    // are refused, a toast says the avatar change needs read permission.
                    ShowPermissionsDialog(this, {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        // Checks that some app can handle the pick intent before starting it, and
                        // shows a toast instead when none can.
                        if (intent.resolveActivity(packageManager) != null) {
                            this.startActivityForResult(intent, 1)
                        } else {
                            ToastUtil.showToast("未检测到提供相册功能的服务,请检查是否有相册App")
                        }
                    }, {
                        ToastUtil.showToast("修改头像需要授权读取权限才能操作")
                    })
                            .isAllGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check()
                }
                2 -> SexDialog(this) { sex ->
                    tv_sex.text = sex
                    tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                    val params = JSONObject()
                    // Only the exact boy label maps to 1, and any other label from the dialog is
                    // sent as 0.
                    params.put("childGender", if (sex == "男生") 1 else 0)
                    mPresenter.updateInfo(params)
                }.show()
                3 -> startDatePicker()
                4 -> {
                    var content: CharSequence = ""
                    // Hands an empty string to the editor, not the hint text, when no real name is
                    // set. Branch 5 does the same for the nickname.
                    if (tv_name.text.trim() != getString(R.string.hint_name_input)) {
                        content = tv_name.text.trim()
                    }
                    RouterEnter(this@MyChildActivity).build("/child/profile/mod_name")
                            .push(this@MyChildActivity, 4, hashMapOf(Pair("name", content as Any)))
                    StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_MYCHILD_REALNAME)
                }
                5 -> {
                    var content: CharSequence = ""
                    if (tv_nickname.text.trim() != getString(R.string.hint_nickname_input)) {
                        content = tv_nickname.text.trim()
                    }
                    RouterEnter(this@MyChildActivity).build("/child/profile/mod_nickname")
                            .push(this@MyChildActivity, 5, hashMapOf(Pair("nickname", content as Any)))
                    StatisticsUtil.track(EventParamEnum.FAMILY_PERSONAL_MYCHILD_NICKNAME)
                }
                6 -> {
                    //跳转地址管理
                    val url = Constants.ConfigConstant.URL_ADDRESS_MANAGER
                    val routable: RouterAble = RouterEnter(this).build(url)
                    UrlStepRouter.pageStep(routable, url, HashMap())
                }
            }
        }
    }

    /**
     * Branches 4 and 5 do not check resultCode: a cancelled editor returns no extra, the name
     * stays empty and nothing is sent, but the text colour is re-checked anyway.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    //兼容小米系统获取不到图片
                    var selectedImage = data?.data ?: return
                    // When the gallery hands back a URI of this form, it is turned into a file
                    // path and then back into a content URI. Handling stops if no URI can be
                    // rebuilt.
                    if (selectedImage.toString().contains("com.miui.gallery.open")) {
                        val uri = ImageSaveHelper.getRealFilePath(this, selectedImage)
                        selectedImage = ImageSaveHelper.getImageContentUri(this,
                                File(uri))
                                ?: return
                    }
                    // First try: photoZoom on the picked URI with request code 2. The upload then
                    // waits for the request-code-2 branch below, which sends filePath.
                    try {
                        filePath = SystemHelper.photoZoom(selectedImage, this, 2)
                    } catch (e: Exception) {
                        // If photoZoom throws, the file is wrapped in a FileProvider URI and
                        // photoZoom is tried once more.
                        val imageUrl = FileProvider.getUriForFile(this, "com.garvabex.parents.provider", File(ImageSaveHelper.getRealFilePath(this, selectedImage)))
                        try {
                            filePath = SystemHelper.photoZoom(imageUrl, this, 2)
                        } catch (e: Exception) {
                            // If both photoZoom attempts throw, the real file path is uploaded at
                            // once and the request-code-2 step is skipped.
                            filePath = File(ImageSaveHelper.getRealFilePath(this, imageUrl)).path
                            setProgressState(true)
                            mPresenter.saveAvator(applicationContext, filePath)
                        }
                    }
                }
            }
            2 -> {

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Returns early when no path was stored, for example when the photoZoom
                        // step never set one, so an empty path is not uploaded.
                        if (filePath.isEmpty()) {
                            return
                        }
                        setProgressState(true)
                        mPresenter.saveAvator(applicationContext, filePath)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                }
            }
            // A non-empty name is shown and saved under the "nickname" key, while the child
            // nickname in branch 5 uses "childNickname".
            4 -> {
                val name = data?.getStringExtra("name") ?: ""
                if (!TextUtils.isEmpty(name)) {
                    tv_name.text = name
                    val params = JSONObject()
                    params.put("nickname", name)
                    mPresenter.updateInfo(params)
                }
                checkNameContent()
            }
            5 -> {
                val nickname = data?.getStringExtra("nickname") ?: ""
                if (!TextUtils.isEmpty(nickname)) {
                    tv_nickname.text = nickname
                    val params = JSONObject()
                    params.put("childNickname", nickname)
                    mPresenter.updateInfo(params)
                }
                checkNameContent()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Upload callbacks post to the Handler instead of touching views directly: what 0 means
     * failure and what 1 carries the uploaded path.
     */
    override fun onPutImageFails() {
        handle.sendEmptyMessage(0)
    }

    override fun onPutImageSuccess(path: String) {
        Log.e("onPutImageSuccess", path)
        val msg = Message()
        msg.obj = path
        msg.what = 1
        handle.sendMessage(msg)
    }

    /**
     * Only type 1 errors show a save-failure toast and track MineModelInfo(false); errors of other
     * types are ignored here.
     */
    override fun onNetError(type: Int, errMsg: String, errCode: Int, response: String) {
        if (type == 1) {
            ToastUtil.showToast("信息保存失败，请重试")
            StatisticsUtil.track(EventParamEnum.FAMILY_MY_CHILD_INFO_CHANGE_SVE, MineModelInfo(false))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
        // Clears queued upload messages so that the Handler does not update views or call the
        // presenter after the activity is destroyed.
        handle.removeCallbacksAndMessages(null)
    }

    /**
     * Hides the progress indicator for every message before acting on it, so the indicator is
     * cleared on success and on failure alike.
     */
    private val handle = object : Handler() {
        override fun handleMessage(msg: Message) {
            val path = msg.obj
            setProgressState(false)
            when (msg.what) {
                1 -> {

                    // Shows and saves the new avatar only for a non-empty String path. A missing,
                    // non-String or empty path, or a failure message, shows the upload-failed
                    // toast.
                    if (path is String) {
                        if (!path.isEmpty()) {
                            HtGlide.loadCircleImage(this@MyChildActivity, iv_head, path, R.mipmap.default_head)
                            val params = JSONObject()
                            params.put("childAvatar", path)
                            mPresenter.updateInfo(params)
                        } else {
                            ToastUtil.showToast("图片上传失败，请重试")
                        }
                    } else {
                        ToastUtil.showToast("图片上传失败，请重试")
                    }

                }
                else -> {
                    ToastUtil.showToast("图片上传失败，请重试")
                }
            }
        }
    }
}
