/*
 * Sends the per-question detail request through the shared Retrofit client. The call passes
 * through the RxUtils scheduler and exception transformers, and the response goes to the view. A
 * response code of 1 delivers the data, and any other code shows the server's message.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RecordListPresenter extends BasePresenterImpl<RecordListContract.View> implements RecordListContract.Presenter{

    @Override
    public void getStuHkQueDetails(String courseId, String courseClassId, String hwId,
                                   String stuId, String workId, int level, String orderModel, int ascDesc) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuHkQueDetails(courseId,courseClassId,hwId,stuId,workId,level,orderModel, ascDesc)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<RecordListBean>() {
                    @Override
                    public void onNext(RecordListBean recordListBean) {
                        // The view may be detached before the response arrives, and then the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code sends msg to showMessage,
                        // which the fragment shows as a toast.
                        if (recordListBean.getCode() == 1) {
                            getView().getStuHkQueDetailsSuccess(recordListBean);
                        } else {
                            getView().showMessage(recordListBean.getMsg());
                        }
                    }
                }));
    }
}
