/*
 * Fills the caller's atlas with activity routes for the "app" group, keyed by path, so that
 * looking up a path yields the target class and its metadata. loadInto only writes to atlas. It
 * reads nothing back and keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.account.ui.activity.BottomEnterLoginActivity;
import com.garvabex.parents.module.account.ui.activity.LoginActivity;
import com.garvabex.parents.module.guide.ui.GuideActivity;
import com.garvabex.parents.module.main.ui.LaunchActivity;
import com.garvabex.parents.module.main.ui.MainActivity;
import com.garvabex.parents.module.mine.ui.AboutUsActivity;
import com.garvabex.parents.module.mine.ui.ProtocolActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Group "app" registers seven activity routes. Each map key repeats the path given to build, and
 * every path must start with "/app/" to land in this group.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes -1 and Integer.MIN_VALUE as the last two build arguments, and passes
    // null where no parameters are declared.
    atlas.put("/app/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/about", "app", null, -1, -2147483648));
    atlas.put("/app/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/guide", "app", null, -1, -2147483648));
    atlas.put("/app/launch", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/app/launch", "app", null, -1, -2147483648));
    // Only login declares parameters in this group: accountPhone and enterType both carry code 8.
    // A new anonymous HashMap subclass is built on each loadInto call.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", new HashMap<String, Integer>() {{put("accountPhone", 8); put("enterType", 8); }}, -1, -2147483648));
    atlas.put("/app/login_push", RouteMeta.build(RouteType.ACTIVITY, BottomEnterLoginActivity.class, "/app/login_push", "app", null, -1, -2147483648));
    atlas.put("/app/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/app/protocol", "app", null, -1, -2147483648));
    // If atlas already holds "/app/main", Map.put replaces that entry with this one.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
  }
}
