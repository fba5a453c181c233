/*
 * Declares how the profession screen asks once, with no arguments, for every profession and
 * receives them grouped by level in one BeanProfessionBase.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * All professions, grouped by level.
 */
public interface IcveProfessionContract {
    interface IView extends BaseView {
        void getProfessionSuccess(BeanProfessionBase beanProfession);
    }

    interface Presenter extends BasePresenter<IView> {
        void getProfession();
    }
}
