package com.rallevel.usercenter.app.mine;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface MineContract {
    interface View extends BaseView {

        void getUserNewsCountSuccess(BeanBase base);

        /**
         * Called when the account has no WeChat binding yet, so binding can be offered.
         */
        void getWeixinBind();

        /**
         * Called when the account is already bound to WeChat.
         */
        void  getWeixinUnBind();


    }

    interface Presenter extends BasePresenter<View> {
        void logout();

        void getUserNewsCount();

        void checkWeixinBind();

    }
}
