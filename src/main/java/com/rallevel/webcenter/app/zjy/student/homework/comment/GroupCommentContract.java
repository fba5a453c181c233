/*
 * Declares the list screen's single request, which takes the ids plus a 1-based page number, and
 * the callback that receives each successful page.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class GroupCommentContract {

    interface View extends BaseView {
        void getEvaClassmateStuSuccess(HomeworkEvaluationBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getEvaClassmateStu(String courseOpenId,String openClassId,String homeworkId,String homeworkTermTimeId, int page);

    }
}
