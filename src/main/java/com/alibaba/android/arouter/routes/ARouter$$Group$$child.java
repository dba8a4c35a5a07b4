/*
 * Registers three activity routes for the "child" group into the caller's atlas: a profile route
 * and two paths nested under it. The group argument stays "child" for all three paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.mine.ui.ModNameActivity;
import com.garvabex.parents.module.mine.ui.ModNickNameActivity;
import com.garvabex.parents.module.mine.ui.MyChildActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$child implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/child/profile", RouteMeta.build(RouteType.ACTIVITY, MyChildActivity.class, "/child/profile", "child", null, -1, -2147483648));
    // The nested path keeps the group argument "child", and its map declares the single key name
    // with code 8.
    atlas.put("/child/profile/mod_name", RouteMeta.build(RouteType.ACTIVITY, ModNameActivity.class, "/child/profile/mod_name", "child", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // Same shape as mod_name, with key nickname and the same code 8. Keys are matched as exact
    // strings, so name and nickname never stand in for each other.
    atlas.put("/child/profile/mod_nickname", RouteMeta.build(RouteType.ACTIVITY, ModNickNameActivity.class, "/child/profile/mod_nickname", "child", new HashMap<String, Integer>() {{put("nickname", 8); }}, -1, -2147483648));
  }
}
