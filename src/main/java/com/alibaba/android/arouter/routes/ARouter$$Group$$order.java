/*
 * Registers five activity routes under the "order" group into the caller's atlas. Four declare
 * parameters and "/order/list" declares none. orderNumber appears on course_info and
 * sign_up_success with the same code 8, so one key name serves both routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.order.ui.CourseInfoActivity;
import com.garvabex.parents.module.order.ui.OrderAddressActivity;
import com.garvabex.parents.module.order.ui.OrderConfirmActivity;
import com.garvabex.parents.module.order.ui.OrderListActivity;
import com.garvabex.parents.module.order.ui.SignUpSuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six keys, all code 8, one for each address field: province, city, county, desc, user name
    // and user phone. Each key only matches with its full select_address_ prefix.
    atlas.put("/order/address", RouteMeta.build(RouteType.ACTIVITY, OrderAddressActivity.class, "/order/address", "order", new HashMap<String, Integer>() {{put("select_address_county", 8); put("select_address_city", 8); put("select_address_user_phone", 8); put("select_address_user_name", 8); put("select_address_province", 8); put("select_address_desc", 8); }}, -1, -2147483648));
    // confirm declares a single key, params, with code 8.
    atlas.put("/order/confirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/order/confirm", "order", new HashMap<String, Integer>() {{put("params", 8); }}, -1, -2147483648));
    // courseName also appears on the course group's add_official_wxchat route, with the same code
    // 8.
    atlas.put("/order/course_info", RouteMeta.build(RouteType.ACTIVITY, CourseInfoActivity.class, "/order/course_info", "order", new HashMap<String, Integer>() {{put("courseName", 8); put("orderNumber", 8); }}, -1, -2147483648));
    atlas.put("/order/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/list", "order", null, -1, -2147483648));
    atlas.put("/order/sign_up_success", RouteMeta.build(RouteType.ACTIVITY, SignUpSuccessActivity.class, "/order/sign_up_success", "order", new HashMap<String, Integer>() {{put("orderNumber", 8); }}, -1, -2147483648));
  }
}
