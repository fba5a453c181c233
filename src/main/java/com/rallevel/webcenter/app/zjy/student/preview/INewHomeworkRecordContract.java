/*
 * Declares the view and presenter pair for the student homework-record preview: the presenter
 * fetches a record one of two ways, and the view gets either a success bean or a failure message.
 */
package com.rallevel.webcenter.app.zjy.student.preview;

import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 学生端预览页面新版
 *
 */

public interface INewHomeworkRecordContract {

    interface Presenter extends BasePresenter<View> {
        void stuGetHkPreview(String courseOpenId, String openClassId,String homeworkId, String homeworkStuId, String hkStuId);

        void getStuPreviewFromExamEnd(String openClassId, String homeworkId);
    }

    interface View extends BaseView{

        void stuGetHkPreviewSuccess(NewHomeworkRecordBean bean);

        void stuGetHkPreviewFaild(String msg);

        /**
         * Has no failure callback of its own; the presenter reports this request's errors through
         * stuGetHkPreviewFaild.
         */
        void getStuPreviewFromExamEndSuccess(StuHomework bean);
    }
}
