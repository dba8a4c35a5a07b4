/*
 * Registers the two "video" group routes, each keyed by the same path string it passes to
 * RouteMeta.build; parent_class declares no extras and passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.account.videoplayer.ScreenVideoPlayerActivity;
import com.garvabex.parents.module.main.ui.ParentClassActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "video" must equal the key under which ARouter$$Root$$app registers this
    // class.
    atlas.put("/video/parent_class", RouteMeta.build(RouteType.ACTIVITY, ParentClassActivity.class, "/video/parent_class", "video", null, -1, Integer.MIN_VALUE));
    // "/video/screen" plays a chapter. Its two extras, chapter and
    // teacherInfo, carry the same type code.
    atlas.put("/video/screen", RouteMeta.build(RouteType.ACTIVITY, ScreenVideoPlayerActivity.class, "/video/screen", "video", new HashMap<String, Integer>() {{put("chapter", 9); put("teacherInfo", 9); }}, -1, Integer.MIN_VALUE));
  }
}
