/*
 * Declares the exam-picker contract: the presenter loads a course's exams and saves a selection,
 * and the view receives the list, save success or save failure, each carrying the server data or
 * message.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddExamContract {
    interface Presenter extends BasePresenter<View> {
        void getExamList(String courseOpenId);

        /**
         * curYktId carries one or more exam ids joined by commas, as built by the fragment.
         */
        void saveFaceTeachExam(String courseOpenId,String faceTeachId,String curYktId,String classState);
    }

    interface View extends BaseView {
        void getExamListSuccess(ExamBean chapterBean);

        void saveFaceTeachExamSuccess(String msg);

        void saveFaceTeachExamFailed(String msg);
    }
}
