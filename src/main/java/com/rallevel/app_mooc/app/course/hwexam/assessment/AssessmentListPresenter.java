package com.rallevel.app_mooc.app.course.hwexam.assessment;

import com.seltavex.libraryframework.mvp.BasePresenterImpl;

/**
 * 测评清单
 *
 */

public class AssessmentListPresenter extends BasePresenterImpl<AssessmentListContract.View> implements AssessmentListContract.Presenter {
}
