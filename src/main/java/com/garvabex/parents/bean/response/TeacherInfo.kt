package com.garvabex.parents.bean.response

import java.io.Serializable

/**
@desc 教师信息
 **/
data class TeacherInfo(val img: String = "", val name: String = "", val tips: String = ""):Serializable
