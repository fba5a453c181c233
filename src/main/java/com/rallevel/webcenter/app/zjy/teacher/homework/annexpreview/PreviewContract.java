/*
 * MVP pair for an attachment-homework preview: the presenter takes a homework id, and the view's
 * getHomeworkPreviewSuccess receives a BeanPreviewAnnexBase.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Preview of an attachment homework as set: its question files, reference answers and total score.
 */
public interface PreviewContract {
    interface View extends BaseView {
        void getHomeworkPreviewSuccess(BeanPreviewAnnexBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getHomeworkPreview(String homeworkId);
    }
}
