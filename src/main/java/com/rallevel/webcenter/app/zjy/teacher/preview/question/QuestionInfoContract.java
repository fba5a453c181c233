/*
 * Pairs the question-info request, keyed by question, class and record ids plus a type, with the
 * view callback that receives the loaded question.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.question;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionInfoContract {
    interface Presenter extends BasePresenter<View>{
        void getQuestionInfo(String questionId,String openclassId,String videoId,int type);
    }
    interface View extends BaseView{
        void getQuestionInfoSuccess(SigleQuestionBean mData);
    }
}
