/*
 * Registers sixteen activity routes for group resource_center in the map handed to loadInto,
 * pointing at classes drawn from the package root and from the icve, mooc and zjy subpackages.
 * Every RouteMeta is built with RouteType.ACTIVITY, its class, the key lower-cased as path, the
 * group name resource_center, null, -1 and Integer.MIN_VALUE. All keys are distinct, so the map
 * ends with one entry per line, and any earlier value under one of these keys is replaced by
 * Map.put.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.resourcecenter.ResActivity;
import com.rallevel.resourcecenter.app.icve.IcveResourceActivity;
import com.rallevel.resourcecenter.app.mooc.MoocResourceActivity;
import com.rallevel.resourcecenter.app.mooc.TeaMoocResourceActivity;
import com.rallevel.resourcecenter.app.zjy.TeacherReviewActivity;
import com.rallevel.resourcecenter.app.zjy.ZjyStudentResourceActivity;
import com.rallevel.resourcecenter.app.zjy.ZjyTeacherResourceActivity;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardActivity;
import com.rallevel.resourcecenter.app.zjy.exam_video.ViewVideoActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.ZjyNewStuResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.ZjyNewTeaResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.review.NewBlackBoardResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.review.ZjyStuReviewResourceActivity;
import com.rallevel.resourcecenter.app.zjy.video.SimpleVideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuOfficeActivity;

import java.util.Map;

public class ARouter$$Group$$resource_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // BlackBoardActivity comes from app.zjy.blackboard, while NewBlackBoardResourceActivity below
    // comes from app.zjy.newresource.review, so the two keys lead to different classes.
    atlas.put("/resource_center/BlackBoardActivity", RouteMeta.build(RouteType.ACTIVITY, BlackBoardActivity.class, "/resource_center/blackboardactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // IcveResourceActivity is the only entry taken from the app.icve subpackage.
    atlas.put("/resource_center/IcveResourceActivity", RouteMeta.build(RouteType.ACTIVITY, IcveResourceActivity.class, "/resource_center/icveresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // MoocResourceActivity and TeaMoocResourceActivity are the two entries from app.mooc, each
    // with its own key and class.
    atlas.put("/resource_center/MoocResourceActivity", RouteMeta.build(RouteType.ACTIVITY, MoocResourceActivity.class, "/resource_center/moocresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/NewBlackBoardResourceActivity", RouteMeta.build(RouteType.ACTIVITY, NewBlackBoardResourceActivity.class, "/resource_center/newblackboardresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // ResActivity sits at the package root com.rallevel.resourcecenter, unlike the others, which live
    // under app subpackages.
    atlas.put("/resource_center/ResActivity", RouteMeta.build(RouteType.ACTIVITY, ResActivity.class, "/resource_center/resactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/SimpleVideoActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleVideoActivity.class, "/resource_center/simplevideoactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // Lower-casing changes only letters, so StuH5PPTActivity becomes
    // /resource_center/stuh5pptactivity with the digit 5 left as is.
    atlas.put("/resource_center/StuH5PPTActivity", RouteMeta.build(RouteType.ACTIVITY, StuH5PPTActivity.class, "/resource_center/stuh5pptactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/StuOfficeActivity", RouteMeta.build(RouteType.ACTIVITY, StuOfficeActivity.class, "/resource_center/stuofficeactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/TeaMoocResourceActivity", RouteMeta.build(RouteType.ACTIVITY, TeaMoocResourceActivity.class, "/resource_center/teamoocresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/TeacherReviewActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherReviewActivity.class, "/resource_center/teacherreviewactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/ViewVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ViewVideoActivity.class, "/resource_center/viewvideoactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // ZjyNewStuResourceActivity and ZjyNewTeaResourceActivity both come from app.zjy.newresource
    // and keep separate keys.
    atlas.put("/resource_center/ZjyNewStuResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyNewStuResourceActivity.class, "/resource_center/zjynewsturesourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/ZjyNewTeaResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyNewTeaResourceActivity.class, "/resource_center/zjynewtearesourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // Here the key does not match the class name: /resource_center/ZjyReviewResourceActivity opens
    // ZjyStuReviewResourceActivity, and its path zjyreviewresourceactivity comes from the key, not
    // the class. Callers must use the key text, because a key built from the class name has no
    // entry here.
    atlas.put("/resource_center/ZjyReviewResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyStuReviewResourceActivity.class, "/resource_center/zjyreviewresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/resource_center/ZjyStudentResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyStudentResourceActivity.class, "/resource_center/zjystudentresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
    // ZjyTeacherResourceActivity and ZjyStudentResourceActivity come from app.zjy itself, not its
    // newresource subpackage, so they are different classes from the ZjyNew entries above.
    atlas.put("/resource_center/ZjyTeacherResourceActivity", RouteMeta.build(RouteType.ACTIVITY, ZjyTeacherResourceActivity.class, "/resource_center/zjyteacherresourceactivity", "resource_center", null, -1, Integer.MIN_VALUE));
  }
}
