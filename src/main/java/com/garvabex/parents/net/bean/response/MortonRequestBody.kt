/*
 * A mutable request body whose two constructors fill different fields: one sets subject, template,
 * level, pages and client, the other subject and category ids.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.base.user.UserManager

open class MortonRequestBody {

    var unitId = 0

    var unitShowName: String? = null
    var useHomeworkStatus: Boolean = false
    /**
     * Read from UserManager when the body is built, so it holds the user current at that moment.
     */
    var userId: Int = UserManager.instance.userId

    var client : String = ""

    val getLive: Boolean = true

    var levelId = 0
    var pages: List<String>? = null
    var subjectId: Int = 0
    var templateId = 0

    var courseCategoryId: IntArray? = null

    //公用
    constructor(subjectId: Int, templateId: Int, levelId: Int, pages: List<String>, client: String) {
        this.subjectId = subjectId
        this.templateId = templateId
        this.levelId = levelId
        this.pages = pages
        this.client = client
    }

    /**
     * Client is fixed to "parent"; templateId and levelId stay 0 and pages stays null.
     */
    constructor(subjectId: Int, courseCategoryId: IntArray) {
        this.subjectId = subjectId
        this.courseCategoryId = courseCategoryId
        this.client = "parent"
    }


}
