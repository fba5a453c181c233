/*
 * Declares the two sides of the new-question screen's MVP pair. The presenter sends a new quiz or
 * fetches the hand-picked student list, and each successful reply comes back through the matching
 * view callback.
 */
package com.rallevel.faceteach.app.teacher.ask.asknew;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AskNewContract {
    interface view extends BaseView{

        void newAddQuizSuccess(BeanBase bean);
        void getHandSelAskStuListSuccess(BeanAllAskStuListBase bean);

    }

    interface Presenter extends BasePresenter<view>{
        void newAddQuiz(String TeacherID, String Data);
        void getHandSelAskStuList(String ClassID,String RegisterID,int IsGroup,String keyWord,String userId,String orgId,String schoolId);
    }
}
