/*
 * Turns a loose map of route parameters into an ARouter navigation to the unit profile page.
 * Numeric values are converted through their string form, so Int, Long or numeric String inputs
 * all become Int extras. Required keys are read without a check, while optional keys are added
 * only when the map contains them.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.base.user.PreferenceHelper

/***
 *  unit_id: 单元id (type)
 *  course_id: 课程id (type)
 *  subject_id: 科目id (type)
 *  templateId: 模板id (type)
 *  courseCategoryId:课程种类id(type)
 *  levelId:课程水平id (type)
 *  unitShowName:单元名称
 *  referContent:啥都行
 * */
class CourseDetailsRouter : CommonRouterAble(){
    override fun push(params: HashMap<String, Any>?) {
        var whiteUser:Boolean  by PreferenceHelper("is_white_user",false)
        // A null map opens nothing.
        if(params ==null)return
        var isWhiteUser = if(params.containsKey("is_white_user")){
              params.get("is_white_user") as Boolean
        }else{
            whiteUser
        }
        // The target page is /unit/profileold, not the /unit/profile string that RouterEnter maps
        // to this class.
        var router = ARouter.getInstance().build("/unit/profileold")
        // A missing or null referContent becomes an empty string; a value that is not a String
        // makes the cast throw.
        router.withString("referContent",if(params.get("referContent")==null) "" else params.get("referContent")!! as String)
        // subject_id, course_id and unit_id are required: a missing key gives the text "null", and
        // toInt() on it throws NumberFormatException.
        router.withInt("subject_id",params.get("subject_id").toString().toInt())
        if(params.containsKey("courseCategoryId")){
        router.withInt("courseCategoryId",params.get("courseCategoryId").toString().toInt())}
        router.withInt("course_id",params.get("course_id").toString().toInt())
        router.withInt("unit_id",params.get("unit_id").toString().toInt())
        if(params.containsKey("templateId")){
            // A templateId key with a null value is skipped here, whereas the other optional
            // numeric keys pass a null value on to toInt(), which throws.
            params.get("templateId")?.toString()?.let { router.withInt("templateId", it.toInt()) }
        }
        if(params.containsKey("levelId")){
            router.withInt("levelId",params.get("levelId").toString().toInt())
        }
        if(params.containsKey("unitShowName")){
            router.withString("unitShowName",params.get("unitShowName")?.toString())
        }
        if(params.containsKey("unit_type")){
            router.withInt("unit_type",params.get("unit_type").toString().toInt())
        }

        // All extras must be set before navigation(), which launches the page with them.
        router.navigation()
    }
}
