/*
 * Declares the add-comment screen's single save call and the callback that receives its reply.
 */
package com.rallevel.app_mooc.app.course.directorydetail.addcomment;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Posting an evaluation, question, note or feedback (dType) on a cell, with stars and files.
 */
public interface AddCellCommentContract {
    interface View extends BaseView {
        void saveAllReplySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isOpen is passed as a String here, while BeanCelledComment reads isOpen as an int; stars
         * and dtype are ints.
         */
        void saveAllReply(String categoryId, String resCellId, String cellInfo, String openCourseId,
                          int dtype, String isOpen, int stars, String docs);
    }
}
