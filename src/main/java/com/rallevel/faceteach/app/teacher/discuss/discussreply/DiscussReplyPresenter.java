/*
 * Runs the discussion-reply network requests for the reply screen and passes the results back to
 * its view. Each method builds a request through the shared Retrofit client and ties it to the
 * view's lifecycle through the RxUtils transformers. It then reports through one BaseObserver. A
 * response code of 1 is treated as success and goes to the matching success callback, while any
 * other code has its msg shown through the view. saveStuDiscussScore also strips one trailing
 * comma from its comma-joined id and score strings before sending them.
 */
package com.rallevel.faceteach.app.teacher.discuss.discussreply;

import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Description: 讨论回复presenter
 */

public class DiscussReplyPresenter extends BasePresenterImpl<DiscussReplyContract.View> implements DiscussReplyContract.Presenter {


    @Override
    public void getDiscussReplyList(String discussId) {
        // Returns without a request when no view is attached; the same check opens the two praise
        // methods.
        if (mView == null) {
            return;
        }
        // Loads the replies of one discussion for the user that Constant.getUserId reports.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getDiscussReplyList(discussId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanDiscussReplyBase>() {
                    @Override
                    public void onNext(BeanDiscussReplyBase bean) {
                        // The view is checked again here because it can be detached while the
                        // request is still running.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success, and the whole bean is handed on. Any
                        // other code only shows the server's message.
                        if (bean.getCode() == 1) {
                            getView().getDiscussReplyListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveDisCussPraise(String replyId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveDisCussPraise(replyId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // Only the server's message is passed to the success callback, not the
                            // bean.
                            getView().saveDisCussPraiseSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void cancelDisCussPraise(String userId, String discussId, String resId, int type) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .cancelDisCussPraise(userId, discussId, resId, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().cancelDisCussPraiseSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Sends the discussion id together with GlobalVariables.getUserId and hands the whole response
     * bean to overDiscussSuccess on success.
     */
    @Override
    public void overDiscuss(String discussId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .overDiscuss(discussId, GlobalVariables.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().overDiscussSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * stuIds and scores are comma-joined lists, presumably kept in matching order, and both must
     * be non-null because endsWith is called on them directly.
     */
    @Override
    public void saveStuDiscussScore(String discussId, String stuIds, String scores, int scoreType) {

        // Only a single trailing comma is removed. For example, "s1,s2," becomes "s1,s2", and
        // "s1,," becomes "s1,".
        if (stuIds.endsWith(",")) {
            StringBuffer stringBuffer = new StringBuffer(stuIds);
            // Since the string ends with a comma, lastIndexOf finds that final comma, so the
            // deletion covers exactly one character.
            stringBuffer.delete(stringBuffer.lastIndexOf(","), stringBuffer.length());
            stuIds = stringBuffer.toString();
        }

        if (scores.endsWith(",")) {
            StringBuffer stringBuffer = new StringBuffer(scores);
            stringBuffer.delete(stringBuffer.lastIndexOf(","), stringBuffer.length());
            scores = stringBuffer.toString();
        }

        // The trimmed id and score lists and the score type are sent in one request. On success,
        // the whole response bean goes to saveStuDiscussScoreSuccess.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveStuDiscussScore(discussId, stuIds, scores, scoreType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().saveStuDiscussScoreSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
