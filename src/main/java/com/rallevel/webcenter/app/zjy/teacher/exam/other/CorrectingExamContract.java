/*
 * Declares both sides of the marking screen: the requests the presenter accepts for listing
 * students, fetching a paper, marking, rejecting and saving question scores, and the callbacks the
 * view receives when each request succeeds.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.other;

import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanExamStuBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CorrectingExamContract {

    /**
     * Except for saveStuExamQuestionScore, each request has a matching success callback in IView.
     */
    interface IPresenter extends BasePresenter<IView> {

        void getExamReadStuList(String courseOpenId, String openClassId, String examId,String examTermTimeId,int examStatus);

        /**
         * examEndScore is a double; the activity always passes 0.
         */
        void markingStuExam(String openClassId, String examId, String examTermTimeId, String examStuId, String stuId,double examEndScore);

        void rejectExam(String examStuId);

        void getStuExamPreviewNew(String examStuId,String openClassId, String courseOpenId, String examId, String stuId);

        void saveStuExamQuestionScore(String currQid, float score, String remark, String commentaryFileData);
    }

    interface IView extends BaseView {

        void getExamReadStuListSuccess(BeanExamStuBase data);

        void markingStuExamSuccess(BeanBase data);

        void rejectExamSuccess(BeanBase data);

        void getStuExamPreviewSuccess(BeanData.DataBean data);

    }
}
