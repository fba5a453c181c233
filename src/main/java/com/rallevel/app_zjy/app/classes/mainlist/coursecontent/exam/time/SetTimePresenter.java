/*
 * Asks the server, through ZjyHttpService, for the classes an exam is open to and for the term
 * list, and saves exam times for one open class; each result goes to the SetTimeContract view. All
 * three calls build the same Rx chain: the scheduler transformer, then the lifecycle binding, then
 * the exception transformer, then a BaseObserver. The observer hands the bean to the view only
 * when the response code is 1 and otherwise shows the server's message. The calls share no state
 * and may be made in any order.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SetTimePresenter extends BasePresenterImpl<SetTimeContract.View> implements SetTimeContract.Presenter {
    /**
     * The user id is read from GlobalVariables when the request is built, so the request carries
     * whatever id is stored at that moment rather than one passed in by the caller.
     */
    @Override
    public void getOpenClassListByExam(String courseOpenId, String examId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getOpenClassListByExam(courseOpenId, GlobalVariables.getUserId(), examId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<OpenClassBean>() {
                    @Override
                    public void onNext(OpenClassBean bean) {
                        // The answer arrives asynchronously, and by then the view may be gone; a
                        // null view ends the callback with no effect.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; any other code, such as 0, sends
                        // bean.getMsg() to showMessage instead.
                        if (bean.getCode() == 1)
                            getView().getOpenClassListByExamSuccess(bean);
                        else
                            getView().showMessage(bean.getMsg());
                    }
                }));
    }

    /**
     * Takes no arguments, and unlike the other two requests it sends no user id.
     */
    @Override
    public void getTermsList() {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTermsList()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<SetTimeBean>() {
                    @Override
                    public void onNext(SetTimeBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1)
                            getView().getTermsListSuccess(bean);
                        else
                            getView().showMessage(bean.getMsg());
                    }
                }));
    }

    /**
     * Only the open class id is sent; on success the view receives the server's message text
     * rather than the bean.
     */
    @Override
    public void saveExamTimeByOpenClass(String ocId) {
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .saveExamTimeByOpenClass(ocId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().saveExamTimeByOpenClassSuccess(bean.getMsg());
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
