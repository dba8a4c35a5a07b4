/*
 * Registers the eight "user" group routes into the map passed to loadInto, keying each by the same
 * path string it also gives RouteMeta.build, so the lookup key and the stored path always match.
 * Each entry binds a path to an Activity class, the group name "user", an optional map from extra
 * name to a type code, and the same -1 and Integer.MIN_VALUE in the last two arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvabex.parents.module.mine.ui.AccountActivity;
import com.garvabex.parents.module.mine.ui.MessageActivity;
import com.garvabex.parents.module.mine.ui.RecommendActivity;
import com.garvabex.parents.module.mine.ui.ScholarShipActivity;
import com.garvabex.parents.module.mine.ui.SettingActivity;
import com.garvabex.parents.module.poster.ui.CreatePosterActivity;
import com.garvabex.parents.module.poster.ui.PosterListActivity;
import com.garvabex.parents.module.poster.ui.SharePosterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that declare no extras pass null instead of an empty map.
    atlas.put("/user/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/user/account", "user", null, -1, Integer.MIN_VALUE));
    // The double-brace map is an anonymous HashMap subclass filled in its instance initializer;
    // keys are extra names, so a repeated key would keep only its last code. Here posterGroupId,
    // bridgeId, session and entrance share code 8.
    atlas.put("/user/create_poster", RouteMeta.build(RouteType.ACTIVITY, CreatePosterActivity.class, "/user/create_poster", "user", new HashMap<String, Integer>() {{put("posterDetail", 9); put("currentPosterIndex", 3); put("bridgeId", 8); put("posterGroupId", 8); put("session", 8); put("entrance", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/message-center", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/user/message-center", "user", null, -1, Integer.MIN_VALUE));
    // These three extras use the same names and code 8 as in create_poster and share_poster.
    atlas.put("/user/posterlist", RouteMeta.build(RouteType.ACTIVITY, PosterListActivity.class, "/user/posterlist", "user", new HashMap<String, Integer>() {{put("bridgeId", 8); put("session", 8); put("entrance", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/recommendation", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/user/recommendation", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/scholarship", RouteMeta.build(RouteType.ACTIVITY, ScholarShipActivity.class, "/user/scholarship", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settings", "user", null, -1, Integer.MIN_VALUE));
    // Of the nine extras, imageWidth and imageHeight share code 3 with create_poster's
    // currentPosterIndex, while all_text_list and select_poster share 9 with posterDetail.
    atlas.put("/user/share_poster", RouteMeta.build(RouteType.ACTIVITY, SharePosterActivity.class, "/user/share_poster", "user", new HashMap<String, Integer>() {{put("imageWidth", 3); put("bridgeId", 8); put("all_text_list", 9); put("posterGroupId", 8); put("image_path", 8); put("session", 8); put("select_poster", 9); put("entrance", 8); put("imageHeight", 3); }}, -1, Integer.MIN_VALUE));
  }
}
