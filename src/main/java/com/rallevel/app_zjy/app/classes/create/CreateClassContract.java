/*
 * Declares the view callbacks and presenter requests for the create-class screen: loading terms,
 * saving class info, loading an existing class's info and confirming the school version. The
 * presenter interface is typed to the nested `View`.
 */
package com.rallevel.app_zjy.app.classes.create;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CreateClassContract {

    interface View extends BaseView {
        void getTerListSuccess(BeanTermBase beanBase);
        void saveOpenClassInfo(BeanBase beanBase);
        void getOpenClassInfoSuccess(BeanClassInfoBase beanClassInfoBase);

        void confirmSchoolVersionSuccess();

        void confirmSchoolVersionFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getTermList();

        /**
         * The assistant teachers are passed as a single string, named `assistTeacherIds`, rather
         * than as a list.
         */
        void saveOpenClassInfoNew(String name, int openClassType, String termId, String courseOpenId,
                                  String creatorId, String openClassId, String schoolId, String assistTeacherIds);

        void getOpenClassInfo(String openClassId);

        void confirmSchoolVersion();

    }
}
