/*
 * Pairs a presenter that loads a paper by course id and exam id with a view that receives the
 * loaded TeaPreviewBean.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview.tea;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class TeaPreviewContract {
    interface View extends BaseView {
        void previewSuccess(TeaPreviewBean testPaperBeanX);
    }

    interface Presenter extends BasePresenter<View> {
        void preview(String courseOpenId, String workExamId);
    }
}
