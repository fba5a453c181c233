/*
 * Pairs the question-record screen with its presenter: the presenter requests one student's
 * per-question homework details and hands a successful result back through
 * getStuHkQueDetailsSuccess.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface RecordListContract {

    interface View extends BaseView{
        void getStuHkQueDetailsSuccess(RecordListBean recordListBean);

    }

    interface Presenter extends BasePresenter<View>{


        void getStuHkQueDetails(String courseId, String courseClassId, String hwId, String stuId,
                                String workId, int level, String orderModel, int ascDesc);
    }
}
