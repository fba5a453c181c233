/*
 * Pairs an MVP view with its presenter: the presenter sends the code, and each accepted answer
 * comes back on one of the view's two success callbacks together with the platform's BeanBase.
 */
package com.rallevel.screencenter.app.joinclass;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Joining a class by the invite code the student types. The platform's codes 1 and 2 both accept
 * the code and reach the view through separate callbacks.
 */
public interface JoinOpenClassContract {

    interface View extends BaseView {

        void stuJoinOpenClassByCodeSuccess(BeanBase result);

        void stuJoinOpenClassByCodeSecondSuccess(BeanBase result);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The code is passed as the student typed it.
         */
        void stuJoinOpenClassByCode(String code);
    }
}
