package com.garvabex.parents.module.webide

/**
 * Route /web/lesson_ide: a PROJECT or EXAM chapter of an activity lesson (chapter, lesson,
 * subjectId, isActivityLesson), shown in the IDE like /web/test. An activity lesson has no class,
 * so no teacher is bound to the chat panel.
 */
class WebLessonIDEActivity : WebIDEActivity()
