/*
 * Declares the calls between the discussion screen and its presenter. The view asks for lists,
 * posts, acceptance and deletion, and the presenter answers through the matching success method.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A cell's discussion: comments (activeType 1), questions (2), notes (3) and error reports (4).
 * Success callbacks come for code 1 only; other codes show the server's message.
 */
public interface ZjyCourseWareDiscussContract {

    interface View extends BaseView {
        void getCellBBSListSuccess(BeanCellBBSListBase bean);

        void addCellBBSSuccess(BeanBase bean);

        /**
         * position is the row index given with the request. It is passed back so the view can
         * update that row without reloading.
         */
        void acceptErrorSuccess(BeanBase bean, int position);

        void deleteCommentSuccess(BeanBase bean, int position);
    }

    interface Presenter extends BasePresenter<View> {
        void getCellBBSList(String courseOpenId, String openClassId, String cellId, int activeType, int page);

        /**
         * data is the post as JSON; activeType picks the endpoint (addCellComment, addCellAskAnswer,
         * addCellNote or addCellError).
         */
        void addCellBBS(int activeType, String data);

        /**
         * Takes openClassId before courseOpenId, the reverse of deleteComment, so callers must
         * watch the argument order.
         */
        void acceptError(String id, int isAccept, String openClassId, String courseOpenId, int position);

        void deleteComment(String id, int activeType, String courseOpenId, String openClassId, int position);
    }
}
