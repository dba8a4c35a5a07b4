/*
 * Builds and reshapes course-subject data: it turns raw course rows or subject groups into maps
 * from a subject-id string to course-category id lists, builds fixed or default subject group
 * lists, and splits groups into direction groups sorted by directionGroup. It also flattens groups
 * into SubjectICommons entries, adds tracking parameters to course links and routes to the teacher
 * page for a class. Every member is a companion function with no shared state, so the calls need
 * no order.
 */
package com.garvabex.parents.utils

import android.app.Activity
import android.content.Context
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.alibaba.android.arouter.utils.TextUtils
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.bean.request.CourseType
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class CourseUtil {
    companion object {

        /**
         * 将接口返回的数据集合转换成map
         */
        fun getCourseArrays(data: List<CourseType>): Map<String, List<Int>> {
            // LinkedHashMap keeps keys in the order they first appear in data, and repeated
            // category ids stay in the list. For rows (2,10),(5,7),(2,11) the result is
            // {"2":[10,11],"5":[]}.
            val map: MutableMap<String, MutableList<Int>> = LinkedHashMap()
            var subjectId: Int
            var courseCategoryId: Int
            var categoryIds: MutableList<Int>
            // 这里要做特殊处理 5:[] 21:[]
            for (course in data) {
                subjectId = course.subjectId
                courseCategoryId = course.courseCategoryId

                val key = subjectId.toString()
                if (map.containsKey(key)) {
                    categoryIds = map[key]!!
                    // Subjects 5 and 21 still get a key, but no category id is ever added to it,
                    // so they always map to an empty list.
                    if (subjectId != 5 && subjectId != 21) {
                        categoryIds.add(courseCategoryId)
                    }
                } else {
                    categoryIds = ArrayList()
                    if (subjectId != 5 && subjectId != 21) {
                        categoryIds.add(courseCategoryId)
                    }
                    map[key] = categoryIds
                }
            }
            return map
        }

        /**
         * 合并各类别的 existsSubjectMap；包含 5 时只返回 5:[]
         */
        fun getCourseArraysBySubjectGroup(subjectGroupBean: SubjectGroupBean): Map<String, List<Int>> {
            // If the group holds subject 5, ccDatas is ignored and the result is only "5" with an
            // empty list.
            if (subjectGroupBean.subjectIds.contains(5)) {
                val map = LinkedHashMap<String, List<Int>>()
                map["5"] = ArrayList()
                return map
            }
            // A HashMap, so key order is not kept here, unlike the other builders. Lists for the
            // same key from different ccDatas are joined and duplicates are kept. Null ccDatas or
            // null existsSubjectMap entries add nothing, so the result can be an empty map.
            val map = HashMap<String, MutableList<Int>>()
            subjectGroupBean.ccDatas?.forEach {
                it.existsSubjectMap?.forEach { (key, value) ->
                    map.getOrPut(key) { mutableListOf() }.addAll(value)
                }
            }
            return map
        }

        /**
         * The same merge runs across every group, without the subject-5 short cut, and a
         * LinkedHashMap keeps the order in which keys are first seen.
         */
        fun getCourseArraysBySubjectGroups(subjectGroupBeans: List<SubjectGroupBean>): Map<String, List<Int>> {
            val map = LinkedHashMap<String, MutableList<Int>>()
            subjectGroupBeans.forEach {
                it.ccDatas?.forEach {
                    it.existsSubjectMap?.forEach { (key, value) ->
                        map.getOrPut(key) { mutableListOf() }.addAll(value)
                    }
                }
            }
            return map
        }

        /**
         * Returns four fixed groups with null ccDatas. Only the last one sets directionGroup; the
         * first three take the constructor's default.
         */
        fun genEmptySubjectGroupBean(): List<SubjectGroupBean> {
            val genEmptySubjects = mutableListOf<SubjectGroupBean>()
            SubjectGroupBean(
                subjectName = "图形化编程",
                ccDatas = null,
                subjectIds = arrayListOf(1, 17)
            ).let {
                genEmptySubjects.add(it)
            }
            SubjectGroupBean(
                subjectName = "Python",
                ccDatas = null,
                subjectIds = arrayListOf(2, 19)
            ).let {
                genEmptySubjects.add(it)
            }
            SubjectGroupBean(
                subjectName = "C++",
                ccDatas = null,
                subjectIds = arrayListOf(3)
            ).let {
                genEmptySubjects.add(it)
            }
            SubjectGroupBean(
                subjectName = "核桃聪聪编程",
                ccDatas = null,
                subjectIds = arrayListOf(5),
                directionGroup = 2
            ).let {
                genEmptySubjects.add(it)
            }
            return genEmptySubjects
        }

        /**
         * Subjects with isMorton set are dropped, and each remaining subject becomes its own
         * group. Id 1 maps to direction 0, 2 to 1, 3 to 2 and any other id to 3. sortedBy is
         * stable, so ids [5,3,1] come out in the order 1,3,5, and several "other" ids keep their
         * input order.
         */
        fun genDefaultSubjectGroupBeanList(subjects: List<Subject>): List<SubjectGroupBean> {
            val defSubjects = mutableListOf<SubjectGroupBean>()
            subjects.filterNot { it.isMorton }.map {
                SubjectGroupBean(
                    subjectName = it.shortName,
                    ccDatas = null,
                    subjectIds = arrayListOf(it.id),
                    directionGroup = when (it.id) {
                        1 -> {
                            0
                        }
                        2 -> {
                            1
                        }
                        3 -> {
                            2
                        }
                        else -> {
                            3
                        }
                    }
                )
            }.forEach {
                defSubjects.add(it)
            }
            return defSubjects.sortedBy { it.directionGroup }
        }

        /**
         * Adds Subject instances to a SubjectICommons list, so Subject must implement that type.
         * The four fixed entries all have expeSubject 1.
         */
        fun genSubjectICommons(): List<SubjectICommons> {
            val defSubjects = mutableListOf<SubjectICommons>()
            Subject(
                subjectName = "图形化编程",
                id = 1,
                expeSubject = 1,
            ).let {
                defSubjects.add(it)
            }
            Subject(
                subjectName = "Python",
                id = 2,
                expeSubject = 1,
            ).let {
                defSubjects.add(it)
            }
            Subject(
                subjectName = "C++",
                id = 3,
                expeSubject = 1,
            ).let {
                defSubjects.add(it)
            }
            Subject(
                subjectName = "核桃聪聪编程",
                id = 5,
                expeSubject = 1,
            ).let {
                defSubjects.add(it)
            }
            return defSubjects
        }

        /**
         * 把等级考试(类别4)和蓝桥杯(类别3)拆成单独的方向组，其余类别保留在原方向下
         */
        fun flatSubjectGroups(
            subjectGroupBeans: List<SubjectGroupBean>
        ): List<SubjectGroupBean> {
            val flatSubjectGroups = mutableListOf<SubjectGroupBean>()
            subjectGroupBeans.forEach { parentSubject ->
                val ccDatas = parentSubject.ccDatas

                // Only the first category whose ccIds holds 4 is copied; any later ones are
                // dropped, because the filter below also excludes them. A category whose ccIds
                // holds both 4 and 3 becomes both examination groups.
                val scratchExamination = ccDatas?.firstOrNull {
                    it.ccIds.contains(4)
                }?.copy()

                val pythonExamination = ccDatas?.firstOrNull {
                    it.ccIds.contains(3)
                }?.copy()

                val categories = ccDatas?.filter {
                    !it.ccIds.contains(4) && !it.ccIds.contains(3)
                }

                // The when checks subject ids in order, so subjectIds [3,5] gives direction 1,
                // because 5 is tested before 3. Groups with no remaining categories produce no
                // direction group.
                if (!categories.isNullOrEmpty()) {
                    SubjectGroupBean(
                        subjectName = parentSubject.bigSubjectName,
                        ccDatas = categories,
                        subjectIds = parentSubject.subjectIds,
                        directionGroup = when {
                            parentSubject.subjectIds.contains(1) ||
                                    parentSubject.subjectIds.contains(17) -> 0

                            parentSubject.subjectIds.contains(5) -> 1

                            parentSubject.subjectIds.contains(2) ||
                                    parentSubject.subjectIds.contains(19) -> 2

                            parentSubject.subjectIds.contains(3) ||
                                    parentSubject.subjectIds.contains(21) -> 3

                            else -> 4
                        }
                    ).let { flatSubjectGroups.add(it) }
                }

                // The subject id comes from the first entry of the copied category's
                // directionList. A null or empty directionList throws. isScratchClass picks the
                // name and direction 5 or 7.
                scratchExamination?.let {
                    SubjectGroupBean(
                        subjectName = if (parentSubject.isScratchClass) "等级考试-图形化编程" else "等级考试-Python",
                        ccDatas = listOf(it),
                        subjectIds = arrayListOf(it.directionList?.first()?.subjectId!!),
                        directionGroup = if (parentSubject.isScratchClass) 5 else 7
                    )
                }?.let { flatSubjectGroups.add(it) }

                // Same as above for categories containing 3, with direction 4 or 6.
                pythonExamination?.let {
                    SubjectGroupBean(
                        subjectName = if (parentSubject.isScratchClass) "蓝桥杯-图形化编程" else "蓝桥杯-Python",
                        ccDatas = listOf(it),
                        subjectIds = arrayListOf(it.directionList?.first()?.subjectId!!),
                        directionGroup = if (parentSubject.isScratchClass) 4 else 6
                    )
                }?.let { flatSubjectGroups.add(it) }
            }
            // The stable sort puts the groups in order by directions 0 to 7, keeping input order
            // among equal directions. The sorted list is then copied into a new ArrayList.
            return ArrayList(
                flatSubjectGroups.sortedBy { it.directionGroup }
            )
        }

        @JvmStatic
        fun convertSubjectGroupToSubject(subjectGroups: List<SubjectGroupBean>): List<SubjectICommons> {
            val subjectICommons = mutableListOf<SubjectICommons>()
            // The output keeps group order, then each group's own entry order from
            // toSubjectICommons.
            subjectGroups.forEach {
                it.toSubjectICommons().forEach {
                    subjectICommons.add(it)
                }
            }
            return subjectICommons
        }

        /**
         * Opens the class teacher's WeChat page (its QR code) of a class that has no teacher card yet.
         */
        @JvmStatic
        fun addAssistantByQrCode(activity: Activity, subjectId: Int, classId: Int) {
            // classId and subjectId are appended as query parameters, and the page is routed with
            // an empty extras map.
            val url = Constants.ConfigConstant.URL_TEACHER_WX + "?classId=$classId&subjectId=$subjectId"
            UrlStepRouter.pageStep(RouterEnter(activity).build(url), url, hashMapOf())
        }

        @JvmStatic
        fun getLinkCourse(context: Context, url: String?): String {
            // Adds the package name, the current user id, a fixed source "app" and the analytics
            // SDK's distinct id, each prefixed with "&". For url "a?b=1" the result starts
            // "a?b=1&adAid=".
            val params = "&adAid=${context.packageName}&adUid=" + UserManager.instance.getUserId().toString() + "&adFrom=app&adDid=${SensorsDataAPI.sharedInstance().distinctId}"
            if ((!url.isNullOrEmpty()) && !TextUtils.isEmpty(url)) {
                return "$url$params"
            }
            // Reached only for null or empty input: null becomes "" and an empty url is returned
            // unchanged, with no parameters.
            return url ?: ""
        }
    }
}
