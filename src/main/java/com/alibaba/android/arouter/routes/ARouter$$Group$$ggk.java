package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.app_ggk.MainActivity;
import com.rallevel.app_ggk.app.e_exam.doexam.EExamActivity;

import java.util.Map;

public class ARouter$$Group$$ggk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ggk/EExamActivity", RouteMeta.build(RouteType.ACTIVITY, EExamActivity.class, "/ggk/eexamactivity", "ggk", null, -1, Integer.MIN_VALUE));
    // The key names GGkActivity, but the destination is com.rallevel.app_ggk.MainActivity. Callers must
    // use this key, not the class name.
    atlas.put("/ggk/GGkActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ggk/ggkactivity", "ggk", null, -1, Integer.MIN_VALUE));
  }
}
