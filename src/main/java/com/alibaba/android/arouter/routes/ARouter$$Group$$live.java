/*
 * Registers the live route group by putting a single activity route into the atlas, keyed by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.live.ui.LiveDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path and group repeat the atlas key and the group name; the extra liveId is given type code
    // 3.
    atlas.put("/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveDetailsActivity.class, "/live/detail", "live", new HashMap<String, Integer>() {{put("liveId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
