/*
 * Adds the single "article" group route to the atlas the caller supplies, mapping "/article/list"
 * to its activity with no declared parameters; the path's first segment matches the group
 * argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.main.ui.KnowledgeListActivity;

import java.util.Map;

public class ARouter$$Group$$article implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/article/list", RouteMeta.build(RouteType.ACTIVITY, KnowledgeListActivity.class, "/article/list", "article", null, -1, -2147483648));
  }
}
