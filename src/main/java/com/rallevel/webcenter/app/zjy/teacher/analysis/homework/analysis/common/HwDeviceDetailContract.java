/*
 * Pairs view and presenter for the answer-time list: the presenter takes the homework ids, a sort
 * key and a direction, and the view receives the resulting AnswerHwBean.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common;

import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HwDeviceDetailContract {
    interface View extends BaseView {
        void getHkStuListByAnswerTime(AnswerHwBean answerHwBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getHkStuListByAnswerTime(String courseOpenId, String openClassId, String homeworkId,  String sortType, boolean asc);
    }
}
