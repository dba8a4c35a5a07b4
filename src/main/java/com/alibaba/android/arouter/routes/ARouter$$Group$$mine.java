/*
 * Registers the mine route group by putting a single activity route into the atlas, keyed by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.circle.ui.ParentCircleActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the params map is null.
    atlas.put("/mine/circle", RouteMeta.build(RouteType.ACTIVITY, ParentCircleActivity.class, "/mine/circle", "mine", null, -1, Integer.MIN_VALUE));
  }
}
