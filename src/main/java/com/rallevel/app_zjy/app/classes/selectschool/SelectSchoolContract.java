/*
 * Declares both sides of confirming a chosen school: the presenter's confirmSchoolVersion, and the
 * view callbacks that receive the confirmed school or a failure message.
 */
package com.rallevel.app_zjy.app.classes.selectschool;

import com.prinono.widget.other.search.BeanSchoolInfo;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectSchoolContract {
    interface View extends BaseView {

        void confirmSchoolVersionSuccess(BeanSchoolInfo bean);

        void confirmSchoolVersionFailed(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void confirmSchoolVersion(BeanSchoolInfo bean);
    }
}
