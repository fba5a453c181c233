/*
 * Pairs the exam preview presenter and view: the presenter fetches the preview for an exam id and
 * a set resource id, and the view receives either the full PreviewHwBean or a failure message.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.exam;

import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamPreviewContract {



    interface Presenter extends BasePresenter<View> {
        void getPreviewExam(String examId, String resId);
    }

    interface View extends BaseView {

        void getPreviewExamSuccess(PreviewHwBean data);

        void getPreviewExamFailed(String msg);
    }
}
