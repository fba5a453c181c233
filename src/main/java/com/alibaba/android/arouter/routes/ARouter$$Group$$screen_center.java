/*
 * Registers the three activities of the screen_center route group with ARouter, each under its
 * path key, so navigating to one of these paths opens the matching activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brasavia.classroom.ClassRoomActivity;
import com.brasavia.classroom.QuickInputActivity;
import com.rallevel.screencenter.ScreenMainActivity;

import java.util.Map;

public class ARouter$$Group$$screen_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ClassRoomActivity and QuickInputActivity sit in another package than ScreenMainActivity yet
    // share this group, since the group is the path's first segment, not the package.
    atlas.put("/screen_center/ClassRoomActivity", RouteMeta.build(RouteType.ACTIVITY, ClassRoomActivity.class, "/screen_center/classroomactivity", "screen_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/screen_center/QuickInputActivity", RouteMeta.build(RouteType.ACTIVITY, QuickInputActivity.class, "/screen_center/quickinputactivity", "screen_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/screen_center/ScreenMainActivity", RouteMeta.build(RouteType.ACTIVITY, ScreenMainActivity.class, "/screen_center/screenmainactivity", "screen_center", null, -1, Integer.MIN_VALUE));
  }
}
