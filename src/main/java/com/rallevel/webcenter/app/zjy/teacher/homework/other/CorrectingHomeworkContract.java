/*
 * Declares the MVP contract for the homework-marking screen. The presenter fetches a student's
 * homework preview, marks the whole homework and saves single question scores. The view is told of
 * results through three success callbacks, for the preview, the marking and the student list.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.other;

import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.bean.StuHomeworkByPy;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CorrectingHomeworkContract {

    interface IView extends BaseView {

        void getHomeworkPreviewSuccess(StuHomeworkByPy data);

        void markingScoreSuccess(BeanBase data);

        void getUnReadStuListSuccess(BeanHomeworkStuBase data);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getStuHomeworkPreview(String courOpenId, String openClassId, String homeworkId, String homeworkStuId, String stuId);

        void markingStuHomework(String courOpenId, String openClassId, String homeworkId, String homeworkTermTimeId, String homeworkStuId, String stuId, float score);

        void saveStuHomeworkQuestionScore(String queId, float score, String stuOweId, String stuOweTermId);
    }
}
