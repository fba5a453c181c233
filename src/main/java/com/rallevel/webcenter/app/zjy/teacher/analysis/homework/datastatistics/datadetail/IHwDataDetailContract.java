/*
 * Defines the view and presenter pair: the presenter loads a student list by course, class and
 * homework id, sort column and flag, and the view receives it.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IHwDataDetailContract {
    interface View extends BaseView {
        void getHkUnpaidStuListSuccess(HwDataDetail hwDataDetail);

    }

    interface Presenter extends BasePresenter<View> {
        void getHkUnpaidStuList(String courseOpenId,String openClassId,String homeWorkId,String sortColume,boolean sort);
    }
}
