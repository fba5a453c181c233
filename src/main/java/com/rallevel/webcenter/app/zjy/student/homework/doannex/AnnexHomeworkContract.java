/*
 * Splits the attachment-homework screen into a view that only receives results and a presenter
 * that sends the requests. Each presenter method has its own success callback on the view, and
 * only the preview has a separate error callback.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuHomeworkAnnex;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for answering an attachment homework: load the question files and any saved answer,
 * save or submit text plus files, delete a saved file, and (group tasks) list the group members.
 */
public interface AnnexHomeworkContract {
    interface View extends BaseView {
        void getHomeworkPreviewSuccess(StuHomeworkAnnex data);

        /**
         * The only dedicated error callback, so the view can handle a failed paper load apart from
         * other messages.
         */
        void getHomeworkPreviewError(String msg);

        void stuSubmitHomeworkSuccess(BeanBase resultBean);

        void getClassGroupMemberSuccess(BeanGroupMemberBase data);

        /**
         * index is the row that asked for the deletion, passed back unchanged.
         */
        void deleteSuccess(BeanBase data, int index);
    }

    interface Presenter extends BasePresenter<View> {
        void getHomeworkPreview(String openClassId, String homeworkId, String homeworkStuId);

        /**
         * isDraft: 1 saves a draft, 0 submits.
         */
        void stuSubmitHomework(String homeworkStuId, String openClassId, String homeworkId, String homeworkTermTimeId,
                               String answerContent, String stuAnswerDocJson, long useTime, int isDraft);

        /**
         * The index is not part of the request; it travels only so that deleteSuccess can tell the
         * view which row to drop, even if other rows were tapped in between.
         */
        void deleteCommentaryFileById(String fileId, int index);

        void getClassGroupMember(String courseOpenId, String openClassId);
    }
}
