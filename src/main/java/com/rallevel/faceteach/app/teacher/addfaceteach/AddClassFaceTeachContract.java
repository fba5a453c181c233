/*
 * Declares the view and presenter pair that saves a face-teach lesson. The presenter's
 * addFaceTeach sends the lesson JSON, and on success the server's reply goes to the view's
 * addFaceTeachSuccess.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for creating or editing a face-teach lesson for a preset class.
 */
public interface AddClassFaceTeachContract {

    interface View extends BaseView {

        void addFaceTeachSuccess(BeanBase baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * param is the pre-serialised JSON of the lesson.
         */
        void addFaceTeach(String param);
    }
}
