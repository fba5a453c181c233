/*
 * The view hears when the vote has loaded and when the choice is saved. The presenter fetches by
 * vote id and saves a body the caller has already serialised.
 */
package com.rallevel.faceteach.app.student.vote;

import com.rallevel.faceteach.bean.BeanStuVoteData;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a student casting a vote.
 */
public interface StuAttendVoteContract {

    interface IView extends BaseView {

        void getVoteDataSuccess(BeanStuVoteData data);

        void saveStudentVoteDataSuccess(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getVoteData(String voteId);

        /**
         * stuVoteData is the pre-serialised JSON of the student's choice.
         */
        void saveStudentVoteData(String stuVoteData);
    }
}
