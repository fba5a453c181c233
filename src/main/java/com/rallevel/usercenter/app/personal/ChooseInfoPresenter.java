/*
 * Loads the chooser lists over HTTP for the current user id from GlobalVariables and passes
 * successful responses to the attached view. Both requests use the same pipeline: the RxUtils
 * scheduler, lifecycle and exception transformers, then a BaseObserver built with the current
 * view.
 */
package com.rallevel.usercenter.app.personal;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ChooseInfoPresenter extends BasePresenterImpl<ChooseInfoContract.View> implements ChooseInfoContract.Presenter {

    @Override
    public void getStuSubData(String subId, String majorId) {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getStuSubData(GlobalVariables.getUserId(), subId, majorId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    // Drops the result when no view is attached at delivery time.
                    if (getView() == null)
                        return;
                    // Only code 1 counts as success; any other code shows a generic data-error
                    // message instead of updating the list.
                    if (data.getCode() == 1) {
                        getView().getStuSubDataSuccess(data);
                    } else {
                        getView().showMessage("数据异常");
                    }
                }));
    }

    @Override
    public void getTeaSubData() {
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getTeaSubData(GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), data -> {
                    // Same view check and code rule as the student request.
                    if (getView() == null)
                        return;
                    if (data.getCode() == 1) {
                        getView().getTeaSubDataSuccess(data);
                    } else {
                        getView().showMessage("数据异常");
                    }
                }));
    }
}
