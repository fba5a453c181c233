/*
 * Declares both sides of one request: the presenter's isOpenExamAnalysis takes an exam id, and the
 * view receives the result as an HwExAnalysisBean through isOpenExamAnalysisSuccess.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamInfoContract {

    interface View extends BaseView {

        //获取考试统计分析回调
        void isOpenExamAnalysisSuccess(HwExAnalysisBean bean);
    }

    interface Presenter extends BasePresenter<ExamInfoContract.View> {

        //获取考试统计分析权限
        void isOpenExamAnalysis(String examId);
    }
}
