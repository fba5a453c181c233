/*
 * Checks whether the user has the ZJY service opened and caches the answer in GlobalVariables. A
 * cached true ends the check with no request. Otherwise a request with the user's id and type
 * runs, and its result overwrites the flag. Only when isClick is true and the service is not
 * opened does the user see anything: either a dialog leading to the open page or the server's
 * message.
 */
package com.rallevel.app_zjy.app.main.newTeach;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class IsOpenZjy {

    /**
     * 是否开通职教云
     * @param isClick 是否有点击操作，有操作需要弹出弹框，没有操作正常返回数据即可
     */
    public static void isOpenZjy(Context context,boolean isClick){
        // A cached true is never checked again, so only a false flag leads to a request.
        if (GlobalVariables.isOpenZjy()){
            return;
        }
        // just(1) only triggers the flatMap; its value is unused and the real request is built
        // inside.
        Observable.just(1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .flatMap(new Function<Integer, ObservableSource<IsOpenZjyBean>>() {
                    @Override
                    public ObservableSource<IsOpenZjyBean> apply(Integer integer) throws Exception {
                        //获取用户是否开通职教云
                        Observable<IsOpenZjyBean> observable = RetrofitClient.getInstance()
                                .create(CommonInterface.class)
                                .isOpenUpZjy(GlobalVariables
                                        .getUserId(), GlobalVariables.getUserType());
                        return observable.compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer());
                    }
                }).compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<IsOpenZjyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IsOpenZjyBean bean) {
                        // The flag is stored before any branching, so both silent checks and
                        // clicked checks refresh it.
                        GlobalVariables.setIsOpenZjy(bean.getIsZjyUser()==1);
                        if (bean.getIsZjyUser()==1){
                            //开通了
                            return;
                        }else {
                            //没有开通
                            if (!isClick){
                                return;
                            }
                            //查看是否需要完善信息,1需要完善
                            if (bean.getIsNeedPerfect()==1){
                                new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("您暂未开通职教云使用权限\n是否确定开通?")
                                        .setConfirmText("开通")
                                        .setConfirmClickListener(sweetAlertDialog -> {
                                            //跳转到开通页面
                                            ARouter.getInstance().build("/user_center/OpenZjyActivity")
                                                    .withParcelable(IsOpenZjyBean.TAG,bean)
                                                    .navigation();
                                            sweetAlertDialog.dismiss();

                                        })
                                        .setCancelText("取消")
                                        .setCancelClickListener(Dialog::dismiss).show();
                            }else {
                                // Any other value shows the server's message as a long toast
                                // instead of the dialog.
                                ToastUtil.showLong(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the cached flag stays as it was and the user
                        // gets no message.
                        KLog.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
