/*
 * Declares the assessment list screen's view and presenter types and ties the presenter to that
 * view; neither adds anything to its base.
 */
package com.rallevel.app_mooc.app.course.hwexam.assessment;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 测评清单
 *
 */

public interface AssessmentListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View>{

    }
}
