/*
 * Shows the units of one course and the header avatar of the subject's teacher for the subject and
 * course ids passed in the intent. initData sends the teacher request and the unit-list request
 * one after the other, and each callback updates its own part of the screen. The teacher callback
 * fills param, loads the avatar and decides whether to show the add-teacher banner. It makes that
 * choice by checking a nickname-to-id map kept as a JSON string in preferences, then updates the
 * map. The unit callback stores classId and binds the list adapter.
 */
package com.garvabex.parents.module.activity.course

import com.garvabex.parents.module.course.ui.CourseDetailsActivity

import android.util.Log
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.response.TeacherBean
import com.garvabex.parents.bean.response.TeacherParamBean
import com.garvabex.parents.bean.response.UnitBean
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.module.adapter.UnitListAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.utils.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_course_unit.*
import kotlinx.android.synthetic.main.view_course_unit_right_head.view.*
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * description: 本期课程界面
 */
class UnitActivity : BaseStateTitleActivity() {

    /**
     * Stays null until a teacher response with a non-null body arrives, and the header click uses
     * null as its cue to request again.
     */
    private var param: TeacherParamBean? = null

    /**
     * Both ids fall back to 0 when the extra is missing and are sent unchanged to both requests.
     */
    private val subjectId: Int by lazy { intent.getIntExtra("subjectId", 0) }
    private val courseId: Int by lazy { intent.getIntExtra("courseId", 0) }
    private val courseName: String by lazy { intent.getStringExtra("courseName") }
    private val rightView: View by lazy { View.inflate(this, R.layout.view_course_unit_right_head, null) }
    /**
     * Persisted JSON array holding one object that maps teacher nickname to teacher id; the empty
     * default means no teacher has been recorded yet.
     */
    private var showTeacher by PreferenceHelper("add_teacher_view_show_flag", "")
    /**
     * Set only from the unit-list response, so any event tracked before that response arrives
     * sends 0.
     */
    private var classId = 0

    override fun getLayoutId(): Int = R.layout.activity_course_unit
    override fun getTitleContent(): String = courseName
    override fun isDefaultLoading(): Boolean = true

    override fun initView() {
        StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_UNIT, CourseModelInfo(courseId, subjectId, classId = classId))
        // Until teacher info has loaded, a click on the avatar fetches it again instead of opening
        // the add-teacher screen.
        addTitleRightView(rightView, {
            if (param == null) {
                getTeacherInfo()
            } else {
                startActivity<AddTeacherActivity>("teacherInfo" to param, "subjectId" to subjectId, "courseId" to courseId)
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_TEACHER_PHOTO, CourseModelInfo(courseId, subjectId, classId = classId))
            }
        }, 20) //老师头像

        lv_unit.setOnItemClickListener { _, _, position, _ ->
            val unitBean = lv_unit.getItemAtPosition(position) as UnitBean
            // A locked unit only shows a hint and never opens the details screen.
            if (unitBean.locked) {
                ToastUtil.showToast(getString(R.string.course_unit_un_open_hint))
            } else {
                startActivity<CourseDetailsActivity>(
                        "subjectId" to subjectId,
                        "courseId" to courseId,
                        "unitId" to unitBean.id
                        , "refer_key" to "main/coursesubject/coursescourse/units")
            }
        }
    }

    override fun initData() {
        getTeacherInfo()
        getCourseUnits()
    }


    private fun getCourseUnits() {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(
                        RetrofitManager.service.getCurrentCourseUnitList(subjectId, courseId)),
                {
                    // The same view state is set on success and on failure, so the default loading
                    // view is left in both cases.
                    setViewState(2)
                    it.get().run {
                        // Qualified because inside run the bare name classId refers to the
                        // response's field.
                        this@UnitActivity.classId = classId
                        lv_unit.adapter = UnitListAdapter(this@UnitActivity, units)
                    }
                },
                { errMsg, _ ->
                    setViewState(2)
                    Log.e("getCourseUnits --error", "getCourseUnits$errMsg")
                }
        )
    }


    private fun getTeacherInfo() {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(
                        RetrofitManager.service.getSubjectTeacherInfo(subjectId, courseId)),
                {
                    // A null body is ignored, so param stays null and the banner keeps its current
                    // visibility.
                    it.get()?.let { teacherBean ->
                        param = TeacherParamBean(
                                teacherBean.wxname,
                                teacherBean.wxQrcode.checkHttps(),
                                teacherBean.avatar.checkHttps(),
                                teacherBean.wxId
                        )
                        //老师头像
                        GlideApp.with(this)
                                .load(teacherBean.avatar.checkHttps())
                                .into(rightView.headImage)

                        // Runs after param is assigned, so the banner button passes the loaded
                        // teacher info.
                        checkCurrentTeacherIsNew(teacherBean)
                    }
                })
    }

    /**
     * Example: stored map {"Lee":5}. Teacher Lee with id 5 hides the banner; Lee with id 6 shows
     * it, and the map becomes {"Lee":6}. Only one id is kept per nickname. The non-short-circuit
     * and still evaluates both sides.
     */
    private fun checkCurrentTeacherIsNew(teacherBean: TeacherBean) {
        val showTeachers = getHashMapData() as HashMap<String, Int>
        //判断当前老师是否是新老师
        if (showTeachers.containsKey(teacherBean.nickname) and (showTeachers[teacherBean.nickname] == teacherBean.id)) {
            //隐藏添加老师按钮
            lin_add_teacher_view.visibility = View.GONE
        } else {
            //显示添加老师按钮
            lin_add_teacher_view.visibility = View.VISIBLE
            tv_add_teacher_desc.text = String.format(getString(R.string.hint_add_teacher), teacherBean.nickname)
            btn_add_teacher.setOnClickListener {
                startActivity<AddTeacherActivity>("teacherInfo" to param, "subjectId" to subjectId, "courseId" to courseId,"classId" to classId)
            }
        }
        //添加老师到已展示过的老师列表中
        showTeachers[teacherBean.nickname] = teacherBean.id
        putHashMapData(showTeachers)
    }

    /**
     * Writes all entries into a single object wrapped in an array, e.g. {A=1, B=2} becomes
     * [{"A":1,"B":2}]. An entry whose put throws is silently dropped.
     */
    private fun putHashMapData(data: Map<String, Int>) {
        val jsonArray = JSONArray();
        val jsonObject = JSONObject()
        data.forEach {
            try {
                jsonObject.put(it.key, it.value)
            } catch (e: JSONException) {
            }
        }
        jsonArray.put(jsonObject)
        val dataString = jsonArray.toString()
        showTeacher = dataString
    }

    /**
     * Merges the keys of every object in the array, with later objects overwriting duplicate
     * names. A parse error stops reading and returns the entries already read, or an empty map if
     * the array itself cannot be parsed.
     */
    private fun getHashMapData(): Map<String,Int> {
        val data: HashMap<String, Int> = HashMap()
        val jsonText = showTeacher
        if (!jsonText.isNullOrEmpty())
            try {
                val jsonList = JSONArray(jsonText)
                // When the array is empty, the range 0..-1 is empty and no object is read.
                for (i in 0..jsonList.length() - 1) {
                    val jsonObject = jsonList.getJSONObject(i)
                    val keys = jsonObject.names()
                    // names() returns null for an object with no keys, which would otherwise throw
                    // here.
                    if (keys != null) {
                        for (j in 0 until keys.length()) {
                            val name = keys.getString(j)
                            data[name] = jsonObject.getInt(name)
                        }
                    }
                }
            } catch (je: JSONException) {
            }
        return data
    }

}
