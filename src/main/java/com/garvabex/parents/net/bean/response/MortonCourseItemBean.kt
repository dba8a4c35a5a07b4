package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One course of a Morton subject (ApiService.getMortonCourses); the course list reads no field of
 * it yet.
 */
class MortonCourseItemBean : Serializable
