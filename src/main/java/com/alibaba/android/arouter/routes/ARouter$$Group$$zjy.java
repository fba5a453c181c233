/*
 * Adds the five activity routes of group zjy to the map passed to loadInto, each built from
 * RouteType.ACTIVITY, the class, the key lower-cased as path, and the group zjy.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.app_zjy.StuCheckDetailActivity;
import com.rallevel.app_zjy.ZjyActivity;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachActivity;
import com.rallevel.app_zjy.app.main.today.FaceTeachToDayActivity;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolActivity;

import java.util.Map;

public class ARouter$$Group$$zjy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zjy/AllFaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, AllFaceTeachActivity.class, "/zjy/allfaceteachactivity", "zjy", null, -1, Integer.MIN_VALUE));
    // FaceTeachToDayActivity comes from app_zjy.app.main.today, not from the faceteach group, and
    // the key /zjy/FaceTeachToDayActivity lower-cases to the path /zjy/faceteachtodayactivity.
    atlas.put("/zjy/FaceTeachToDayActivity", RouteMeta.build(RouteType.ACTIVITY, FaceTeachToDayActivity.class, "/zjy/faceteachtodayactivity", "zjy", null, -1, Integer.MIN_VALUE));
    // SearchSchoolActivity is imported from a widget subpackage rather than app, while
    // StuCheckDetailActivity and ZjyActivity come from the package root.
    atlas.put("/zjy/SearchSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, SearchSchoolActivity.class, "/zjy/searchschoolactivity", "zjy", null, -1, Integer.MIN_VALUE));
    atlas.put("/zjy/StuCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StuCheckDetailActivity.class, "/zjy/stucheckdetailactivity", "zjy", null, -1, Integer.MIN_VALUE));
    atlas.put("/zjy/ZjyActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyActivity.class, "/zjy/zjyactivity", "zjy", null, -1, Integer.MIN_VALUE));
  }
}
