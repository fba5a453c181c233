/*
 * Declares the homework list's presenter and view pair: the presenter fetches one page of a
 * course's assignments, and the view receives the whole reply bean, including its pagination.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HomeworkListContract {
    interface View extends BaseView {
        void getAssignmentListSuccess(ListIcveBean bean);
    }
    interface Presenter extends BasePresenter<View> {
        void getAssignmentList(String courseId, int page, int pageSize);
    }
}
