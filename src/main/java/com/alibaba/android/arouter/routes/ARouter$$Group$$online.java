/*
 * Registers the online route group by putting a single activity route into the atlas, keyed by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.prompt.ui.AssitHintActivity;

import java.util.Map;

public class ARouter$$Group$$online implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the params map is null.
    atlas.put("/online/hint", RouteMeta.build(RouteType.ACTIVITY, AssitHintActivity.class, "/online/hint", "online", null, -1, Integer.MIN_VALUE));
  }
}
