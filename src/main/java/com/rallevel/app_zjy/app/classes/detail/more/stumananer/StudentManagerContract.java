/*
 * Pairs the student-management screen with its presenter: the presenter loads a class's members
 * filtered by keyword and removes a student from the class, reporting back through
 * getStudentSuccess and delClassStuDataSuccess.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer;

import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StudentManagerContract {

    interface View extends BaseView{
        void getStudentSuccess(BeanStudentBase beanStudentBase);
        void delClassStuDataSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void getClassMemberList(String openClassId,String keyWord);
        void delClassStuData(String openClassId,String stuId,String courseClassStuId);
    }
}
