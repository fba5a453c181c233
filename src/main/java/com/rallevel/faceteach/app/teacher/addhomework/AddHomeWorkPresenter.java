/*
 * Sends the add-homework screen's two requests through the shared Retrofit service and reports
 * each reply to the bound view. Both calls compose the same RxUtils chain: the scheduler
 * transformer, then binding to the presenter's lifecycle, then the exception transformer. A
 * BaseObserver then hands the parsed bean to an onNext callback. A code of 1 counts as success;
 * any other code routes the server's msg to the view instead.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddHomeWorkPresenter extends BasePresenterImpl<AddHomeWorkContract.View> implements AddHomeWorkContract.Presenter {

    @Override
    public void getHomeworkList(String courseOpenId) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getHomeworkList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<HomeworkBean>() {
                    @Override
                    public void onNext(HomeworkBean bean) {
                        // The view can be detached before the reply arrives, so a null view ends
                        // the callback here rather than throwing.
                        if (getView() == null) return;
                        // Code 1 is the only success value: a reply with code 0 delivers no list
                        // and only shows its msg.
                        if (bean.getCode() == 1) {
                            getView().getHomeworkListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFaceTeachHomework(String courseOpenId, String title, String content, String classIds) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveFaceTeachHomework(courseOpenId, title, content, 2, classIds)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView() == null) return;
                        // Unlike the list request, a failed save has its own view callback, so the
                        // view can tell a rejected save apart from a plain message.
                        if (base.getCode() == 1) {
                            getView().saveFaceTeachHomeworkSuccess(base.getMsg());
                        } else {
                            getView().saveFaceTeachHomeworkFailed(base.getMsg());
                        }
                    }
                }));
    }
}
