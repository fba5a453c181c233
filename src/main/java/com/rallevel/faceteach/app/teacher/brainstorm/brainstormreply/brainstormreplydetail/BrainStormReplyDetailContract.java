/*
 * Defines the contract for saving a score on the reply detail screen: the presenter sends a score
 * for one reply, and the view is told when the server accepts it.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormreplydetail;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BrainStormReplyDetailContract {

    interface View extends BaseView{
        void saveStuStormScoreSuccess(BeanBase response);
    }

    interface Presenter extends BasePresenter<View>{
        void saveStuStormScore(String ykt_id,String replyId,String score);
    }
}
