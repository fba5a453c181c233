/*
 * Adds the two activity routes of group app_mooc to the map passed to loadInto, each key mapping
 * to a RouteMeta that names the activity class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.app_mooc.MoocActivity;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;

import java.util.Map;

public class ARouter$$Group$$app_mooc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any value already stored under /app_mooc/CourseDetailActivity.
    atlas.put("/app_mooc/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/app_mooc/coursedetailactivity", "app_mooc", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_mooc/MoocActivity", RouteMeta.build(RouteType.ACTIVITY, MoocActivity.class, "/app_mooc/moocactivity", "app_mooc", null, -1, Integer.MIN_VALUE));
  }
}
