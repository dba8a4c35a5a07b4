/*
 * Registers the lessons route group: loadInto puts a single activity route into the atlas the
 * router passes in, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.circle.ui.SeriaClassActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$lessons implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map names the extra serialTemplate with type code 9.
    atlas.put("/lessons/series", RouteMeta.build(RouteType.ACTIVITY, SeriaClassActivity.class, "/lessons/series", "lessons", new HashMap<String, Integer>() {{put("serialTemplate", 9); }}, -1, Integer.MIN_VALUE));
  }
}
