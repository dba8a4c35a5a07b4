/*
 * Registers the series route group: loadInto puts a single activity route into the atlas, keyed by
 * its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.circle.ui.SeriaClassDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$series implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map names the extra templete with type code 9, and callers must use that exact
    // key.
    atlas.put("/series/detail", RouteMeta.build(RouteType.ACTIVITY, SeriaClassDetailActivity.class, "/series/detail", "series", new HashMap<String, Integer>() {{put("templete", 9); }}, -1, Integer.MIN_VALUE));
  }
}
