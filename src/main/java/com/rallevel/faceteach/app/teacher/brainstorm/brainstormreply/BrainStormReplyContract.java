/*
 * Pairs each presenter request with the view callback that receives its result.
 * getBrainStromStuInfo answers through getBrainStromStuInfoSuccess, and saveStuStormScore answers
 * through saveStuStormScoreSuccess.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BrainStormReplyContract {
    interface View extends BaseView {
        void getBrainStromStuInfoSuccess(BeanBrainStormReplyBase data);

        void saveStuStormScoreSuccess(BeanBase data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBrainStromStuInfo(String id);

        /**
         * The fragment passes replyIds as reply ids joined by commas, with a trailing comma, such
         * as "a,b,".
         */
        void saveStuStormScore(String id, String replyIds, String score);
    }
}
