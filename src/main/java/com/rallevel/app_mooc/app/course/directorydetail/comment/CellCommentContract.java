/*
 * Declares the comment tab's calls: loading one page of a cell's comments of one dType, posting a
 * new one and deleting one. Each call has its own success callback.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledCommentBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A cell's evaluations, notes or feedback: paging, posting and deleting.
 */
public interface CellCommentContract {
    interface View extends BaseView {
        void getCellCommentDataSuccess(BeanCelledCommentBase bean);

        void deleteCommentSuccess(BeanBase beanBase);

        void saveAllReplySuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * dType selects which kind of comment is paged, and page selects which page of that kind
         * comes back.
         */
        void getCellCommentData(String courseOpenId, String cellId, int dType, int page);

        void saveAllReply(String categoryId, String cellId, String content, String courseOpenId,
                          int dType, String isOpen, int star, String docJson);

        /**
         * Takes an int cellCommonId together with the comment's String id.
         */
        void deleteComment(int cellCommonId, String id);
    }
}
