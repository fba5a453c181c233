/*
 * Registers the main_app route group's two activities with ARouter, which calls loadInto to fill
 * its route map with path-to-RouteMeta entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.seltavex.ykt.MainActivity;
import com.seltavex.ykt.update.UpdateDialogActivity;

import java.util.Map;

public class ARouter$$Group$$main_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the case of the path while the stored path is lower case; null, -1 and
    // Integer.MIN_VALUE fill parameter types, priority and extra.
    atlas.put("/main_app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main_app/mainactivity", "main_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/main_app/UpdateDialogActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateDialogActivity.class, "/main_app/updatedialogactivity", "main_app", null, -1, Integer.MIN_VALUE));
  }
}
