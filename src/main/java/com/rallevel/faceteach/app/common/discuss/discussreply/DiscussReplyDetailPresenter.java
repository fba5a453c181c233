/*
 * Sends discussion-reply requests (delete a reply, save a student's score, load a student's
 * replies, add or cancel a praise) through the FaceTeachService Retrofit interface and reports
 * each result to the attached view. Every method follows the same path: return early when no view
 * is attached, build the call, compose the lifecycle, exception and scheduler transformers from
 * RxUtils in that order, and subscribe a BaseObserver whose onNext routes the response. A response
 * code of 1 goes to the matching success callback on the view, and any other code shows the
 * server's message through showMessage. The only state used is the view held by BasePresenterImpl.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DiscussReplyDetailPresenter extends BasePresenterImpl<DiscussReplyDetailContract.View> implements DiscussReplyDetailContract.Presenter {

    @Override
    public void delDiscussReply(String discussId) {
        // Checked before the request is built, so no call is made while no view is attached; the
        // same guard opens every method here.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class).delDiscussReply(discussId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The response arrives asynchronously, so the view may have detached since
                        // the request started; this guard keeps the handler from calling into a
                        // null view.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is treated as success; a code of 0 or 2, for example, skips the
                        // success callback and shows the server's msg text instead.
                        if (beanBase.getCode() == 1) {
                            mView.delDiscussReplySuccess(beanBase);
                        }  else {
                            mView.showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStuDiscussScore(String discussId, String studentId, String replyIds, int score) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class).saveStuDiscussScore(discussId, studentId, replyIds, score)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().saveStuDiscussScoreSuccess(beanBase);
                        }  else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getDiscussStuReplyList(String requireId, String courseId, String studentId) {
        if (mView == null) {
            return;
        }
        // Sends requireId, the current user's id read from GlobalVariables, and studentId, in that
        // order.
        RetrofitClient.getInstance().create(FaceTeachService.class).getDiscussStuReplyList(requireId,  GlobalVariables.getUserId(), studentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<DiscussReplyDetailBean>() {
                    @Override
                    public void onNext(DiscussReplyDetailBean discussReplyDetailBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (discussReplyDetailBean.getCode() == 1) {
                            // The whole DiscussReplyDetailBean is passed on, so the view reads the
                            // reply list and any other fields from it directly.
                            getView().getDiscussStuReplyListSuccess(discussReplyDetailBean);
                        }  else {
                            getView().showMessage(discussReplyDetailBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveDisCussPraise(String replyId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class).saveDisCussPraise(replyId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // On success only the server's msg string reaches the view, not the
                            // response bean, so the view gets no reply data from this call.
                            getView().saveDisCussPraiseSuccess(bean.getMsg());
                        }  else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Forwards its four arguments unchanged, in the same order.
     */
    @Override
    public void cancelDisCussPraise(String userId, String discussId, String resId, int resType) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class).cancelDisCussPraise(userId, discussId, resId, resType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // Same pattern as saving a praise: on success only the msg text is
                            // handed over.
                            getView().cancelDisCussPraiseSuccess(beanBase.getMsg());
                        }  else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
