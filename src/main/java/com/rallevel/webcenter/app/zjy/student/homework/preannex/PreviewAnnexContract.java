/*
 * Declares the contract for the annex preview screen: the presenter fetches a preview from either
 * a homework record or an exam end, and both requests report back through the one view callback.
 */
package com.rallevel.webcenter.app.zjy.student.homework.preannex;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface PreviewAnnexContract {
    interface View extends BaseView {
        void getStuFileHomeworkPreviewSuccess(BeanPreviewAnnexBase dataBeanX);

    }

    interface Presenter extends BasePresenter<View> {
        void getStuFileHomeworkPreview(String courseOpenId, String openClassId, String homeworkId, String homeworkStuId);

        void getStuPreviewFromExamEnd(String examId, String studentExamId);
    }
}
