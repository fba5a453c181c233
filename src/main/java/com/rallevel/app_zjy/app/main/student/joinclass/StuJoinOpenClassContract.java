/*
 * Pairs the view and presenter sides of joining by code: the view calls stuJoinOpenClassByCode
 * with the entered code, and the presenter answers through one of the two success callbacks, each
 * carrying the server's BeanBase.
 */
package com.rallevel.app_zjy.app.main.student.joinclass;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A student joins an open class by its invitation code. The server's codes 1 and 2 both mean the
 * code was accepted and reach the view through separate callbacks.
 */
public interface StuJoinOpenClassContract {

    interface View extends BaseView {

        void stuJoinOpenClassByCodeSuccess(BeanBase beanBase);

        void stuJoinOpenClassByCodeSecondSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {

        void stuJoinOpenClassByCode(String code);
    }
}
