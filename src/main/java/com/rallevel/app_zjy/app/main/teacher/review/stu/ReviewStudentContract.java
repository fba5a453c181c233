/*
 * Pairs three presenter requests with three view success callbacks, one for each request.
 * Approving and ignoring take the same joined id string, and each answers only with a base status.
 */
package com.rallevel.app_zjy.app.main.teacher.review.stu;

import com.rallevel.app_zjy.app.main.teacher.review.BeanReviewStudentBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Students asking to join the teacher's classes: the list, and approving or ignoring a selection.
 */
public interface ReviewStudentContract {

    interface IView extends BaseView {

        void getRegStuByClassSuccess(BeanReviewStudentBase response);

        void auditsClssStuSuccess(BeanBase response);

        void ignoreClssStuSuccess(BeanBase response);
    }

    interface IPresenter extends BasePresenter<IView> {

        /**
         * The argument is the search text, a student number or name.
         */
        void getRegStuByClass(String stuNoOrName);

        /**
         * The argument is the selected student ids joined into one string.
         */
        void auditsClassStu(String stuIds);

        /**
         * Takes the same joined id string as auditsClassStu, so one selection can be either
         * approved or ignored.
         */
        void ignoreClassStu(String stuIds);
    }
}
