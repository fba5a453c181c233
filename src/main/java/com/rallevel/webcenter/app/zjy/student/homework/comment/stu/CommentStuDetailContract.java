/*
 * Defines the student detail screen's four requests and their matching success callbacks. It loads
 * the paged evaluations of one student, toggles a praise, loads the current user's own content for
 * that student, and loads that student's submitted files. All requests take the course, class,
 * homework and term ids.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment.stu;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationStuBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuContentBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class CommentStuDetailContract {

    interface View extends BaseView {
        void getEvaContentListByStuSuccess(HomeworkEvaluationListBean bean);
        /**
         * The requested isPraise value is passed back with the response so the view can update the
         * praise state it asked for.
         */
        void spotPraiseByClassStuSuccess(BeanBase bean, int isPraise);
        void getStuContentByOwnSuccess(StuContentBean bean);
        void getGroupStuFileListSuccess(HomeworkEvaluationStuBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getEvaContentListByStu(String courseOpenId,String openClassId,String homeworkId,
                                    String homeworkTermTimeId,String stuId, int page);
        void spotPraiseByClassStu(String courseOpenId,String openClassId,String homeworkId,
                                  String homeworkTermTimeId,String stuId,String source, String targetId, int isPraise);
        /**
         * Argument order differs here: stuId comes before homeworkTermTimeId, unlike in
         * getEvaContentListByStu, so callers must match each signature.
         */
        void getStuContentByOwn(String courseOpenId,String openClassId,String homeworkId,
                                String stuId,String homeworkTermTimeId);
        void getGroupStuFileList(String courseOpenId,String openClassId,String homeworkId,
                                 String stuId,String homeworkTermTimeId,String evaStuId);

    }
}
