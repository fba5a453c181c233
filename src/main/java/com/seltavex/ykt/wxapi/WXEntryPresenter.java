/*
 * Turns a WeChat auth code into the user's WeChat ids, then signs in or binds depending on whether
 * a token is stored. One shared Observable trades the code for an access token and openid, fetches
 * the user info and keeps unionid and nickname in fields. The sign-in or bind request is chained
 * after it, so the fields are set before either request or its callback reads them. Results go
 * back through the view, or through getUserInfo inherited from WeChatLoginPresenter.
 */
package com.seltavex.ykt.wxapi;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.wechat.WeChatLoginPresenter;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

public class WXEntryPresenter extends WeChatLoginPresenter implements WXEntryContract.Presenter {

    /**
     * The app's identifiers at WeChat stay placeholders.
     */
    static final String WECHAT_APP_ID = "WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "WECHAT_APP_SECRET";

    /**
     * The user's WeChat ids, from WeChat's user info.
     */
    private String unionid;
    private String nickname;

    /**
     * Nobody signed in: signs in with the WeChat account (code 1), else offers binding it. A
     * signed-in user binds it to the account and sees the server's message.
     */
    @SuppressLint("CheckResult")
    @Override
    public void weChatAuthorized(String code) {
        UserCenterHttpService service = RetrofitClient.getInstance().create(UserCenterHttpService.class);
        // Nothing runs until one of the branches below subscribes. The token request uses the
        // authorization_code grant type with the app's id and secret.
        Observable<JsonObject> user = service.accessToken(WECHAT_APP_ID, WECHAT_APP_SECRET, code, "authorization_code")
                .flatMap(token -> service.userInfo(token.get("access_token").getAsString(), token.get("openid").getAsString()))
                .doOnNext(info -> {
                    // These are kept in fields rather than passed along because the next flatMap
                    // and the result callback both read them.
                    unionid = info.get("unionid").getAsString();
                    nickname = info.get("nickname").getAsString();
                });
        // An empty stored token means nobody is signed in, which picks the sign-in branch.
        if (TextUtils.isEmpty(GlobalVariables.getToken())) {
            // The push service's device id is sent with the sign-in request.
            String clientId = PushServiceFactory.getCloudPushService().getDeviceId();
            user.flatMap(info -> service.waChatLogin(unionid, clientId, 2))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ProgressObserver<UserEntity>(getLifeCycle(), getView(), entity -> {
                        // Code 1 continues into getUserInfo. Any other code hands the ids to the
                        // view for binding or registering, and that call is skipped when the view
                        // is null.
                        if (entity.getCode() == 1)
                            getUserInfo(entity);
                        else if (getView() != null)
                            ((WXEntryContract.View) getView()).waChatUnbound(unionid, nickname);
                    }));
        } else {
            // Binds to the user id held in Constant. The answer's msg is shown whatever the
            // outcome, so success and failure look alike here.
            user.flatMap(info -> service.bindingWaChatByUserId(Constant.getUserId(), unionid, nickname))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ProgressObserver<JsonObject>(getLifeCycle(), getView(), answer -> {
                        if (getView() != null)
                            getView().showMessage(answer.get("msg").getAsString());
                    }));
        }
    }
}
