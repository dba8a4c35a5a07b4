/*
 * Registers seventeen activity routes under the "course" group into the caller's atlas, each keyed
 * by its own path. Twelve routes carry a map from parameter name to integer type code. The five
 * with null (calendar, mod_login_account, mod_login_psd, prompt, uncomplete_course) declare no
 * parameters. Nothing is read from atlas; if a path were put twice, the later Map.put would win.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.account.ui.activity.ModLoginAccountActivity;
import com.garvabex.parents.module.account.ui.activity.ModLoginPsdActivity;
import com.garvabex.parents.module.course.ui.AddOfficialWechatActivity;
import com.garvabex.parents.module.course.ui.AllCourseActivity;
import com.garvabex.parents.module.course.ui.CalendarActivity;
import com.garvabex.parents.module.course.ui.ChapterListActivity;
import com.garvabex.parents.module.course.ui.CourseAllListActivity;
import com.garvabex.parents.module.course.ui.CourseCompanyActivity;
import com.garvabex.parents.module.course.ui.CourseReportListActivity;
import com.garvabex.parents.module.course.ui.CourseUnitActivity;
import com.garvabex.parents.module.course.ui.MissedLessionsActivity;
import com.garvabex.parents.module.course.ui.UnCompletedCourseActivity;
import com.garvabex.parents.module.main.ui.ParentClassroomActivity;
import com.garvabex.parents.module.main.ui.VideoActivity;
import com.garvabex.parents.module.main.ui.VideoListActivity;
import com.garvabex.parents.module.prompt.ui.PromptActivity;
import com.garvabex.parents.module.review.ui.ReviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both parameters share code 8. The path spells wxchat while the class is
    // AddOfficialWechatActivity, and lookups go by the path string exactly as written.
    atlas.put("/course/add_official_wxchat", RouteMeta.build(RouteType.ACTIVITY, AddOfficialWechatActivity.class, "/course/add_official_wxchat", "course", new HashMap<String, Integer>() {{put("courseName", 8); put("courseTime", 8); }}, -1, -2147483648));
    // all_course and all_list each take one code-9 parameter, but under different keys:
    // allCourseList and subjects.
    atlas.put("/course/all_course", RouteMeta.build(RouteType.ACTIVITY, AllCourseActivity.class, "/course/all_course", "course", new HashMap<String, Integer>() {{put("allCourseList", 9); }}, -1, -2147483648));
    atlas.put("/course/all_list", RouteMeta.build(RouteType.ACTIVITY, CourseAllListActivity.class, "/course/all_list", "course", new HashMap<String, Integer>() {{put("subjects", 9); }}, -1, -2147483648));
    atlas.put("/course/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/course/calendar", "course", null, -1, -2147483648));
    // Two keys, subject and course, both with code 9. These are distinct from the subject_id and
    // course_id keys that other routes use.
    atlas.put("/course/chapter_all_list", RouteMeta.build(RouteType.ACTIVITY, ChapterListActivity.class, "/course/chapter_all_list", "course", new HashMap<String, Integer>() {{put("subject", 9); put("course", 9); }}, -1, -2147483648));
    // Five keys: four share code 3 and referContent has code 8. course_report below takes the same
    // subject_id, course_id and unit_id without class_id or referContent, so one set of id values
    // can feed both routes.
    atlas.put("/course/course_company", RouteMeta.build(RouteType.ACTIVITY, CourseCompanyActivity.class, "/course/course_company", "course", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("class_id", 3); put("referContent", 8); put("unit_id", 3); }}, -1, -2147483648));
    atlas.put("/course/course_report", RouteMeta.build(RouteType.ACTIVITY, CourseReportListActivity.class, "/course/course_report", "course", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("unit_id", 3); }}, -1, -2147483648));
    // Uses camel-case subjectId, matching the "coiurse" route rather than the snake-case
    // subject_id used elsewhere in this group. Keys match only as exact strings.
    atlas.put("/course/missed_sessions", RouteMeta.build(RouteType.ACTIVITY, MissedLessionsActivity.class, "/course/missed_sessions", "course", new HashMap<String, Integer>() {{put("subjectId", 3); }}, -1, -2147483648));
    // mod_login_account and mod_login_psd point at account-module activities but sit in this
    // group, so their paths start with "/course/".
    atlas.put("/course/mod_login_account", RouteMeta.build(RouteType.ACTIVITY, ModLoginAccountActivity.class, "/course/mod_login_account", "course", null, -1, -2147483648));
    atlas.put("/course/mod_login_psd", RouteMeta.build(RouteType.ACTIVITY, ModLoginPsdActivity.class, "/course/mod_login_psd", "course", null, -1, -2147483648));
    atlas.put("/course/prompt", RouteMeta.build(RouteType.ACTIVITY, PromptActivity.class, "/course/prompt", "course", null, -1, -2147483648));
    // The single key is spelled sequeue, and a caller's key only matches that exact spelling.
    atlas.put("/course/review", RouteMeta.build(RouteType.ACTIVITY, ReviewActivity.class, "/course/review", "course", new HashMap<String, Integer>() {{put("sequeue", 3); }}, -1, -2147483648));
    atlas.put("/course/uncomplete_course", RouteMeta.build(RouteType.ACTIVITY, UnCompletedCourseActivity.class, "/course/uncomplete_course", "course", null, -1, -2147483648));
    // units adds title (code 8) to subject_id and course_id (code 3).
    atlas.put("/course/units", RouteMeta.build(RouteType.ACTIVITY, CourseUnitActivity.class, "/course/units", "course", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("title", 8); }}, -1, -2147483648));
    // video_info takes videoPath and videoTitle under code 8 and videoPosition under code 3.
    // video_list pairs a code-3 scroll position with a code-9 path list.
    atlas.put("/course/video_info", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/course/video_info", "course", new HashMap<String, Integer>() {{put("videoPath", 8); put("videoTitle", 8); put("videoPosition", 3); }}, -1, -2147483648));
    atlas.put("/course/video_list", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/course/video_list", "course", new HashMap<String, Integer>() {{put("videoScrollPosition", 3); put("videoPathList", 9); }}, -1, -2147483648));
    // parentClassData is the only code-10 parameter in this group.
    atlas.put("/course/video_parent_classroom", RouteMeta.build(RouteType.ACTIVITY, ParentClassroomActivity.class, "/course/video_parent_classroom", "course", new HashMap<String, Integer>() {{put("parentClassData", 10); }}, -1, -2147483648));
  }
}
