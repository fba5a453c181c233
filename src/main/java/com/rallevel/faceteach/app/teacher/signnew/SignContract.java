/*
 * Defines the presenter and view pair for creating or editing a sign-in. The presenter takes a
 * JSON request string, and the view receives the server result.
 */
package com.rallevel.faceteach.app.teacher.signnew;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanAddSignInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SignContract {
    interface Presenter extends BasePresenter<View> {
        void addSign(String jsonParam);
    }

    interface View extends BaseView {
        void addSignSuccess(BeanAddSignInfoBase sign);
    }
}
