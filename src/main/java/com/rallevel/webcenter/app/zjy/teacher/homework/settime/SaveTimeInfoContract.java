/*
 * Pairs a view and a presenter for reading and saving the time settings of either a homework or an
 * exam. Each Presenter get or save call is answered, on success, by the matching View callback
 * carrying the fetched bean or the save response.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.settime;

import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanExamTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanHomeworkTimeInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SaveTimeInfoContract {
    interface View extends BaseView {
        void getHomeworkTimeInfoSuccess(BeanHomeworkTimeInfoBase beanHomeworkTimeInfoBase);

        void saveHomeworkTimeInfoSuccess(BeanBase beanBase);

        void getExamTimeInfoSuccess(BeanExamTimeInfoBase beanExamTimeInfoBase);

        void saveExamTimeInfoSuccess(BeanBase beanBase);
    }

    /**
     * Save calls take the settings already serialized as a JSON string. Only the homework save
     * also takes the peer-review flag, as a separate int outside that JSON.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取作业时间信息
         * @param openClassId
         * @param homeworkId
         * @param homeworkTermTimeId
         */
        void getHomeworkTimeInfo(String openClassId, String homeworkId, String homeworkTermTimeId);

        /**
         * 保存作业时间信息
         * @param timeInfoJson
         */
        void saveHomeworkTimeInfo(String timeInfoJson, int isEvaluation);

        /**
         * 获取考试时间信息
         * @param openClassId
         * @param zjyHomeworkId
         * @param homeworkTermTimeId
         */
        void getExamTimeInfo(String openClassId, String examId, String examTimeId);

        /**
         * 保存考试时间信息
         * @param timeInfoJson
         */
        void saveExamTimeInfo(String timeInfoJson);
    }

}
