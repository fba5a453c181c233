/*
 * Declares the two calls between the invalid-student screen and its presenter. The presenter's
 * list request takes the three identifiers, a sort field and an ascending flag. The view's
 * callback receives the successful response.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IDataInvalidDetailContract {

    interface View extends BaseView {

        void getExamInvalidStuListSuccess(DataInvaliDetail data);
    }

    interface Presenter extends BasePresenter<View> {

        void getExamInvalidStuList(String courseOpenId, String openClassId,  String examId, String sortType, boolean asc);
    }
}
