package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MVP contract for one tab's student list: loading, marking, returning and validity changes.
 */
public interface InfoListContract {
  interface View extends BaseView {
    void markingStuExamSuccess(BeanBase base);

    void getReadStuListSuccess(BeanExamStuBase base);

    void rejectSuccess(BeanBase base);

    void setExamValidSuccess(String msg);

    void setExamValidFailed(String s);
  }

  interface Presenter extends BasePresenter<View> {
    /**
     * The ids are passed as strings, while the awarded score is a double.
     */
    void markingStuExam(String openClassId, String examId, String examTermTimeId, String examStuId,
                        String stuId, double getScore);

    /**
     * status selects which list of students to load; it is sent as state.
     */
    void getExamReadStuList(BeanExamBase.BeanExam bean, int status);

    void rejectExam(String markId);

    void setExamValid(String markId);

    /**
     * examTermTimeId is sent as examTermTimeId.
     */
    void getExamUnSubmitList(String courseOpenId, String openClassId, String examId, String examTermTimeId);
  }
}
