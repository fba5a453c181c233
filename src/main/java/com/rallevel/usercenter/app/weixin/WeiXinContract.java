/*
 * Declares the view and presenter pair for unbinding a WeChat account: the presenter takes a user
 * id and the view hears of success.
 */
package com.rallevel.usercenter.app.weixin;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WeiXinContract {
    interface View extends BaseView {

        void unBindingWeixinSuccess();
    }

    interface Presenter extends BasePresenter<View> {


        void unbindingWeiXin(String userId);
    }
}
