/*
 * Pairs the summary screen's view and presenter: getStuSummary starts a request keyed by course,
 * class, activity and user ids, and the view receives the parsed result through
 * getStuSummarySuccess.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface PerforStuContract {

    interface View extends BaseView {

        void getStuSummarySuccess(PerforStuBean stuSummaryBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuSummary(String courseOpenId, String openClassId,
                           String activityId, String userId);
    }
}
