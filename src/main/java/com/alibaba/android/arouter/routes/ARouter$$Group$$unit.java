/*
 * Registers two activity routes under the "unit" group, "/unit/profile" and "/unit/profileold",
 * into the caller's atlas. Each route points at a different course-details activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.course.ui.CourseDetailsActivity;
import com.garvabex.parents.module.course.ui.CourseDetailsActivityOld;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$unit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // profile declares five keys. profileold below declares the same keys without unit_type, four
    // in total, so only the profile route lists unit_type.
    atlas.put("/unit/profile", RouteMeta.build(RouteType.ACTIVITY, CourseDetailsActivity.class, "/unit/profile", "unit", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("referContent", 8); put("unit_type", 3); put("unit_id", 3); }}, -1, -2147483648));
    atlas.put("/unit/profileold", RouteMeta.build(RouteType.ACTIVITY, CourseDetailsActivityOld.class, "/unit/profileold", "unit", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("referContent", 8); put("unit_id", 3); }}, -1, -2147483648));
  }
}
