/*
 * Pairs the message screen's presenter requests (list a page, mark all read, mark one read, delete
 * by ids) with view callbacks for each success. The view also has a generic error callback and a
 * generic success callback. MessageFragment implements the View side and drives MessagePresenter
 * through it.
 */
package com.rallevel.usercenter.app.message.messagetype;

import com.rallevel.usercenter.app.message.bean.BeanMessageBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface MessageContract {

    interface Presenter extends BasePresenter<View> {

        //获取消息列表
        void getUserNewsList(int currentPage);

        //将所有未读的新闻消息标注为已读
        void setAllNewsIsRead();

        //根据id将未读的新闻信息设置为已读
        void setNewsIsReadById(String newsId);

        //根据id一个或多个 删除消息
        void deletedNewsByIds(String ids);
    }

    interface View extends BaseView {

        //获取消息列表
        void getUserNewsListSuccess(BeanMessageBase bean);

        //将所有未读的新闻消息标注为已读
        void setAllNewsIsReadSuccess(BeanBase bean);

        //根据id将未读的新闻信息设置为已读
        void setNewsIsReadByIdSuccess(BeanBase bean);

        //根据id一个或多个 删除消息
        void deletedNewsByIdsSuccess(BeanBase bean);

        /**
         * The tag lets the view treat some failures differently; MessageFragment silently drops
         * tag 1.
         */
        void requestError(String msg, int tag);

        /**
         * MessageFragment uses this callback to start the exam authentication check for the exam
         * it last selected.
         */
        void requestSuccess(String msg);
    }
}
