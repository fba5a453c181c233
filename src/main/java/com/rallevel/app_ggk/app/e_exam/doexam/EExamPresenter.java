/*
 * Makes three chained requests through the cookie-saving Retrofit client. First the header is
 * read; if the session is not valid (code is not 1), the app's user is signed in once and the
 * header is read again. Cookies set by the sign-in are kept by that client for the second read and
 * for saveCamera. Every request is bound to the view's lifecycle and passes through the exception
 * and scheduler transformers. Every answer first checks that a view is still attached.
 */
package com.rallevel.app_ggk.app.e_exam.doexam;

import com.rallevel.app_ggk.app.e_exam.doexam.bean.HeadInfoBean;
import com.rallevel.app_ggk.bean.LoginBean;
import com.rallevel.app_ggk.http.GgkHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClientSaveCookie;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

/**
 * Checks the e-exam session, signs the user in when it has none (the session cookies are kept),
 * and saves exam snapshots.
 */
public class EExamPresenter extends BasePresenterImpl<EExamContract.View> implements EExamContract.Presenter {

    @Override
    public void getHeadInfo() {
        // With no view attached, no request is made.
        if (getView() == null) {
            return;
        }
        RetrofitClientSaveCookie.getInstance().create(GgkHttpService.class)
                .getHeadInfo()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<HeadInfoBean>() {
                    @Override
                    public void onNext(HeadInfoBean headInfo) {
                        // The view may have gone while the request was running.
                        if (getView() == null) {
                            return;
                        }
                        if (headInfo.getCode() == 1) {
                            getView().signedIn(headInfo);
                        } else {
                            // Any code other than 1 is taken as "no session".
                            loginApp();
                        }
                    }
                }));
    }

    /**
     * Signs in with the app's user, then reads the header again.
     */
    private void loginApp() {
        RetrofitClientSaveCookie.getInstance().create(GgkHttpService.class)
                .loginApp(Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<LoginBean>() {
                    @Override
                    public void onNext(LoginBean login) {
                        if (getView() == null) {
                            return;
                        }
                        if (login.getCode() == 1) {
                            signedInAgain();
                        } else {
                            // A refused sign-in ends the flow with the server's message.
                            getView().showMessage(login.getMsg());
                        }
                    }
                }));
    }

    /**
     * The same header read as getHeadInfo. On failure it shows the message instead of signing in
     * again, so a session that stays invalid cannot loop.
     */
    private void signedInAgain() {
        RetrofitClientSaveCookie.getInstance().create(GgkHttpService.class)
                .getHeadInfo()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<HeadInfoBean>() {
                    @Override
                    public void onNext(HeadInfoBean headInfo) {
                        if (getView() == null) {
                            return;
                        }
                        if (headInfo.getCode() == 1) {
                            getView().signedIn(headInfo);
                        } else {
                            getView().showMessage(headInfo.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveCamera(String workExamStuId, String workExamId, String browser, String url, boolean random) {
        if (getView() == null) {
            return;
        }
        GgkHttpService service = RetrofitClientSaveCookie.getInstance().create(GgkHttpService.class);
        // Each flag value has its own endpoint with the same four arguments.
        Observable<BaseBean> request = random
                ? service.randomSaveCameraPage(workExamStuId, workExamId, browser, url)
                : service.saveCameraCutPage(workExamStuId, workExamId, browser, url);
        request.compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 means saved. Otherwise the view shows the server's message, which
                        // also frees it for the next snapshot.
                        if (bean.getCode() == 1) {
                            getView().saveCameraSuccess();
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
