/*
 * Runs the two preview requests over Retrofit and RxJava, switching threads, converting errors and
 * tying each request to the view's lifecycle. A response code of 1 goes to the matching success
 * callback; any other code sends its message to stuGetHkPreviewFaild, which both requests share.
 */
package com.rallevel.webcenter.app.zjy.student.preview;

import com.rallevel.webcenter.bean.StuHomework;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class NewHomeworkRecordPresenter extends BasePresenterImpl<INewHomeworkRecordContract.View> implements INewHomeworkRecordContract.Presenter{
    @Override
    public void stuGetHkPreview(String courseOpenId, String openClassId, String homeworkId, String homeworkStuId, String hkStuId ) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuGetHkPreview(courseOpenId, openClassId, homeworkId, homeworkStuId, hkStuId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //请求与View周期同步
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<NewHomeworkRecordBean>() {
                    @Override
                    public void onNext(NewHomeworkRecordBean newHomeworkRecordBean) {
                        // The view may be detached by the time the response arrives; then the
                        // result is dropped.
                        if (getView() == null) return;
                        // Only code 1 counts as success; otherwise the bean's message is shown.
                        if (newHomeworkRecordBean.getCode() == 1) {
                            getView().stuGetHkPreviewSuccess(newHomeworkRecordBean);
                            }
                        else {
                            getView().stuGetHkPreviewFaild(newHomeworkRecordBean.getMsg());
                        }
                    }

                }));
    }

    @Override
    public void getStuPreviewFromExamEnd(String openClassId, String homeworkId) {
        // Unlike stuGetHkPreview, the user id is read here from GlobalVariables rather than passed
        // in, and the fixed 2 is sent as given.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuPreviewFromExamEnd(openClassId, homeworkId, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //请求与View周期同步
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<StuHomework>() {
                    @Override
                    public void onNext(StuHomework bean) {
                        if (getView() == null) return;
                        // Non-1 codes reuse the regular preview's failure callback.
                        if (bean.getCode() == 1) {
                            getView().getStuPreviewFromExamEndSuccess(bean);
                        } else {
                            getView().stuGetHkPreviewFaild(bean.getMsg());
                        }
                    }
                }));
    }
}
