/*
 * Receives the WeChat SDK's callback intent, lets the SDK dispatch it to onReq or onResp, and
 * passes the code from a successful auth to WXEntryPresenter. The presenter reports back through
 * the view methods. A sign-in opens the home screen and posts finish_login. An unbound account
 * opens the WeChat bind screen with its ids. setCurrentPage closes this screen.
 */
package com.seltavex.ykt.wxapi;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.router.RouterConstant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen that the WeChat app opens with its answer (the SDK requires this name: the
 * application's package + .wxapi.WXEntryActivity). A SendAuth answer that succeeded signs in with
 * WeChat (login) or binds WeChat to the signed-in account (Mine); the end of that request, answered
 * or failed, closes the screen. Any other answer closes it at once.
 */
public class WXEntryActivity extends BaseMvpActivity<WXEntryPresenter> implements IWXAPIEventHandler, WXEntryContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, the SDK dispatched nothing and no callback will come,
        // so the screen closes. It uses the same WECHAT_APP_ID as the presenter.
        if (!WXAPIFactory.createWXAPI(this, WXEntryPresenter.WECHAT_APP_ID, true).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WXEntryPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an OK SendAuth answer goes on to the presenter. A failed or cancelled answer, or
        // any other answer type, closes the screen.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            mPresenter.weChatAuthorized(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * Called as the request ends, answered or failed.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Opens the home screen and tells the login screen to close.
     */
    @Override
    public void bindingWaChatSuccess(UserEntity userEntity) {
        // The home route opens first, then finish_login is posted with no value.
        ARouter.getInstance().build("/main_app/MainActivity").navigation();
        MessageEvent event = new MessageEvent();
        event.setKey("finish_login");
        EventBus.getDefault().post(event);
    }

    @Override
    public void waChatUnbound(String unionid, String nickname) {
        // The WeChat ids go to the bind screen as string extras named unionid and nickname.
        ARouter.getInstance().build(RouterConstant.WeChat_Login)
                .withString("unionid", unionid)
                .withString("nickname", nickname)
                .navigation();
    }
}
