package com.garvabex.parents.router

/**
 * 课程 IDE 页面: /web/lesson_ide (chapter, lesson, subjectId, isActivityLesson, isChapterSkip)
 */
class WebLessonRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/web/lesson_ide", params)
    }
}
