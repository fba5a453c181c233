/*
 * Registers eighteen activity routes for group web_center in the map handed to loadInto, covering
 * classes from the package root, from app, and from the app.mooc and app.zjy student and teacher
 * subpackages. Each RouteMeta gets RouteType.ACTIVITY, the destination class, the key lower-cased
 * as path, the group name, null, -1 and Integer.MIN_VALUE. Every key is distinct and matches its
 * class's simple name, so one entry results per key and the order of the calls does not matter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rallevel.webcenter.MainActivity;
import com.rallevel.webcenter.OpenOfficeActivity;
import com.rallevel.webcenter.app.PicActivity;
import com.rallevel.webcenter.app.SharedActivity;
import com.rallevel.webcenter.app.TextActivity;
import com.rallevel.webcenter.app.WebActivity;
import com.rallevel.webcenter.app.mooc.exam.MoocHomeworkActivity;
import com.rallevel.webcenter.app.zjy.student.exam.ExamDoActivity;
import com.rallevel.webcenter.app.zjy.student.exam.preventcheat.PreventCheatActivity;
import com.rallevel.webcenter.app.zjy.student.exam.record.ExamRecordActivity;
import com.rallevel.webcenter.app.zjy.student.homework.comment.GroupCommentActivity;
import com.rallevel.webcenter.app.zjy.student.preview.NewHomeworkRecordActivity;
import com.rallevel.webcenter.app.zjy.student.preview.info.StuQuestionInfoActivity;
import com.rallevel.webcenter.app.zjy.teacher.homework.HomeworkBaseActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.QuestionSinglePreviewActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.exam.ExamPreviewActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.homework.HomeworkPreviewActivity;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.QuestionInfoActivity;

import java.util.Map;

public class ARouter$$Group$$web_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ExamDoActivity, ExamRecordActivity and PreventCheatActivity all come from
    // app.zjy.student.exam or its subpackages, and each has its own key.
    atlas.put("/web_center/ExamDoActivity", RouteMeta.build(RouteType.ACTIVITY, ExamDoActivity.class, "/web_center/examdoactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // ExamPreviewActivity is from app.zjy.teacher.preview.exam, so it is a different class from
    // the student exam screens around it.
    atlas.put("/web_center/ExamPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ExamPreviewActivity.class, "/web_center/exampreviewactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/ExamRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ExamRecordActivity.class, "/web_center/examrecordactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // GroupCommentActivity comes from app.zjy.student.homework.comment.
    atlas.put("/web_center/GroupCommentActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCommentActivity.class, "/web_center/groupcommentactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // HomeworkBaseActivity comes from app.zjy.teacher.homework, while HomeworkPreviewActivity
    // below is from app.zjy.teacher.preview.homework.
    atlas.put("/web_center/HomeworkBaseActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkBaseActivity.class, "/web_center/homeworkbaseactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/HomeworkPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkPreviewActivity.class, "/web_center/homeworkpreviewactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // This MainActivity is com.rallevel.webcenter.MainActivity, not the ggk group's class of the same
    // simple name. The import decides which one the key reaches.
    atlas.put("/web_center/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/web_center/mainactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // MoocHomeworkActivity is the only entry from the app.mooc subpackage, and every other
    // subpackage entry comes from app or app.zjy.
    atlas.put("/web_center/MoocHomeworkActivity", RouteMeta.build(RouteType.ACTIVITY, MoocHomeworkActivity.class, "/web_center/moochomeworkactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // NewHomeworkRecordActivity comes from app.zjy.student.preview, and its key matches the class
    // name.
    atlas.put("/web_center/NewHomeworkRecordActivity", RouteMeta.build(RouteType.ACTIVITY, NewHomeworkRecordActivity.class, "/web_center/newhomeworkrecordactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/OpenOfficeActivity", RouteMeta.build(RouteType.ACTIVITY, OpenOfficeActivity.class, "/web_center/openofficeactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/PicActivity", RouteMeta.build(RouteType.ACTIVITY, PicActivity.class, "/web_center/picactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // PreventCheatActivity is from app.zjy.student.exam.preventcheat, a subpackage of the one that
    // holds ExamDoActivity.
    atlas.put("/web_center/PreventCheatActivity", RouteMeta.build(RouteType.ACTIVITY, PreventCheatActivity.class, "/web_center/preventcheatactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // QuestionInfoActivity, from teacher.preview.question, and StuQuestionInfoActivity, from
    // student.preview.info, are two classes with two keys, and mixing up the keys opens the other
    // screen.
    atlas.put("/web_center/QuestionInfoActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionInfoActivity.class, "/web_center/questioninfoactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // As an example of the path rule, /web_center/QuestionSinglePreviewActivity gives the path
    // /web_center/questionsinglepreviewactivity.
    atlas.put("/web_center/QuestionSinglePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionSinglePreviewActivity.class, "/web_center/questionsinglepreviewactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // Map.put overwrites any entry already held under /web_center/SharedActivity, so a route
    // stored there before this call would be replaced.
    atlas.put("/web_center/SharedActivity", RouteMeta.build(RouteType.ACTIVITY, SharedActivity.class, "/web_center/sharedactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/StuQuestionInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StuQuestionInfoActivity.class, "/web_center/stuquestioninfoactivity", "web_center", null, -1, Integer.MIN_VALUE));
    atlas.put("/web_center/TextActivity", RouteMeta.build(RouteType.ACTIVITY, TextActivity.class, "/web_center/textactivity", "web_center", null, -1, Integer.MIN_VALUE));
    // WebActivity, TextActivity, PicActivity and SharedActivity live in com.rallevel.webcenter.app,
    // while OpenOfficeActivity and MainActivity live at the package root. All of them share the
    // same key prefix.
    atlas.put("/web_center/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web_center/webactivity", "web_center", null, -1, Integer.MIN_VALUE));
  }
}
