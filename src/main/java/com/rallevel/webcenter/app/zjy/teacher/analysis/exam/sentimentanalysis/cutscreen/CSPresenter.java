/*
 * Requests the cut-screen student list from WebHttpService and passes the result to the view. The
 * call carries the course, class and exam ids, the current user id from GlobalVariables, the sort
 * field and a 1/0 order flag. The scheduler and exception transformers are composed before
 * subscribing, and BaseObserver receives the view together with the onNext handler.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CSPresenter extends BasePresenterImpl<CSContract.View> implements CSContract.Presenter{

    @Override
    public void getCutScreenStuList(String ykt_course_open_id, String ykt_open_class_id, String examId, String sortField, boolean sortOrder) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getCutScreenStuList(ykt_course_open_id,ykt_open_class_id,examId,
                        GlobalVariables.getUserId(),
                        sortField,
                        sortOrder ? 1 : 0//0倒序1升序
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<DetailBean>() {
                    @Override
                    public void onNext(DetailBean baseResult) {
                        // The view can be null by the time the response arrives, so the result is
                        // dropped instead of being delivered.
                        if(getView() == null){
                            return;
                        }

                        // Only code 1 counts as success, and then the whole bean goes to the view.
                        // Any other code shows the server's message through showMessage.
                        if (baseResult.getCode() == 1) {
                            getView().getCutScreenStuListSuccess(baseResult);
                        } else {
                            getView().showMessage(baseResult.getMsg());
                        }
                    }
                }));

    }
}
