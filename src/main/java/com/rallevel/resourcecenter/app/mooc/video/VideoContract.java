/*
 * Declares the MVP pair for the video screen: the presenter loads a video's status, a question
 * prompt and an answer result, or reports study time, and the view receives each loaded bean
 * through its own success callback.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface VideoContract {
    /**
     * The presenter calls these only for successful responses; failures go to the BaseView message
     * display.
     */
    interface View extends BaseView {

        void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus);

        void getQuestionInfoSuccess(BeanQuesionPrompt beanQuesionPrompt);

        void videoQuestionAnswerSuccess(BeanQuestionAnswer beanQuestionAnswer);
    }

    interface Presenter extends BasePresenter<View> {

        void getVideoStatus(String h5PreviewUrl);

        void updateMoocStudyTime(String courseOpenId, String cellId, long studyTime, long viewSpeed);

        void getQuestionInfo(String cellId);

        void videoQuestionAnswer(String answer, String questionId, String cellId);

        void computatLearningTimeLong(String courseOpenId, String cellId, long studyTime, String trim);
    }
}
