/*
 * Pairs the class-list screen with its presenter: the presenter runs the list and delete requests
 * and reports the results back through the View callbacks.
 */
package com.rallevel.app_zjy.app.classes.mainlist.classs;

import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ClassContract{
    interface View extends BaseView{
        void getCourseClassListSuccess(BeanZjyClassBase data);
        void deleteClassSuccess(BeanBase data);
    }

    interface Presenter extends BasePresenter<ClassContract.View>{
        /**
         * The status is passed unchanged to the list request; the fragment sends 2 for archived
         * classes.
         */
        void getCourseClassList(String courseOpenId, int status);
        void deleteOpenClass(String openClassId, String courseOpenId);
    }
}
