package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 教师考试列表契约类
 */
public interface ExamListContract {


    /**
     * Receives the whole response, including code and msg, not only the exam list.
     */
    interface View extends BaseView {

        //获取考试列表成功
        void getExamListSuccess(BeanExamBase examBeanElement, int page);

    }

    /**
     * page, type and status pass straight through to the exam list request (as page, exType and
     * examState).
     */
    interface Presenter extends BasePresenter<ExamListContract.View> {
        /**
         * 获得考试列表
         *
         * @param openClassId  班级开放id
         * @param courseOpenId 课程开放id
         * @param page         页码
         * @param title        考试题目关键字查询，选填
         * @param type         考试类型 1题库考试，2登分考试
         * @param status       考试状态
         */
        void getExamList(String openClassId, String courseOpenId, int page, String title
                , int type, int status);


    }

}
