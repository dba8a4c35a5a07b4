/*
 * Registers two activity routes under the "teacher" group into the caller's atlas, and each route
 * carries a parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.course.ui.AddTeacherActivity;
import com.garvabex.parents.module.course.ui.NewTeacherInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$teacher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // info takes camel-case classId while profile below takes snake-case class_id; keys match only
    // as exact strings.
    atlas.put("/teacher/info", RouteMeta.build(RouteType.ACTIVITY, NewTeacherInfoActivity.class, "/teacher/info", "teacher", new HashMap<String, Integer>() {{put("classId", 3); }}, -1, -2147483648));
    // profile's three ids are the same keys with the same code 3 as the id keys of course_company,
    // minus unit_id.
    atlas.put("/teacher/profile", RouteMeta.build(RouteType.ACTIVITY, AddTeacherActivity.class, "/teacher/profile", "teacher", new HashMap<String, Integer>() {{put("subject_id", 3); put("course_id", 3); put("class_id", 3); }}, -1, -2147483648));
  }
}
