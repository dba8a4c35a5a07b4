/*
 * Maps each route group name to the class that fills in that group's routes, so a group's class
 * can be found by its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must match the group string passed by the routes inside its class, such as "user"
    // for ARouter$$Group$$user. Map.put replaces the value on a repeated key, so each name may
    // appear only once.
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("article", ARouter$$Group$$article.class);
    routes.put("child", ARouter$$Group$$child.class);
    // "coiurse" and "course" are separate keys bound to separate classes.
    routes.put("coiurse", ARouter$$Group$$coiurse.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("lessons", ARouter$$Group$$lessons.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("online", ARouter$$Group$$online.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("series", ARouter$$Group$$series.class);
    routes.put("subject", ARouter$$Group$$subject.class);
    routes.put("teacher", ARouter$$Group$$teacher.class);
    routes.put("unit", ARouter$$Group$$unit.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
