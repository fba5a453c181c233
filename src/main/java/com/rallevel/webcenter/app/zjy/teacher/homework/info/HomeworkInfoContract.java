/*
 * Pairs the homework detail view with its presenter: the presenter checks whether analysis is open
 * for a term-time id, and answers through isOpenHkAnalysisSuccess.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HomeworkInfoContract {
  interface Presenter extends BasePresenter<View> {
    
    void isOpenHkAnalysis(String homeworkTermTimeId);
  }
  
  interface View extends BaseView {
    
    void isOpenHkAnalysisSuccess(HwExAnalysisBean hwExAnalysisBean);
  }
}
