/*
 * Declares the two sides of the in-progress sign-in screen: the view receives results of the
 * student status fetch, the close request and the code refresh, and the presenter issues those
 * three requests for a sign-in activity.
 */
package com.rallevel.faceteach.app.teacher.sign.insign;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface InSignContract {
    interface View extends BaseView {
        void getCheckStuInfoSuccess(BeanStuSignInfoBase infoBase);

        void closeSignSuccess(BeanBase base);

        void updateSignCodeSuccess(BeanBase base);
    }

    interface presenter extends BasePresenter<InSignContract.View> {
        void getCheckStuInfo(String activeId, String classId);

        void closeSign(String stuId);

        void updateSignCode(String stuId);
    }
}
