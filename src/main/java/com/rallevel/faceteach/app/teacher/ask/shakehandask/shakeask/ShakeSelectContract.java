/*
 * Declares the view and presenter pair for drawing students by shaking the phone. The presenter's
 * saveQuizStu submits the draw, and the server's answer arrives in saveQuizStuSuccess.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for drawing random students by shaking the phone.
 */
public interface ShakeSelectContract {

    interface View extends BaseView {

        void saveQuizStuSuccess(BeanSaveQuizStuBase beanSaveQuizStuBase);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * askType 1 draws stuNum random students; stuIds is then empty.
         */
        void saveQuizStu(String askId, int askType, String stuIds, int stuNum);
    }
}
