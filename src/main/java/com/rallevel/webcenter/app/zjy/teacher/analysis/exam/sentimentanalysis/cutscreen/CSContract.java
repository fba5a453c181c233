/*
 * Pairs the cut-screen view and presenter: the presenter fetches the ranked student list and hands
 * the whole response back through the view callback.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CSContract {
    interface View extends BaseView {

        void getCutScreenStuListSuccess(DetailBean bean);
    }

    interface  Presenter extends BasePresenter<View>{

        /**
         * asc true asks for ascending order and the presenter sends it as 1; false is sent as 0.
         */
        void getCutScreenStuList(String courseOpenId, String openClassId, String examId, String sortField, boolean asc);
    }
}
