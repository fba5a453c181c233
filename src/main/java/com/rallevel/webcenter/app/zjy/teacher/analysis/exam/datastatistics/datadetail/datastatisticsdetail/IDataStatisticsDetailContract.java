/*
 * Pairs the list request with its success callback; failures reach the view through showMessage,
 * inherited from BaseView.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IDataStatisticsDetailContract {

    interface View extends BaseView {

        void  getExamUnpaidStuListSuccess(DataStatisticsDetail entity);


    }

    interface Presenter extends BasePresenter<View> {

        /**
         * sortType names the field to sort by, such as "stuNo"; asc set to true asks for ascending
         * order.
         */
        void  getExamUnpaidStuList(String courseOpenId,String openClassId,String examId,String sortType,boolean asc);


    }


}
