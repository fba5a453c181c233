/*
 * Pairs a presenter that lists micro lessons by page and deletes one by docId with the view that
 * receives the listed page or the server's delete message.
 */
package com.seltavex.compentservice.commonInterface.internetmicrol;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface InternetContract {

    interface Presenter extends BasePresenter<View> {

        void getTeaMicroLessonList(int page);
        void deleteMicroLesson(String docId);
    }

    interface View extends BaseView {

        void getTeaMicroLessonListSuccess(InternetMicrolBean bean);
        void deleteMicroLessonSuccess(String msg);
    }

}
