/*
 * Defines the two sides of the homework preview: the presenter fetches a homework by homework id
 * and set id, and the view receives either the response or an error message.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.homework;

import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HomeworkPreviewContract {
    interface Presenter extends BasePresenter<View> {
        void getPreviewHomework(String homeworkId, String hkResId);
    }

    interface View extends BaseView {
        void getPreviewHomeworkSuccess(PreviewHwBean data);
        void getPreviewHomeworkFailed(String msg);
    }
}
