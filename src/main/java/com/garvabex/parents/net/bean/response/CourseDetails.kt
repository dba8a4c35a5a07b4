/*
 * Bundles an Exam, HomeWork, Info and ShareBean; every field is var and replaceable.
 */
package com.garvabex.parents.net.bean.response
data class CourseDetails(
    var exam: Exam,
    var homeWork: HomeWork,
    var info: Info,
    var share: ShareBean
)
