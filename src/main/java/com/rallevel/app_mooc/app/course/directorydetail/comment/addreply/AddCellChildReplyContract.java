/*
 * Declares the view and presenter pair for saving a reply under a cell's comment. The presenter's
 * saveReply sends every field of the reply in one call, and the server's answer comes back to the
 * view through saveReplySuccess.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.addreply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Replying to a cell's comment, with files.
 */
public interface AddCellChildReplyContract {
    interface View extends BaseView {
        void saveReplySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void saveReply(String categoryId, String cellId, String content,
                       String courseOpenId, int dType, String parentReplyId,
                       String userName, String replyToUserId, int isOpen, String id, String docJson);
    }
}
