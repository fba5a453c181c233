/*
 * Pairs the guidance screen's view and presenter: the presenter fetches course navigation by open
 * id, and the view receives a successful reply.
 */
package com.rallevel.app_zjy.app.classes.detail.more.guide;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class GuidanceContract {

    interface View extends BaseView {

        void getCourseNavigationSuccess(GuidanceReply response);
    }

    interface Presenter extends BasePresenter<GuidanceContract.View> {

        void getCourseNavigation(String openId);
    }
}
