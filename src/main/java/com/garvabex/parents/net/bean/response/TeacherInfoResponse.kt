package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.teacherInfo; the lesson detail takes it but reads no field yet.
 */
class TeacherInfoResponse
