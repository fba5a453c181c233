/*
 * Fetches a brainstorm's result for the current user and routes it to the view: code 1 goes to the
 * success callback, and any other code shows the server's message.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.result;

import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class BrainstormResultPresenter extends BasePresenterImpl<BrainstormResultContract.View> implements BrainstormResultContract.Presenter {

    @Override
    public void getBrainStormStuInfo(String brainstormId) {
        // The request carries the brainstorm id and the signed-in user's id. The chain binds it to
        // the lifecycle, maps errors and sets the threads before subscribing.
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getBrainStormStuInfo(brainstormId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BranStormResultBean>(getLifeCycle(), getView(), resultBean -> {
                    // The view may have detached while the request was in flight; in that case the
                    // result is dropped.
                    if (getView() == null) {
                        return;
                    }
                    if (resultBean.getCode() == 1) {
                        getView().getBrainStormStuInfoSuccess(resultBean);
                    } else {
                        getView().showMessage(resultBean.getMsg());
                    }
                }));
    }
}
