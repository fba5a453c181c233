/*
 * Adds one root entry to the caller's map, linking the group key "ggk" to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app_ggk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Any earlier entry under "ggk" is overwritten.
    routes.put("ggk", ARouter$$Group$$ggk.class);
  }
}
