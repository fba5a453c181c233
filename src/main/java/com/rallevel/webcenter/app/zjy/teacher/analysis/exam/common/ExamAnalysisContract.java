/*
 * Declares the view–presenter pair for exam analysis: the presenter requests analysis by course,
 * class, item id and type, and the view receives the resulting AnalysisBean.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamAnalysisContract {

    interface Presenter extends BasePresenter<View> {
        void getOnlineExamAnalysis(String ykt_course_open_id, String ykt_open_class_id, String id,int type);
    }

    interface View extends BaseView {

        void getOnlineExamAnalysisSuccess(AnalysisBean analysisBean);
    }
}
