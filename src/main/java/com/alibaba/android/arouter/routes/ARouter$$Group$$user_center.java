/*
 * Adds the five activity routes of group user_center to the map given to loadInto, each built with
 * RouteType.ACTIVITY, its class, the key lower-cased as path, and the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.usercenter.UserCenterActivity;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.openzjy.OpenZjyActivity;
import com.rallevel.usercenter.app.setting.changepwd.ChangePwdActivity;
import com.rallevel.usercenter.wechat.WeChatLoginActivity;

import java.util.Map;

public class ARouter$$Group$$user_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user_center/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/user_center/changepwdactivity", "user_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_center/OpenZjyActivity", RouteMeta.build(RouteType.ACTIVITY, OpenZjyActivity.class, "/user_center/openzjyactivity", "user_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_center/UserCenterActivity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/user_center/usercenteractivity", "user_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_center/WeChatLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WeChatLoginActivity.class, "/user_center/wechatloginactivity", "user_center", null, -1, Integer.MIN_VALUE));
    // This key starts with a lower-case l, /user_center/loginActivity, unlike the class
    // LoginActivity. String keys compare case-sensitively, so /user_center/LoginActivity would be
    // a different key. It comes last among the keys because in string order lower-case letters
    // follow capitals.
    atlas.put("/user_center/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user_center/loginactivity", "user_center", null, -1, Integer.MIN_VALUE));
  }
}
