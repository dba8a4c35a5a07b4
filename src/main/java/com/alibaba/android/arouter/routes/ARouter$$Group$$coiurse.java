/*
 * Registers one activity route under the group spelled "coiurse", which is a separate group from
 * "course". A path must begin with "/coiurse/" to reach this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.course.ui.CourseLessonActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$coiurse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one parameter, camel-case subjectId, with code 3.
    atlas.put("/coiurse/activity_lessons", RouteMeta.build(RouteType.ACTIVITY, CourseLessonActivity.class, "/coiurse/activity_lessons", "coiurse", new HashMap<String, Integer>() {{put("subjectId", 3); }}, -1, -2147483648));
  }
}
