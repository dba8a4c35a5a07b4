/*
 * Registers six activity routes under the "main" group by writing path-to-metadata entries into
 * the caller's atlas. Five target mine-module screens and one targets an order screen. Only two of
 * the routes declare parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.mine.ui.BindWeiAccountActivity;
import com.garvabex.parents.module.mine.ui.ChildAccountActivity;
import com.garvabex.parents.module.mine.ui.ModChildAccountActivity;
import com.garvabex.parents.module.mine.ui.ModChildPsdActivity;
import com.garvabex.parents.module.mine.ui.SetAccountActivity;
import com.garvabex.parents.module.order.ui.OrderDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path reads bind_we_account while the class is BindWeiAccountActivity; lookups use the
    // path string.
    atlas.put("/main/bind_we_account", RouteMeta.build(RouteType.ACTIVITY, BindWeiAccountActivity.class, "/main/bind_we_account", "main", null, -1, -2147483648));
    // child_account takes phone, and order_detail below takes orderNumber. Both use code 8 and
    // declare no other keys.
    atlas.put("/main/child_account", RouteMeta.build(RouteType.ACTIVITY, ChildAccountActivity.class, "/main/child_account", "main", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/main/mod_child_account", RouteMeta.build(RouteType.ACTIVITY, ModChildAccountActivity.class, "/main/mod_child_account", "main", null, -1, -2147483648));
    atlas.put("/main/mod_child_psd", RouteMeta.build(RouteType.ACTIVITY, ModChildPsdActivity.class, "/main/mod_child_psd", "main", null, -1, -2147483648));
    atlas.put("/main/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/main/order_detail", "main", new HashMap<String, Integer>() {{put("orderNumber", 8); }}, -1, -2147483648));
    // set_child_account maps to SetAccountActivity. Like mod_child_account and mod_child_psd, it
    // passes null, so no parameter names are declared for it.
    atlas.put("/main/set_child_account", RouteMeta.build(RouteType.ACTIVITY, SetAccountActivity.class, "/main/set_child_account", "main", null, -1, -2147483648));
  }
}
