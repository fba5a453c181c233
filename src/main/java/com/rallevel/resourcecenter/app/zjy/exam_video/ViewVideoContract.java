/*
 * Pairs the exam video view and presenter: the presenter fetches video info for the three ids and
 * reports success back to the view.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ViewVideoContract {

    interface View extends BaseView {

        void getExamStuVideoSuccess(BeanViewInfo info);

    }

    interface Presenter extends BasePresenter<ViewVideoContract.View> {
        void getExamStuVideo(String stuId, String openClassId, String examId);
    }
}
