/*
 * Sends the topic-detail, like, unlike, reply and delete-reply requests for the discussion screen
 * and passes each response to the attached view. Every method follows the same path: it returns at
 * once if no view is attached, builds the call from IcveService with the current user id, applies
 * the scheduler, exception and lifecycle transformers in that order, and subscribes through
 * BaseObserver with the view. In onNext a response code of 1 goes to the matching success callback
 * on the view, and any other code only shows the server's message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class IcveTopicInfoPresenter extends BasePresenterImpl<IcveTopicInfoContract.View> implements IcveTopicInfoContract.Presenter {

    @Override
    public void topicInfo(String replyId, int type) {
        // With no view attached there is nothing to report to, so no request is sent.
        if (getView()==null)
            return;
        // The lifecycle transformer ties the subscription to the view's lifecycle, so a response
        // that arrives after the screen closes is not delivered.
        RetrofitClient.getInstance().create(IcveService.class)
                .topicInfo(Constant.getUserId(),replyId,type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanIcveTopicInfoBase>() {
                    @Override
                    public void onNext(BeanIcveTopicInfoBase bean) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView()==null)
                            return;
                        // Only code 1 counts as success; every other code, such as 0 or -1, falls
                        // through to the message branch.
                        if (bean.getCode()==1){
                            getView().topicInfoSuccess(bean);
                            // The success callback always runs first, so the view gets the bean
                            // even when there are no replies. A null or empty reply list then also
                            // switches the page to the no-data state.
                            if (bean.getReply()==null||bean.getReply().size()==0){
                                getView().setCurrentPage(PageType.noData);
                            }
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deletePraise(String replyId) {
        if (getView()==null)
            return;
        // Uses the same request path as topicInfo, with only the user id and reply id.
        RetrofitClient.getInstance().create(IcveService.class)
                .deletePraise(Constant.getUserId(),replyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanIcvePraiseBase>() {
                    @Override
                    public void onNext(BeanIcvePraiseBase bean) {
                        if (getView()==null)
                            return;
                        // Unlike topicInfo, there is no no-data handling here; the praise bean
                        // goes to the view as it is.
                        if (bean.getCode()==1){
                            getView().deletePraiseSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void praise(String replyId) {
        if (getView()==null)
            return;
        // Mirrors deletePraise, but calls the praise endpoint and the praiseSuccess callback.
        RetrofitClient.getInstance().create(IcveService.class)
                .praise(Constant.getUserId(),replyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanIcvePraiseBase>() {
                    @Override
                    public void onNext(BeanIcvePraiseBase bean) {
                        if (getView()==null)
                            return;
                        if (bean.getCode()==1){
                            getView().praiseSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveReply(String value, String topicId, int type, String parentId) {
        if (getView()==null)
            return;
        // type and parentId are passed through unchanged. The presenter does not check
        // them.
        RetrofitClient.getInstance().create(IcveService.class)
                .saveReply(Constant.getUserId(),value,topicId,type,parentId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView()==null)
                            return;
                        // A failed reply only shows the message. The text is not kept here, so
                        // sending it again means calling saveReply again with the same arguments.
                        if (bean.getCode()==1){
                            getView().saveReplySuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteReply(String replyId) {
        if (getView()==null)
            return;
        // Uses the same request path as the other methods, and reports success or failure through
        // a BeanBase.
        RetrofitClient.getInstance().create(IcveService.class)
                .deleteReply(Constant.getUserId(),replyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView()==null)
                            return;
                        if (bean.getCode()==1){
                            getView().deleteReplySuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
