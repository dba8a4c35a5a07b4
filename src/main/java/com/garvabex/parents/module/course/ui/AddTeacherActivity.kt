/*
 * Shows a teacher's WeChat contact so a parent can copy the WeChat id or save the QR code.
 * initData asks the presenter for the teacher using subjectId and courseId. onGetTeacherInfo
 * stores the reply in teacherInfo and fills in the avatar, QR image and name. The copy and
 * long-press handlers read teacherInfo, so before the reply arrives they copy a null id and open
 * the dialog with an empty image url. Each action is also tracked with courseId, subjectId and
 * classId.
 */
package com.garvabex.parents.module.course.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garvabex.android.glidekit.GlideApp
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.module.course.contract.AddTeacherContract
import com.garvabex.parents.module.course.presenter.AddTeacherPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.net.bean.response.TeacherBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.statistic.StatisticsUtil

import org.json.JSONArray

class AddTeacherActivity : BaseMvpActivity<AddTeacherContract.Presenter>(), AddTeacherContract.View {


    private var teacherInfo: TeacherBean? = null
    /**
     * These are public JVM fields that start at 0; initData and both tracking events read them, so
     * a caller must set them before initData runs.
     */
    @JvmField
    var courseId = 0
    @JvmField
    var subjectId = 0
    @JvmField
    var classId = 0
    override fun getTitleContent(): String {
        return getString(R.string.title_teacher_weichat)
    }

    override fun initView() {
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_copy_wei_number)) {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", teacherInfo?.wxId))
            ToastUtil.showToast(getString(R.string.toast_copy_success))
            StatisticsUtil.track(EventParamEnum.FAMILY_COPY_WECHAT, CourseModelInfo(courseId, subjectId, class_id = classId))
        }
        findViewById<ImageView>(R.id.iv_qr_code).setOnLongClickListener {
            val array = JSONArray()
            array.put("save")
            // A missing QR url is passed as an empty string rather than null.
            ImageOperateDialog(this@AddTeacherActivity, teacherInfo?.wxQrcode ?: "", array).show()
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SAVE_QRCODE, CourseModelInfo(courseId, subjectId, class_id = classId))
            // Returning true consumes the long press, so no normal click fires after it.
            true
        }
    }

    override fun initData() {
        mPresenter.getTeacherInfo(subjectId,courseId)
    }

    override fun createPresenter(): AddTeacherPresenter {
        return AddTeacherPresenter()
    }

    override fun onGetTeacherInfo(teacherInfo: TeacherBean) {
        this.teacherInfo = teacherInfo
        HtGlide.loadCircleImage(this, findViewById(R.id.iv_teacher_head), teacherInfo.avatar, R.mipmap.default_head)
        // The default QR drawable shows while the image loads and also when loading fails.
        GlideApp.with(this)
                .load(teacherInfo.wxQrcode)
                .placeholder(R.mipmap.teacher_qrcode_default)
                .error(R.mipmap.teacher_qrcode_default)
                .into(findViewById<ImageView>(R.id.iv_qr_code))
        findViewById<TextView>(R.id.tv_name).text = teacherInfo.wxname
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_teacher_weichat
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }
}
