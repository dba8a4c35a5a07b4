/*
 * Registers one activity route, "/account/regist_info", into the atlas map the caller passes in,
 * and declares three parameter names, each with an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.account.ui.activity.AccountRegistInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // phoneCtime and wxCtime share code 4 and phone has code 8. The double-brace map is an
    // anonymous HashMap subclass whose instance initializer fills it.
    atlas.put("/account/regist_info", RouteMeta.build(RouteType.ACTIVITY, AccountRegistInfoActivity.class, "/account/regist_info", "account", new HashMap<String, Integer>() {{put("phone", 8); put("phoneCtime", 4); put("wxCtime", 4); }}, -1, -2147483648));
  }
}
