/*
 * Adds the two activity routes of group app_icve to the map handed to loadInto, each keyed by path
 * and pointing at the activity class that path opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.app_icve.IcveActivity;
import com.rallevel.app_icve.app.main.IcveJumpActivity;

import java.util.Map;

public class ARouter$$Group$$app_icve implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, but the path given to RouteMeta.build is the same text
    // lower-cased, so IcveActivity becomes icveactivity.
    atlas.put("/app_icve/IcveActivity", RouteMeta.build(RouteType.ACTIVITY, IcveActivity.class, "/app_icve/icveactivity", "app_icve", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_icve/IcveJumpActivity", RouteMeta.build(RouteType.ACTIVITY, IcveJumpActivity.class, "/app_icve/icvejumpactivity", "app_icve", null, -1, Integer.MIN_VALUE));
  }
}
