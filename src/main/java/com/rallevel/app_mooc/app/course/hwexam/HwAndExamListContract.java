/*
 * Pairs the homework-and-exam list screen's view and presenter types, so that BasePresenter is
 * typed to this screen's view; neither side adds methods to its base.
 */
package com.rallevel.app_mooc.app.course.hwexam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 作业和考试
 *
 */

public interface HwAndExamListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<HwAndExamListContract.View>{

    }
}
