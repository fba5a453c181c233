/*
 * Declares how the test review screen and its presenter talk: the presenter loads one cell's
 * corrections in either mode, and the view gets them back as a single BeanIcveExam.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Reviewing a submitted chapter test: all questions corrected, or only the wrong ones analysed.
 */
public interface PreviewIcveContract {
    interface View extends BaseView {
        /**
         * Called only when the reply's code is 1; other codes go to showMessage instead.
         */
        void getCorrectSuccess(BeanIcveExam bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * wrongOnly asks tiku/errorAalysis for the wrong answers instead of tiku/getCorrect.
         */
        void getCorrect(String cellId, boolean wrongOnly);
    }
}
