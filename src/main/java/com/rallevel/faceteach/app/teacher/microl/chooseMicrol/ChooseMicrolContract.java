/*
 * Declares an empty view and presenter pair for choosing micro lessons, tied together through
 * BasePresenter's view type.
 */
package com.rallevel.faceteach.app.teacher.microl.chooseMicrol;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ChooseMicrolContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
