/*
 * Registers the single "subject" group route, "/subject/courses", pointing at CourseLevelActivity
 * in the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.course.ui.CourseLevelActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$subject implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares subject_id with code 3 and title with code 8, the same pair and codes that
    // "/course/units" uses alongside course_id.
    atlas.put("/subject/courses", RouteMeta.build(RouteType.ACTIVITY, CourseLevelActivity.class, "/subject/courses", "subject", new HashMap<String, Integer>() {{put("subject_id", 3); put("title", 8); }}, -1, -2147483648));
  }
}
