/*
 * Adds one root entry to the caller's map, linking the group key "app_mooc" to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app_mooc implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Any earlier entry under "app_mooc" is overwritten.
    routes.put("app_mooc", ARouter$$Group$$app_mooc.class);
  }
}
