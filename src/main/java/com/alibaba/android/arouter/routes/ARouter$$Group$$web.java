/*
 * Registers four "web" group routes, each keyed by its own path and mapped to an Activity, with a
 * table from extra name to type code. Unlike the user and video groups, every route here declares
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.web.WebDetailActivity;
import com.garvabex.parents.module.web.WebPayActivity;
import com.garvabex.parents.module.webide.WebIDEActivity;
import com.garvabex.parents.module.webide.WebLessonIDEActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three extras on the details route carry code 9.
    atlas.put("/web/details", RouteMeta.build(RouteType.ACTIVITY, WebDetailActivity.class, "/web/details", "web", new HashMap<String, Integer>() {{put("statisticParams", 9); put("commonParams", 9); put("shareParams", 9); }}, -1, Integer.MIN_VALUE));
    // Code 0 appears only on the two flags here and on isChapterSkip in /web/test, while chapter
    // keeps code 9 as on /video/screen.
    atlas.put("/web/lesson_ide", RouteMeta.build(RouteType.ACTIVITY, WebLessonIDEActivity.class, "/web/lesson_ide", "web", new HashMap<String, Integer>() {{put("chapter", 9); put("isChapterSkip", 0); put("lesson", 9); put("isActivityLesson", 0); put("subjectId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/web/pay", RouteMeta.build(RouteType.ACTIVITY, WebPayActivity.class, "/web/pay", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The path /web/test opens WebIDEActivity. Of its eleven extras, the id and sequence fields
    // and subjectId use 3, the two names use 8, isChapterSkip uses 0, and chapter and teacherInfo
    // use 9, matching /video/screen.
    atlas.put("/web/test", RouteMeta.build(RouteType.ACTIVITY, WebIDEActivity.class, "/web/test", "web", new HashMap<String, Integer>() {{put("course_id", 3); put("chapter", 9); put("courseName", 8); put("unitName", 8); put("unitSequence", 3); put("isChapterSkip", 0); put("teacherInfo", 9); put("class_id", 3); put("courseSequence", 3); put("unit_id", 3); put("subjectId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
