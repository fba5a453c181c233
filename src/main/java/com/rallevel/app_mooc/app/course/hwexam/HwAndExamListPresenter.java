package com.rallevel.app_mooc.app.course.hwexam;

import com.seltavex.libraryframework.mvp.BasePresenterImpl;

/**
 * 作业和考试
 *
 */

public class HwAndExamListPresenter extends BasePresenterImpl<HwAndExamListContract.View> implements HwAndExamListContract.Presenter {

}
