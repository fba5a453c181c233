/*
 * Sends the message-center requests for the view: a page of the user's messages, marking all or
 * one message read, deleting messages, and two exam requests. Each method builds the same chain: a
 * service proxy from the shared RetrofitClient, the scheduler, exception and lifecycle
 * transformers, then an observer whose callback checks that a view is still set and branches on
 * the response code. A code of 1 calls the view's matching success method. Any other code shows
 * the server message, or for the exam requests passes the message and code to requestError.
 * Results reach the caller only through the view interface; no method returns data.
 */
package com.rallevel.usercenter.app.message.messagetype;

import com.rallevel.usercenter.app.message.bean.BeanMessageBase;
import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View>
        implements MessageContract.Presenter {

    /**
     * Requests one page of messages for the user id and role held by Constant. A code-1 response
     * goes to the view first; then, if its list is null or has size 0, the page is switched to the
     * no-data state, so an empty page makes both calls, in that order.
     */
    @Override
    public void getUserNewsList(int pageIndex) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getUserNewsList(Constant.getUserId(), Constant.getRole(), pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanMessageBase>(getView(), (base) -> {
                    // Returns without touching the view if it is no longer set when the response
                    // arrives.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().getUserNewsListSuccess(base);
                        if (base.getNewList() == null || base.getNewList().size() == 0) {
                            getView().setCurrentPage(PageType.noData);
                        }

                    } else {
                        getView().showMessage(base.getMsg());
                    }

                }));
    }

    @Override
    public void setAllNewsIsRead() {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .setAllNewsIsRead(Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().setAllNewsIsReadSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void setNewsIsReadById(String newId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .setNewsIsReadById(newId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().setNewsIsReadByIdSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void deletedNewsByIds(String strId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .deletedNewsByIds(strId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) {
                            return;
                        }
                        // The view gets the raw BeanBase; the presenter holds no list of its own,
                        // so nothing local is updated here.
                        if (base.getCode() == 1) {
                            getView().deletedNewsByIdsSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }

                    }
                }));
    }


    /**
     * 获取考试详情
     */
    public void requestPreviewExam(String courseOpenId, String openClassId, String examId) {
        // Unlike the list calls, the two exam requests retry through RetryWhenProcess and use a
        // ProgressObserver. The service takes openClassId before courseOpenId, the reverse of this method's
        // parameters.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getNewExamPreview(openClassId, courseOpenId, examId, Constant.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), exam -> {
                    if (getView() == null) {
                        return;
                    }
                    // On success only the server message string reaches the view; on failure the
                    // code goes along with the message.
                    if (exam.getCode() == 1) {
                        getView().requestSuccess(exam.getMsg());
                    } else {
                        getView().requestError(exam.getMsg(), exam.getCode());
                    }
                }));
    }


    /**
     * 预览考试
     */
    public void getNewExamPreviewNew(String courseOpenId, String openClassId, String examId) {
        // Same chain and branching as requestPreviewExam, but the user id comes from
        // GlobalVariables instead of Constant and the getNewExamPreviewNew endpoint is called. The
        // argument order again puts openClassId before courseOpenId, and the last argument is the
        // fixed 2.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getNewExamPreviewNew(openClassId, courseOpenId, examId, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .retryWhen(new RetryWhenProcess())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), base -> {
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().requestSuccess(base.getMsg());
                    } else {
                        getView().requestError(base.getMsg(), base.getCode());
                    }
                }));
    }


}
