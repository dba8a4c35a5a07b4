/*
 * Shows a teacher's WeChat contact screen built from a TeacherParamBean passed in the launching
 * intent. The parent can tap to copy the WeChat id or long-press the QR code to save it. initView
 * wires those two actions. initData loads the head image and the QR image and sets the name. Both
 * read teacherInfo lazily from the intent. Each user action also records a statistics event
 * carrying the course, subject and class ids taken from the intent extras.
 */
package com.garvabex.parents.module.activity.course

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.bean.response.TeacherParamBean
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.utils.ImageSaveHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CornerImageView

class AddTeacherActivity : BaseStateTitleActivity() {

    /**
     * The cast is not nullable, so a missing or differently typed "teacherInfo" extra throws on
     * first access, which happens in initData.
     */
    private val teacherInfo : TeacherParamBean by lazy {
        intent.getSerializableExtra ("teacherInfo" ) as TeacherParamBean
    }

    /**
     * These ids fall back to 0 when the extra is absent and are used here only to fill the
     * CourseModelInfo statistics payload.
     */
    internal val subjectId: Int by lazy {
        intent.getIntExtra("subjectId", 0)
    }

    internal val courseId: Int by lazy {
        intent.getIntExtra("courseId", 0)
    }

    internal val classId: Int by lazy {
        intent.getIntExtra("classId", 0)
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_teacher_weichat)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.lin_copy_wei_number).setOnClickListener {
            val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", teacherInfo.wxId)
            // Replaces whatever the clipboard held with the WeChat id as plain text.
            clipboard.primaryClip = clip
            ToastUtil.showToast(getString(R.string.hint_copy_success))
            StatisticsUtil.track(EventParamEnum.FAMILY_COPY_WECHAT, CourseModelInfo(courseId, subjectId, classId = classId))
        }

        findViewById<ImageView>(R.id.iv_qr_code).setOnLongClickListener {
            // Fetching, decoding and saving run on a new thread; the toast is shown from there once
            // the save has completed, while the tracking below fires at once.
            Thread(Runnable {
                // Any exception while fetching, decoding or saving becomes false, so a failed save
                // shows no message at all.
                val saved = try {
                    val bitmap = BitmapFactory.decodeStream(ImageSaveHelper.getImageStream(teacherInfo.qrCode))
                    ImageSaveHelper.saveBitmap(bitmap) != null
                } catch (e: Exception) {
                    false
                }
                if (saved) {
                    // Posted through runOnUiThread because this code runs on the background
                    // thread.
                    runOnUiThread { ToastUtil.showToast(getString(R.string.hint_qrcode_save_success)) }
                }
            }).start()

            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SAVE_QRCODE, CourseModelInfo(courseId, subjectId, classId = classId))
            // Returning true consumes the long press, so a normal click is not also delivered.
            true
        }
    }

    override fun initData() {
        // The default head image shows while loading and stays if the load fails.
        GlideApp.with(this).load(checkHttps(teacherInfo.headImage))
            .placeholder(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .into(findViewById<CornerImageView>(R.id.iv_teacher_head))

        GlideApp.with(this).load(checkHttps(teacherInfo.qrCode))
            .placeholder(R.mipmap.teacher_qrcode_default)
            .error(R.mipmap.teacher_qrcode_default)
            .into(findViewById<ImageView>(R.id.iv_qr_code))

        findViewById<TextView>(R.id.tv_name).text = teacherInfo.wxName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_weichat
    }
}
