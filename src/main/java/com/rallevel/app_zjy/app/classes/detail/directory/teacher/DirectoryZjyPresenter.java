/*
 * Fetches the directory levels and cell details for the fragment through Retrofit and RxJava, with
 * one method per level. Each request switches threads, ties itself to the view's lifecycle and
 * maps errors through RxUtils. A response with code 1 goes to the matching view success callback,
 * and any other code shows the server message. Only the module list uses a plain BaseObserver; the
 * three on-demand requests use ProgressObserver.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.teacher;

import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DirectoryZjyPresenter extends BasePresenterImpl<DirectoryZjyContract.View> implements DirectoryZjyContract.Presenter {

    @Override
    public void getModuleListByClassId(String courseOpenId, String openClassId) {
        // No request is sent once the view is detached, and the callback checks again because the
        // view may go away while the request is in flight.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getModuleListByClassId(courseOpenId, openClassId, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanModuleBase>(getView(), baseBean -> {
                    if (getView() == null) {
                        return;
                    }
                    // Code 1 counts as success; any other code is shown through showMessage, which
                    // the fragment turns into a toast.
                    if (baseBean.getCode() == 1) {
                        getView().getModuleLisSuccess(baseBean);
                    } else {
                        getView().showMessage(baseBean.getMsg());
                    }
                }));
    }

    @Override
    public void getTopicListByModuleId(String courseOpenId, String openClassId, String moduleId) {
        if (getView() == null) {
            return;
        }
        // The service receives the open class id before the course open id, the reverse of this
        // method's first two parameters. Here the lifecycle and exception transformers are applied
        // before the scheduler transformer, unlike in the other requests.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTopicListByModuleId(openClassId, courseOpenId, moduleId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanTopicBase>(getLifeCycle(), getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getTopicListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void getCellListByTopicId(String openClassId, String courseOpenId, String topicId) {
        if(getView() == null){
            return;
        }
        // The cell list request also sends the user id taken from Constant.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCellListByTopicId(openClassId, courseOpenId, topicId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanCellBase>(getLifeCycle(), getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getCellListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void getCellInfoByCellId(String cellId, String openClassId) {
        if(getView() == null){
            return;
        }
        // Cell details are requested with the user id from GlobalVariables, not from Constant,
        // plus the two fixed arguments 2 and 1.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCellInfoByCellId(cellId, GlobalVariables.getUserId(), openClassId, 2, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanZjyCellInfoBase>(getLifeCycle(), getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getCellInfoByCellIdSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
