/*
 * Declares the view and presenter pair behind the reply screen of one cell comment. The presenter
 * loads a page of replies for the comment named by replyId and dType, and deletes a reply by id;
 * each result returns through its own view callback.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.replay;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledChildReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * One comment of a cell (evaluation, question or note) with its replies: paging and deleting
 * one's own reply.
 */
public interface CellChildCourseReplyContract {
    interface View extends BaseView {
        void getCellChildReplySuccess(BeanCelledChildReplyBase base);

        void deleteCommentSuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellChildReply(String courseOpenId, String cellId, String replyId, int dType, int page);

        void deleteComment(int dType, String id);
    }
}
