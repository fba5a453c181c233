/*
 * Extends the WeChat login contract's view and presenter with this callback screen's own steps.
 * The presenter takes the auth code, and the view is told when the WeChat account matches no
 * account here.
 */
package com.seltavex.ykt.wxapi;

import com.rallevel.usercenter.wechat.WeChatLoginContract;

/**
 * Pairs the WeChat callback screen with the presenter that follows a WeChat sign-in answer. A
 * bound account is signed in as the WeChat bind screen signs one in (bindingWaChatSuccess).
 */
public interface WXEntryContract {

    interface View extends WeChatLoginContract.View {

        /**
         * The WeChat account is bound to no account here: binding or registering takes its ids.
         */
        void waChatUnbound(String unionid, String nickname);
    }

    interface Presenter extends WeChatLoginContract.Presenter {

        /**
         * WeChat's answer code buys the access token, which gives the user's WeChat info.
         */
        void weChatAuthorized(String code);
    }
}
