/*
 * Pairs view and presenter for the wrong-student list: the presenter takes course, class, question
 * and content ids plus a content type, and reports success through the view callback.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuQuesContract {
    interface View extends BaseView {
        void getWrongStuListByHkOrExamIdSuccess(WrongStuQuesBean stuQuesBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getWrongStuListByHkOrExamId(String courseOpenId, String openClassId, String questionId, String id, int type);
    }
}
