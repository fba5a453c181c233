/*
 * Maps the group name resource_center to the class holding its routes, which ARouter loads when a
 * resource_center path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$resource_center implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("resource_center", ARouter$$Group$$resource_center.class);
  }
}
