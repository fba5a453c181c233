/*
 * Pairs two requests keyed by voteId with one success callback each: the full vote info for
 * results, and a base status for ending the vote.
 */
package com.rallevel.faceteach.app.common.vote;

import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a vote's results; the teacher can also end the vote.
 */
public interface VoteResultContract {

    interface IView extends BaseView {

        void getFaceTeachVoteResultSuccess(BeanVoteInfo beanVoteInfo);

        void closeVoteSuccess(BeanBase entry);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getFaceTeachVoteResult(String voteId);

        /**
         * Takes the same voteId as getFaceTeachVoteResult.
         */
        void closeVote(String voteId);
    }
}
