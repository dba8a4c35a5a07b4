/*
 * Shows one class teacher: initView takes classId from the intent, initData requests the teacher
 * for it and fills the avatar and name, and onDestroy clears the subscription so a late answer no
 * longer runs its callbacks.
 */
package com.garvabex.parents.module.course.ui

import android.widget.ImageView
import android.widget.TextView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.NewTeacherInfo
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.CompositeDisposable

/**
 * Route /teacher/info {classId}: the class teacher of a class, avatar and nickname
 * (ApiService.getTeacherInfoByClassId).
 */
class NewTeacherInfoActivity : BaseStateTitleActivity() {

    @JvmField
    var classId = 0

    private val disposables = CompositeDisposable()

    override fun getTitleContent(): String = getString(R.string.title_teacher_weichat)

    override fun getLayoutId(): Int = R.layout.activity_teacher_weichat

    override fun isDefaultLoading(): Boolean = true

    override fun initView() {
        classId = intent.getIntExtra("classId", classId)
    }

    override fun initData() {
        disposables.add(
            DataTransformUtil.transformData(RetrofitManager.getService().getTeacherInfoByClassId(classId))
                .compose(RxTransform.executor2main())
                .subscribe({
                    setViewState(2)
                    // Both outcomes set view state 2 first. An empty result then leaves the layout
                    // without teacher data, while a failure also shows a toast.
                    if (!it.isEmpty) showTeacher(it.get())
                }, {
                    setViewState(2)
                    ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
                })
        )
    }

    private fun showTeacher(teacher: NewTeacherInfo) {
        // The avatar loads as a circle, with R.mipmap.default_head passed alongside the URL.
        HtGlide.loadCircleImage(this, findViewById<ImageView>(R.id.iv_teacher_head), teacher.avatarUrl, R.mipmap.default_head)
        findViewById<TextView>(R.id.tv_name).text = teacher.nickName
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy disposes the pending request while the views still
        // exist.
        disposables.clear()
        super.onDestroy()
    }
}
