/*
 * Copies whichever of the documented keys are present in the parameter map into extras for the
 * screen video page, then navigates there. A null map or absent keys still open the page, just
 * with fewer extras.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ChapterInfo

/***
 *  chapter:章节（type）
 *  class_id:课id（type）
 *  unit_id:单元id（type）
 *  unit_type:单元type（type）
 *  course_id:课程id（type）
 *  unitSequence:单元序列（type）
 *  courseSequence:课程序列（type）
 *  teacherInfo:老师信息（type）
 *  subjectId:科目id（type）
 *  courseName:课程名（type）
 *  unitName单元名（type）
 *  lesson:公开课信息（type）
 *  isActivityLesson是否是活动课（type）
 * */
class ScreenVideoRouter : CommonRouterAble(){
    override fun push(params: HashMap<String, Any>?) {
        var router = ARouter.getInstance().build("/video/screen")
        if(params!=null){
            // Serializable values are cast to their expected classes, so a value of another class
            // throws ClassCastException.
            if(params.containsKey("chapter"))  router.withSerializable("chapter", params.get("chapter") as ChapterInfo)
            // Numeric keys go through toString().toInt(), so Int, whole Long values or numeric
            // strings all work. A present key with a null value or non-numeric text throws
            // NumberFormatException.
            if(params.containsKey("class_id"))  router.withInt("class_id", params.get("class_id").toString().toInt())
            if(params.containsKey("unit_id"))  router.withInt("unit_id", params.get("unit_id").toString().toInt())
            if(params.containsKey("unit_type"))  router.withInt("unit_type", params.get("unit_type").toString().toInt())
            if(params.containsKey("course_id"))  router.withInt("course_id", params.get("course_id").toString().toInt())
            if(params.containsKey("unitSequence"))  router.withInt("unitSequence", params.get("unitSequence").toString().toInt())
            if(params.containsKey("courseSequence"))  router.withInt("courseSequence", params.get("courseSequence").toString().toInt())
            if(params.containsKey("teacherInfo"))  router.withSerializable("teacherInfo", params.get("teacherInfo") as java.io.Serializable)
            if(params.containsKey("subjectId"))  router.withInt("subjectId", params.get("subjectId").toString().toInt())
            // Strings are taken with toString(), so a null value is passed on as the text "null".
            if(params.containsKey("courseName"))  router.withString("courseName",  params.get("courseName").toString())
            if(params.containsKey("unitName"))  router.withString("unitName",  params.get("unitName").toString())
            if(params.containsKey("lesson"))  router.withSerializable("lesson",  params.get("lesson") as ActivityClassBean)
            // Only the presence of the key matters: the extra is always true, even if the map
            // holds false.
            if(params.containsKey("isActivityLesson"))  router.withBoolean("isActivityLesson",true)
        }
        router.navigation()
    }
}
