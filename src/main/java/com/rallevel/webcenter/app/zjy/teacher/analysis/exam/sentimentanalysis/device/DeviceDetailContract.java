/*
 * Pairs the device-detail view and presenter: the presenter fetches one exam's student list sorted
 * by a given field and returns the response through the view callback.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DeviceDetailContract {
    interface View extends BaseView {

        void getStuListByAnswerTimeSuccess(DetailBean bean);
    }

    interface  Presenter extends BasePresenter<View>{

        /**
         * The fragment passes stuNo, sourceType or useTime as sortField. sortOrder true is sent to
         * the server as 1 and false as 0.
         */
        void getStuListByAnswerTime(String ykt_course_open_id, String ykt_open_class_id, String examId, String sortField, boolean sortOrder);
    }
}
