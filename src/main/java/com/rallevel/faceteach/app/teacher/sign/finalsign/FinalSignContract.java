/*
 * The presenter's getCheckStuInfo takes a signId and a teachId. On success the view receives a
 * BeanStuSignInfoBase through getCheckStuInfoSuccess.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for the results of an ended sign-in.
 */
public interface FinalSignContract {

    interface View extends BaseView {

        void getCheckStuInfoSuccess(BeanStuSignInfoBase base);
    }

    /**
     * The interface is spelled lowercase presenter, and implementers must use that name.
     */
    interface presenter extends BasePresenter<View> {

        void getCheckStuInfo(String signId, String teachId);
    }
}
