/*
 * Field injectors for the course screens: each inject casts its target to one activity and copies
 * extras from that activity's intent into its public fields. Int extras use the field's current
 * value as the getIntExtra default, strings fall back with ?:, and most Serializable extras are
 * assigned as read. The cast throws if inject receives any other class, so every injector belongs
 * to exactly one screen.
 */
package com.garvabex.parents.module.course.ui

import com.alibaba.android.arouter.facade.template.ISyringe
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import java.io.Serializable

// ARouter finds each injector by the name "<target class>$$ARouter$$Autowired"; they hand the
// extras that the course routers push to the screens' fields. A missing extra keeps the field's value.

class `CourseDetailsActivityOld$$ARouter$$Autowired` : ISyringe {
    /**
     * The extra keys mix snake case for ids with camel case for the rest, so a sender must use
     * exactly these spellings, for example "subject_id" but "courseCategoryId".
     */
    override fun inject(target: Any) {
        val substitute = target as CourseDetailsActivityOld
        val intent = substitute.intent
        // If the extra is absent, getIntExtra returns the default, which is the field's own value,
        // so subjectId stays unchanged.
        substitute.subjectId = intent.getIntExtra("subject_id", substitute.subjectId)
        substitute.courseId = intent.getIntExtra("course_id", substitute.courseId)
        substitute.unitId = intent.getIntExtra("unit_id", substitute.unitId)
        substitute.courseCategoryId = intent.getIntExtra("courseCategoryId", substitute.courseCategoryId)
        substitute.templateId = intent.getIntExtra("templateId", substitute.templateId)
        substitute.levelId = intent.getIntExtra("levelId", substitute.levelId)
        // getStringExtra yields null for a missing key, and ?: keeps the current text in that
        // case.
        substitute.referContent = intent.getStringExtra("referContent") ?: substitute.referContent
        substitute.unitShowName = intent.getStringExtra("unitShowName") ?: substitute.unitShowName
    }
}

class `MissedLessionsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MissedLessionsActivity
        // A missing extra sets subjectGroupBean to null, and an extra of another type makes the
        // cast throw.
        substitute.subjectGroupBean = substitute.intent.getSerializableExtra("subjectGroupBean") as SubjectGroupBean?
    }
}

class `CourseLessonActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseLessonActivity
        // This screen reads "subjectId" in camel case, unlike the "subject_id" key the other
        // screens here use.
        substitute.subjectId = substitute.intent.getIntExtra("subjectId", substitute.subjectId)
    }
}

class `CourseAllListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseAllListActivity
        // Both fields take the extra as read, so a missing one becomes null.
        substitute.subjects = substitute.intent.getSerializableExtra("subjects")
        substitute.subjectGroupBeans = substitute.intent.getSerializableExtra("subjectGroupBeans")
    }
}

class `CalendarActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CalendarActivity
        // let assigns only when the extra exists, so a missing one keeps the existing
        // subjectGroupBeans.
        substitute.intent.getSerializableExtra("subjectGroupBeans")?.let { substitute.subjectGroupBeans = it }
    }
}

class `ChapterListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChapterListActivity
        val intent = substitute.intent
        // subject and course are overwritten even when their extras are absent, while the two ints
        // keep their values.
        substitute.subject = intent.getSerializableExtra("subject")
        substitute.course = intent.getSerializableExtra("course")
        substitute.templateId = intent.getIntExtra("templateId", substitute.templateId)
        substitute.levelId = intent.getIntExtra("levelId", substitute.levelId)
    }
}

class `CourseCompanyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseCompanyActivity
        val intent = substitute.intent
        // Uses the same id keys as the course details screen plus "class_id"; referContent keeps
        // its value when missing.
        substitute.classId = intent.getIntExtra("class_id", substitute.classId)
        substitute.courseId = intent.getIntExtra("course_id", substitute.courseId)
        substitute.subjectId = intent.getIntExtra("subject_id", substitute.subjectId)
        substitute.unitId = intent.getIntExtra("unit_id", substitute.unitId)
        substitute.referContent = intent.getStringExtra("referContent") ?: substitute.referContent
    }
}

class `CourseReportListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseReportListActivity
        val intent = substitute.intent
        // Reads the same six int keys as CourseDetailsActivityOld but no strings.
        substitute.subjectId = intent.getIntExtra("subject_id", substitute.subjectId)
        substitute.courseId = intent.getIntExtra("course_id", substitute.courseId)
        substitute.unitId = intent.getIntExtra("unit_id", substitute.unitId)
        substitute.courseCategoryId = intent.getIntExtra("courseCategoryId", substitute.courseCategoryId)
        substitute.levelId = intent.getIntExtra("levelId", substitute.levelId)
        substitute.templateId = intent.getIntExtra("templateId", substitute.templateId)
    }
}

class `AddTeacherActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AddTeacherActivity
        val intent = substitute.intent
        // Uses the same id keys as CourseCompanyActivity, without unit_id and referContent.
        substitute.subjectId = intent.getIntExtra("subject_id", substitute.subjectId)
        substitute.courseId = intent.getIntExtra("course_id", substitute.courseId)
        substitute.classId = intent.getIntExtra("class_id", substitute.classId)
    }
}

class `AddOfficialWechatActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AddOfficialWechatActivity
        // Both strings keep their value when the extra is absent.
        substitute.courseName = substitute.intent.getStringExtra("courseName") ?: substitute.courseName
        substitute.courseTime = substitute.intent.getStringExtra("courseTime") ?: substitute.courseTime
    }
}

class `AllCourseActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AllCourseActivity
        // The cast is only to Serializable?, so any serializable value passes and a missing extra
        // yields null.
        substitute.allCourseData = substitute.intent.getSerializableExtra("allCourseList") as Serializable?
    }
}

class `CourseLevelActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseLevelActivity
        substitute.subjectId = substitute.intent.getIntExtra("subject_id", substitute.subjectId)
        // The "title" extra lands in courseTitle here but in courseName on the unit screen.
        substitute.courseTitle = substitute.intent.getStringExtra("title") ?: substitute.courseTitle
    }
}

class `CourseUnitActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CourseUnitActivity
        substitute.subjectId = substitute.intent.getIntExtra("subject_id", substitute.subjectId)
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        // Reads the same "title" key as the level screen, stored as courseName.
        substitute.courseName = substitute.intent.getStringExtra("title") ?: substitute.courseName
    }
}
