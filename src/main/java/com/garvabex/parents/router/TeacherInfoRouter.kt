/*
 * Opens /teacher/profile with subject, course and class ids read from the map; a null map does
 * nothing.
 */
package com.garvabex.parents.router

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

class TeacherInfoRouter : CommonRouterAble() {

    override fun push(params: HashMap<String, Any>?) {
        params?.let {
            Log.e("devlog","5")
            val aRouter = ARouter.getInstance().build("/teacher/profile")
            // toString().toInt() accepts either an Int or a numeric string, so 7 and "7" both give
            // 7. A missing or non-numeric value throws NumberFormatException.
            aRouter.withInt("subject_id", it["subject_id"].toString().toInt())
            aRouter.withInt("course_id", it["course_id"].toString().toInt())
            aRouter.withInt("class_id", it["class_id"].toString().toInt())
            aRouter.navigation()
        }
    }
}
