/*
 * Declares the view callback and presenter request for a teacher's paged, filtered homework list.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.teacher;

import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HomeworkListContract {

    interface View extends BaseView {
        /**
         * page echoes the requested page, so the view can choose between replacing and appending.
         */
        void getHomeworkListSuccess(BeanZjyHomeworkBase response, int page);
    }

    interface Presenter extends BasePresenter<HomeworkListContract.View> {
        void getHomeworkList(String courseOpenId, String openClassId, int page, String title, int type, int status);
    }
}
