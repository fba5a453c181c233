/*
 * Pairs a view that receives a loaded HkDataAnalysisBean with a presenter that starts the load
 * from course, class and homework ids plus the int isStartPos.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HkDataAnalysisContract {
    interface View extends BaseView {
        void getHkDataAnalysisSuccess(HkDataAnalysisBean hkDataAnalysisBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getHkDataAnalysis(String courseOpenId,String openclassid,String homeworkId,int isStartPos);
    }
}
