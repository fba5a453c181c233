/*
 * Pairs the session-list screen with its presenter: the presenter takes delete and page requests
 * for a course and class, and reports success through the View's two callbacks.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AllFaceTeachListContract {

    interface View extends BaseView {

        void delFaceTeachSuccess(BeanBase bean);

        void newGetFaceActivityListSuccess(Object bean);

    }

    interface Presenter extends BasePresenter<View> {

        void delFaceTeach(String id);

        void newGetAllFaceActivityByTea(String courseOpenId,String openClassId,int page);

    }

}
