/*
 * Pairs the bind screen with its presenter: the view calls bindingWaChat, and on success the
 * presenter calls back bindingWaChatSuccess with the returned user.
 */
package com.rallevel.usercenter.wechat;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WeChatLoginContract {

    interface View extends BaseView {
        //绑定微信成功
        void bindingWaChatSuccess(UserEntity userEntity);
    }

    interface Presenter extends BasePresenter<View> {
        void bindingWaChat(String username, String pwd, String unionid, String nickname);
    }
}
