/*
 * The presenter either loads an existing vote by activityId, courseOpenId, schoolId and voteId and
 * delivers it to getVoteInfoSuccess, or saves a VoteInfo with endVoteFlag and reports the
 * resulting voteId through addVoteSuccess.
 */
package com.rallevel.faceteach.app.teacher.vote.add;

import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for creating or editing a vote.
 */
public interface AddVoteContract {

    interface IView extends BaseView {

        /**
         * isOpen is true when the vote was started rather than saved as a draft.
         */
        void addVoteSuccess(String voteId, boolean isOpen);

        void getVoteInfoSuccess(BeanVoteInfo.VoteInfo voteInfo);
    }

    interface IPresenter extends BasePresenter<IView> {

        void addFaceTeachVote(BeanVoteInfo.VoteInfo voteInfo, int endVoteFlag);

        void getVoteInfo(String activityId, String courseOpenId, String schoolId, String voteId);
    }
}
