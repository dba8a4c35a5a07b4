/*
 * Turns one course and its per-unit records into the item shapes that different screens use: a
 * course item holding units, a flat list of level-unit items, and calendar entries. Each UnitMix
 * supplies unitInfo, unitUser and unitProgress, plus optional homework, and each conversion walks
 * unitsData in order, producing one output per unit. Course-level fields such as id, name, grade,
 * level and templateShowName are copied into every unit's output. changeShortName supplies the
 * subject label for calendar entries.
 */
package com.garvabex.parents.net.bean.response

data class CourseInfo(
    val id: Int,//课程ID
    val name: String,//课程名称
    val templateShowName: String,//模板名称
    val avatar: String,//课程图片
    val description: String,//描述
    val grade: Int,//年级
    val level: Int,//等级
    val location: Boolean,
    val locked: Boolean,//课程是否锁定
    val comments: String,//注释
    val unitsData: List<UnitMix>
) {
    /**
     * Builds a NewUnit per unit, then wraps them with the course fields; isLive null becomes
     * false, and unitShowName is copied into a new mutable map or stays null.
     */
    fun convertToCourseItemBean(): NewCourseItemBean {
        // The cast works because the standard map returns a mutable list at runtime, and that same
        // list is handed to the bean.
        val units = unitsData.map {
            NewUnit(
                avatar = it.unitInfo.avatar,
                classId = it.unitUser.classId,
                subjectId = it.unitUser.subjectId,
                courseCategoryId = it.unitUser.courseCategoryId,
                completeChapter = it.unitProgress.completeChapter,
                completePercent = it.unitProgress.completePercent,
                unitProgress = it.unitProgress,
                description = it.unitInfo.description,
                id = it.unitInfo.unitId,
                knowledge = it.unitInfo.knowledge,
                locked = it.unitUser.locked,
                lockedDesc = it.unitInfo.lockedDesc,
                name = it.unitInfo.name,
                openTime = it.unitUser.openTime,
                pdf = it.unitInfo.pdf,
                totalChapter = it.unitInfo.totalChapter,
                unitOrder = it.unitUser.unitSequence,
                unitType = it.unitInfo.unitType,
                unitShowName = it.unitInfo.unitShowName?.toMutableMap(),
                haveHomework = it.unitInfo.hasHomework,
                finishTime = it.unitUser.finishTime,
                mobilePdf = it.unitInfo.mobilePdf,
                officialIde = it.unitInfo.officialIde,
                unitContentType = it.unitInfo.unitContentType,
                isHardWare = it.unitInfo.isHardWare,
                templateId = it.unitUser.templateId,
                isLive = it.unitInfo.isLive ?: false,
                unitShowType = it.unitInfo.unitShowType,
                hasFinished = it.unitUser.hasFinished()
            )
        } as MutableList<NewUnit>
        // The course's template id comes from the first unit only, so an empty unitsData throws
        // IndexOutOfBoundsException here; the template name is the course's templateShowName.
        return NewCourseItemBean(
            id = id,
            name = name,
            avatar = avatar,
            description = description,
            grade = grade,
            level = level,
            location = location,
            locked = locked,
            units = units,
            templateInfo = Templete(
                id = units[0].templateId,
                name = templateShowName
            )
        )
    }

    /**
     * Chooses the bean type per unit by isMorton, so the result may mix two kinds of
     * LevelUnitBaseItem in unitsData order; an empty unitsData gives an empty list.
     */
    fun convertToLevelUnitItemBean(): List<LevelUnitBaseItem> {
        val converted = unitsData.map {
            if (it.unitInfo.isMorton) {
                // Morton units carry a C course summary and attendTime, but no lock state,
                // description or chapter percents; id is the course id, while unitId holds the
                // unit's own id.
                MortonCourseLearningInfoBean(
                    attendTime = it.unitUser.attendTime,
                    avatar = it.unitInfo.avatar,
                    classId = it.unitUser.classId,
                    completePercent = it.unitProgress.completePercent,
                    completeChapter = it.unitProgress.completeChapter,
                    course = C(
                        id = id,
                        grade = grade,
                        level = level,
                        name = name
                    ),
                    id = id,
                    unitId = it.unitInfo.unitId,
                    name = it.unitInfo.name,
                    openTime = it.unitUser.openTime,
                    pdf = it.unitInfo.pdf,
                    unitOrder = it.unitUser.unitSequence,
                    unitType = it.unitInfo.unitType,
                    unitContentType = it.unitInfo.unitContentType,
                    isHardWare = it.unitInfo.isHardWare,
                    subjectId = it.unitUser.subjectId,
                    courseCategoryId = it.unitUser.courseCategoryId,
                    templateInfo = Templete(
                        id = it.unitUser.templateId,
                        name = templateShowName
                    ),
                    isLive = it.unitInfo.isLive ?: false,
                    unitShowType = it.unitInfo.unitShowType,
                    unitProgress = it.unitProgress,
                    hasFinished = it.unitUser.hasFinished()
                )
            } else {
                // Other units get the fuller chapter bean, with lock state, chapter percents and
                // finish time. Both id and courseId are set to the course id, and each unit's
                // template id comes from its own unitUser, unlike convertToCourseItemBean.
                ChapterInfoBean(
                    avatar = it.unitInfo.avatar,
                    completeChapter = it.unitProgress.completeChapter,
                    totalChapter = it.unitInfo.totalChapter,
                    completePercent = it.unitProgress.completePercent,
                    description = it.unitInfo.description,
                    id = id,
                    knowledge = it.unitInfo.knowledge,
                    locked = it.unitUser.locked,
                    lockedDesc = it.unitInfo.lockedDesc,
                    name = it.unitInfo.name,
                    openTime = it.unitUser.openTime,
                    pdf = it.unitInfo.pdf,
                    unitOrder = it.unitUser.unitSequence,
                    classId = it.unitUser.classId,
                    courseName = name,
                    courseId = id,
                    unitShowName = it.unitInfo.unitShowName,
                    unitContentType = it.unitInfo.unitContentType,
                    isHardWare = it.unitInfo.isHardWare,
                    subjectId = it.unitUser.subjectId,
                    courseCategoryId = it.unitUser.courseCategoryId,
                    unitId = it.unitInfo.unitId,
                    templateInfo = Templete(
                        id = it.unitUser.templateId,
                        name = templateShowName
                    ),
                    isLive = it.unitInfo.isLive ?: false,
                    level = level,
                    unitShowType = it.unitInfo.unitShowType,
                    finishTime = it.unitUser.finishTime,
                    chapterCompletePercents = it.unitProgress.chapterCompletePercents,
                    hasFinished = it.unitUser.hasFinished(),
                    attendTime = it.unitUser.attendTime
                )
            }

        }

        // The list's element type is inferred as the common supertype of both branches, which must
        // be LevelUnitBaseItem or narrower for this return to compile.
        return converted
    }

    /**
     * Produces one calendar entry per unit, nesting the course summary C, a subject S labelled by
     * changeShortName from the unit's subject and category ids, and the unit details U.
     */
    fun convertToCalendarBean(): List<CalendarCourseBean> {
        val converted = unitsData.map {
            CalendarCourseBean(
                classId = it.unitUser.classId,
                completePercent = it.unitProgress.completePercent,
                locked = it.unitUser.locked,
                openTime = it.unitUser.openTime,
                finishTime = it.unitUser.finishTime,
                unitOrder = it.unitUser.unitSequence,
                course = C(
                    id = id,
                    grade = grade,
                    level = level,
                    name = name
                ),
                subject = S(
                    id = it.unitUser.subjectId,
                    shortName = changeShortName(
                        it.unitUser.subjectId,
                        it.unitUser.courseCategoryId
                    )
                ),
                unit =
                U(
                    avatar = it.unitInfo.avatar,
                    description = it.unitInfo.description,
                    id = it.unitInfo.unitId,
                    knowledge = it.unitInfo.knowledge,
                    lockedDesc = it.unitInfo.lockedDesc,
                    name = it.unitInfo.name,
                    pdf = it.unitInfo.pdf,
                    totalChapter = it.unitInfo.totalChapter,
                    unitShowName = it.unitInfo.unitShowName,
                    unitShowType = it.unitInfo.unitShowType,
                    isLive = it.unitInfo.isLive ?: false
                ),
                homeWork = it.userScheduleHomework
                    ?.run {
                        // The receiver of run is the homework, so id, commitTime and totalCount
                        // are looked up on it before CourseInfo's fields; a null homework leaves
                        // homeWork null.
                        H(
                            id = id,
                            commitTime = commitTime,
                            totalCount = totalCount
                        )
                    },
                templateInfo =
                Templete(
                    id = it.unitUser.templateId,
                    name = templateShowName
                ),
                courseCategoryId = it.unitUser.courseCategoryId,
                unitProgress = it.unitProgress,
                hasFinished = it.unitUser.hasFinished()
            )
        } as MutableList<CalendarCourseBean>
        // As in convertToCourseItemBean, the cast relies on map returning a mutable list at
        // runtime.
        return converted
    }

    /**
     * Maps subject and category ids to a display label, and category matters only for the two
     * grouped subject cases. For example, (17, 4) gives "等级考试-图形化编程", (19, 1) gives "Python", and
     * unknown subjects give an empty string.
     */
    fun changeShortName(subjectId: Int, courseCategoryId: Int): String {
        return when (subjectId) {
            1, 17 -> {
                when (courseCategoryId) {
                    3 -> "蓝桥杯-图形化编程"//蓝桥杯
                    4 -> "等级考试-图形化编程"//等级考试
                    else -> "图形化编程"//常规课程
                }
            }
            // Subjects 3 and 5 ignore courseCategoryId.
            3 -> "C++"
            5 -> "核桃聪聪编程"
            2, 19 -> {
                when (courseCategoryId) {
                    3 -> "蓝桥杯-Python"//蓝桥杯
                    4 -> "等级考试-Python"//等级考试
                    else -> "Python"//常规课程
                }
            }
            else -> ""
        }
    }
}
