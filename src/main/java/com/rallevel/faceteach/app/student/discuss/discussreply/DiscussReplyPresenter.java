/*
 * Student-side presenter for a discussion's reply screen: each method builds the FaceTeachService
 * from the shared Retrofit client, sends one request, and routes the parsed response back to the
 * attached view. A response with code 1 goes to that request's success callback on the view, and
 * any other code shows the server's message instead. Requests are tied to the view's lifecycle
 * through getLifeCycle(), and every response callback first checks that a view is still attached.
 */
package com.rallevel.faceteach.app.student.discuss.discussreply;

import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DiscussReplyPresenter extends BasePresenterImpl<DiscussReplyContract.View> implements DiscussReplyContract.Presenter{

    @Override
    public void getDiscussReplyList(String discussInfoId) {
        // The reply list is fetched for the current user, whose id comes from Constant.getUserId()
        // rather than from a parameter.
        FaceTeachService service = RetrofitClient.getInstance().create(FaceTeachService.class);
        service.getDiscussReplyList(discussInfoId,Constant.getUserId())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知周期
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanDiscussReplyBase>() {
                    @Override
                    public void onNext(BeanDiscussReplyBase t) {
                        // The response arrives asynchronously, so the view may have been detached
                        // by now; returning early avoids calling into a null view.
                        if (getView() == null) return;
                        if (t.getCode() == 1) {
                            // Each attached document gets its preview URL copied from its OSS
                            // preview field before the view sees the data, so the view can read
                            // previewUrl directly.
                            for (BeanDocBase base : t.getDiscussInfo().getDocJson()) {
                                base.setPreviewUrl(base.getDocOssPreview());
                            }
                            getView().getDiscussReplyListSuccess(t);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveDisCussPraise(String id) {
        FaceTeachService service = RetrofitClient.getInstance().create(FaceTeachService.class);
        // Liking sends only the discussion item id, and the success callback receives the server
        // message rather than the whole response.
        service.saveDisCussPraise(id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知周期
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase t) {
                        if (getView() == null) return;
                        if (t.getCode() == 1) {
                            getView().saveDisCussPraiseSuccess(t.getMsg());
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void cancelDisCussPraise(String id, String discussReplyId, String discussPraiseId, int delFlag) {
        FaceTeachService service = RetrofitClient.getInstance().create(FaceTeachService.class);
        // Cancelling a like passes all four identifiers and delFlag through to the service
        // unchanged.
        service.cancelDisCussPraise(id,discussReplyId,discussPraiseId,delFlag)
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //感知周期
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase t) {
                        if (getView() == null) return;
                        if (t.getCode() == 1) {
                            getView().cancelDisCussPraiseSuccess(t.getMsg());
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }



}
