/*
 * Declares the view and presenter pair for resetting one student's password in a class: the
 * presenter takes student and class ids, and the view receives the success result.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StudentMangerDetailContract {
    interface View extends BaseView {
        void resetStuPasswordSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View>{
        void resetStuPassword(String stuId, String classId);

    }
}
