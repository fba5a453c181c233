/*
 * Declares the view and presenter pair for a cell's question list. The presenter fetches a page by
 * course and cell id and deletes an entry by dType and id, each result reaching the view through
 * its success callback.
 */
package com.rallevel.app_mooc.app.course.directorydetail.interlocution;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledInterLocutionBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A cell's questions and answers: paging and deleting.
 */
public interface CellInterLocutionContract {
    interface View extends BaseView {
        void getCellInterLocutionDataSuccess(BeanCelledInterLocutionBase base);

        void deleteCommentSuccess(BeanBase result);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellInterLocutionData(String courseOpenId, String cellId, int pageIndex);

        void deleteComment(int dType, String id);
    }
}
