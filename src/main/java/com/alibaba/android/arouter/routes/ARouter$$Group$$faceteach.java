/*
 * Registers the ten activity routes of group faceteach in the map given to loadInto, covering
 * classes spread over the package root and the student, teacher and wrong-question subpackages.
 * Every entry is built the same way: RouteType.ACTIVITY, the destination class, a lower-cased copy
 * of the key as the path, the group name, null, -1 and Integer.MIN_VALUE. The key's first segment
 * always equals the group argument, here faceteach.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.faceteach.FaceTeachActivity;
import com.rallevel.faceteach.StuFaceTeachActivity;
import com.rallevel.faceteach.app.newother.student.wrongquestion.history.StuWrongQuesHistoryActivity;
import com.rallevel.faceteach.app.newother.student.wrongquestion.list.WrongQuesListActivity;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques.StuQuesActivity;
import com.rallevel.faceteach.app.student.MainStuFaceTeachActivity;
import com.rallevel.faceteach.app.teacher.addfaceteach.ClassFaceTeachActivity;
import com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity.AddFaceTeachActivity;
import com.rallevel.faceteach.app.teacher.grade.statistics.StatisticsActivity;
import com.rallevel.faceteach.app.teacher.grade.stustatistics.StuStatisticsActivity;

import java.util.Map;

public class ARouter$$Group$$faceteach implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in sorted key order, and because all ten keys differ, that order has no
    // effect on the resulting map.
    atlas.put("/faceteach/AddFaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, AddFaceTeachActivity.class, "/faceteach/addfaceteachactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/ClassFaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, ClassFaceTeachActivity.class, "/faceteach/classfaceteachactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    // FaceTeachActivity and StuFaceTeachActivity sit at the package root com.rallevel.faceteach,
    // while the other eight come from app subpackages.
    atlas.put("/faceteach/FaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, FaceTeachActivity.class, "/faceteach/faceteachactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    // MainStuFaceTeachActivity comes from the app.student package and StatisticsActivity below
    // from app.teacher.grade, yet both answer to keys in the same faceteach group, so only the key
    // picks which one opens.
    atlas.put("/faceteach/MainStuFaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, MainStuFaceTeachActivity.class, "/faceteach/mainstufaceteachactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/StatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticsActivity.class, "/faceteach/statisticsactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/StuFaceTeachActivity", RouteMeta.build(RouteType.ACTIVITY, StuFaceTeachActivity.class, "/faceteach/stufaceteachactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/StuQuesActivity", RouteMeta.build(RouteType.ACTIVITY, StuQuesActivity.class, "/faceteach/stuquesactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/StuStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, StuStatisticsActivity.class, "/faceteach/stustatisticsactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    atlas.put("/faceteach/StuWrongQuesHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, StuWrongQuesHistoryActivity.class, "/faceteach/stuwrongqueshistoryactivity", "faceteach", null, -1, Integer.MIN_VALUE));
    // As an example of the case rule, the key /faceteach/WrongQuesListActivity keeps its capitals
    // while the path is /faceteach/wrongqueslistactivity.
    atlas.put("/faceteach/WrongQuesListActivity", RouteMeta.build(RouteType.ACTIVITY, WrongQuesListActivity.class, "/faceteach/wrongqueslistactivity", "faceteach", null, -1, Integer.MIN_VALUE));
  }
}
