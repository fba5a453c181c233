/*
 * Sends a password update request to UserCenterHttpService and routes the reply to the bound
 * BindAccountContract.View. The request is tied to the view's lifecycle, and RxUtils transformers
 * set its threading and exception mapping. The reply reaches BaseObserver, and its code picks
 * success, an invalid branch or a plain message.
 */
package com.rallevel.usercenter.app.pwdregister.bindaccount;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BindAccountPresenter extends BasePresenterImpl<BindAccountContract.View>
    implements BindAccountContract.Presenter {

  @Override
  public void updatePassword(String first, String second, String third, String fourth, String fifth, String sixth,String seventh) {
    // The seven arguments are passed to the service in the same order and unchanged.
    RetrofitClient.getInstance().create(UserCenterHttpService.class)
        .updatePassword(first, second, third, fourth, fifth, sixth,seventh)
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
          @Override
          public void onNext(BeanBase data) {
            // The view may be detached before the reply arrives, and then nothing is shown.
            if (getView() == null) {
              return;
            }
            // Code 1 is success. Code -30 calls updatePasswordInvalid and then shows the server
            // message, and any other code only shows the message.
            if (data.getCode() == 1) {
              getView().updatePasswordSuccess(data);

            } else if (data.getCode() == -30) {
              getView().updatePasswordInvalid();
              getView().showMessage(data.getMsg());
            } else {
              getView().showMessage(data.getMsg());
            }
          }
        }));
  }
}
