/*
 * Pairs a presenter that submits a student sign-in for a class activity with a view that gets the
 * server reply through a success or a failure callback.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.scan;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SignScanContract {

    interface Presenter extends BasePresenter<View> {

        void saveStuSign(String openClassId, String classActiveId, String checkInCode, String activityId);

    }


    interface View extends BaseView {

        void saveStuSignSuccess(BeanBase beanBase);

        void saveStuSignFailed(BeanBase beanBase);
    }
}
