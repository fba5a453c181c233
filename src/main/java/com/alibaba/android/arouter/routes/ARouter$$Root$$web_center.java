/*
 * Tells ARouter, through the routes map it passes in, which class to load for the web_center group
 * the first time one of its paths is navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$web_center implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only routes whose first path segment is web_center resolve to this group class.
    routes.put("web_center", ARouter$$Group$$web_center.class);
  }
}
