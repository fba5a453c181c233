/*
 * Each request the presenter declares has a matching success callback on the view: changeSignType
 * answers through changeSignTypeSuccess, getCheckStuInfo through getCheckStuInfoSuccess, and
 * saveSignStuScore through saveSignStuScoreSuccess.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for one tab of sign-in results: correcting a student's status and scoring students.
 */
public interface FinalSignDetailContract {

    interface View extends BaseView {

        void changeSignTypeSuccess(BeanBase response);

        void getCheckStuInfoSuccess(BeanStuSignInfoBase response);

        /**
         * Both write requests answer with a plain BeanBase, while the read answers with
         * BeanStuSignInfoBase.
         */
        void saveSignStuScoreSuccess(BeanBase response);
    }

    interface presenter extends BasePresenter<View> {

        /**
         * paramMap is the pre-serialised JSON of the status change.
         */
        void changeSignType(String paramMap);

        /**
         * Takes the same arguments as getCheckStuInfo in FinalSignContract.
         */
        void getCheckStuInfo(String signId, String teachId);

        /**
         * stuId is a comma-separated list of student ids.
         */
        void saveSignStuScore(String signId, String stuId, String score);
    }
}
