/*
 * Pairs a presenter that loads the teaching process for a course opening and lesson id with the
 * view that receives the successful response.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface TeaProgressContract {

    interface Presenter extends BasePresenter<View> {
        void getTeachingProcess(String courseOpenId,String lessonId);
    }

    interface View extends BaseView {

        void getTeachingProcessSuccess(TeaProgressBean response);
    }
}
