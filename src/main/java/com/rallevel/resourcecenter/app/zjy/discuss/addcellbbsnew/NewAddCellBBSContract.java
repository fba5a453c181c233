/*
 * Ties the reply screen to its presenter: the screen asks for a post's replies and sends new ones,
 * and the results come back through the two success callbacks.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface NewAddCellBBSContract {

    interface View extends BaseView {
        void getCellBBSReplyListSuccess(BeanCellBBSReplyBase bean);

        void addCellReplySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * id is the post's id, the same value a new reply carries as "Id".
         */
        void getCellBBSReplyList(String id);

        /**
         * replyData is the reply as JSON; cellReplyType is the activeType of the post replied to.
         */
        void addCellReply(String replyData, int cellReplyType);
    }
}
