/*
 * Declares the view and presenter pair for a running brainstorm. The presenter loads the joined
 * students' information or closes the brainstorm, and each result goes to its own view callback.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a running brainstorm: who has joined, and ending it.
 */
public interface InBrainStormContract {

    interface View extends BaseView {

        void getBrainStormStuInfoSuccess(BeanBrainStormReplyBase beanBrainStormReplyBase);

        void closeBrainStormSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The method name is spelled getBrainStromStuInfo, which differs from the view callback's
         * spelling. Its result arrives in getBrainStormStuInfoSuccess.
         */
        void getBrainStromStuInfo(String brainstormId);

        void closeBrainStorm(String brainstormId);
    }
}
