/*
 * Sends the notice screen's three server requests and routes each reply back to the attached view.
 * Every call returns at once when no view is attached and builds ZjyHttpService from the shared
 * RetrofitClient. It applies RxUtils.schedulersTransformer and exceptionTransformer, then hands
 * the reply to a BaseObserver built with the view. A reply with code 1 counts as success; any
 * other code is shown to the user through the reply's message.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 公告列表
 */

public class NoticePresenter extends BasePresenterImpl<NoticeContract.View> implements NoticeContract.Presenter {

    @Override
    public void getClassAnnouncementList_new(String cid, String teacherId, int page) {
        if(getView()==null)return;


        // The list request adds the current user id from GlobalVariables to the caller's class id,
        // teacher id and page, and binds to getLifeCycle() before the exception transformer.
        RetrofitClient.getInstance().create( ZjyHttpService.class)
                .getClassAnnouncementList_new(cid, teacherId, GlobalVariables.getUserId(),page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanNoticeBase>() {
                    @Override
                    public void onNext(BeanNoticeBase baseBean) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if(NoticePresenter.this.getView()==null)return;

                        if(baseBean.getCode()==1){
                            NoticePresenter.this.getView().getClassAnnouncementListSuccess(baseBean);
                        }else{
                            NoticePresenter.this.getView().showMessage(baseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void lookClassAnnouncement(String guid, String cid, String studentId) {
        if(getView()==null)return;
        // This request passes Constant.getUserId() and, unlike the other two, applies no lifecycle
        // binding.
        RetrofitClient.getInstance().create( ZjyHttpService.class)
                .lookClassAnnouncement(guid,cid,studentId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase o) {
                        if(NoticePresenter.this.getView()==null)return;
                        // Success gives the view no callback; only a non-1 code reaches it, as a
                        // message.
                        if(o.getCode()!=1){
                            NoticePresenter.this.getView().showMessage(o.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delClassAnnouncement(String guid) {
        if(getView()==null)return;
        RetrofitClient.getInstance().create( ZjyHttpService.class)
                .delClassAnnouncement(guid)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase o) {
                        if(NoticePresenter.this.getView()==null)return;
                        // On code 1 the whole reply is handed to delClassAnnouncementSuccess;
                        // otherwise its message is shown.
                        if(o.getCode()==1){
                            NoticePresenter.this.getView().delClassAnnouncementSuccess(o);
                        }else{
                            NoticePresenter.this.getView().showMessage(o.getMsg());
                        }
                    }
                }));

    }
}
