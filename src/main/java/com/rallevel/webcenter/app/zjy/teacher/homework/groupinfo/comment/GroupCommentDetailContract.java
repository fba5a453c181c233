/*
 * Pairs the view and presenter for a student's evaluation list: the presenter fetches one page of
 * evaluations for that student's homework in a term, and the view receives the decoded result.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.comment;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class GroupCommentDetailContract {

    interface View extends BaseView {
        void getEvaContentListByStuSuccess(HomeworkEvaluationListBean bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getEvaContentListByStu(String courseOpenId, String openClassId, String taskId, String termTimeId, String stuId, int pageIndex);
    }
}
