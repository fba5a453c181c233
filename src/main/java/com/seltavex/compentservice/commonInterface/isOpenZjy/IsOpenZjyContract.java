/*
 * Declares the MVP pair for the Zjy open check: the presenter's isOpenUpZjy asks for the status,
 * and the view receives the resulting IsOpenZjyBean through isOpenZjy.
 */
package com.seltavex.compentservice.commonInterface.isOpenZjy;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IsOpenZjyContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 判断是否开通智卷宝
         */
        void isOpenUpZjy();
    }

    interface View extends BaseView {
        /**
         * 判断开通智卷宝成功
         *
         * @param bean
         */
        void isOpenZjy(IsOpenZjyBean bean);

    }

}
