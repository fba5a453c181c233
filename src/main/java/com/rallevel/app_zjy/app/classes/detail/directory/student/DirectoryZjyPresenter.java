/*
 * Loads the course directory one level at a time and opens a single cell, reporting results to the
 * attached view. Each request builds a ZjyHttpService from the shared Retrofit client and applies
 * thread scheduling, error mapping and lifecycle binding before subscribing. A response code of 1
 * counts as success and goes to the matching view callback; any other code shows the server's
 * message. Each method returns at once when no view is attached, and each callback checks again
 * because the view can detach while a request is in flight. Opening a cell chains an
 * open-permission check before the cell-details request.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.student;

import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class DirectoryZjyPresenter extends BasePresenterImpl<DirectoryZjyContract.View> implements DirectoryZjyContract.Presenter{
    @Override
    public void getModuleListByClassId(String courseOpenId, String openClassId) {
        if (getView() == null) {
            return;
        }
        // Of the requests here, only this one subscribes through BaseObserver rather than
        // ProgressObserver. It sends the user id from GlobalVariables.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getModuleListByClassId(courseOpenId, openClassId, GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanModuleBase>() {
                    @Override
                    public void onNext(BeanModuleBase beanModuleBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanModuleBase.getCode() == 1) {
                            getView().getModuleLisSuccess(beanModuleBase);
                        } else {
                            getView().showMessage(beanModuleBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getTopicListByModuleId(String openClassId, String courseOpenId, String moduleId) {
        if (getView() == null) {
            return;
        }
        // The topic request sends only the class, course and module ids, with no user id.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTopicListByModuleId(openClassId, courseOpenId, moduleId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanTopicBase>(getLifeCycle(), getView(), beanTopicBase -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanTopicBase.getCode() == 1) {
                        getView().getTopicListSuccess(beanTopicBase);
                    } else {
                        getView().showMessage(beanTopicBase.getMsg());
                    }
                }));
    }

    @Override
    public void getCellListByTopicId(String openClassId, String courseOpenId, String topicId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCellListByTopicId(openClassId, courseOpenId, topicId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanCellBase>(getLifeCycle(), getView(), beanCellBase -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanCellBase.getCode() == 1) {
                        getView().getCellListSuccess(beanCellBase);
                    } else {
                        getView().showMessage(beanCellBase.getMsg());
                    }
                }));
    }
    @Override
    public void getNewCellListByTopicId(String openClassId, String courseOpenId, String topicId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCellListByTopicId(openClassId, courseOpenId, topicId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanCellBase>(getLifeCycle(), getView(), beanCellBase -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanCellBase.getCode() == 1) {
                        getView().getNewCellListByTopicId(beanCellBase);
                    } else {
                        getView().showMessage(beanCellBase.getMsg());
                    }
                }));
    }

    /**
     * 根据cellId查询详细
     */
    @Override
    public void getCellInfoByCellId(String openClassId, String moduleId, int isFirstModule, String upCellId, String upTopicId, String cellId) {
        if (mView == null) {
            return;
        }
        // First asks the server whether the cell may be opened, sending the module, the
        // first-module flag and the preceding topic and cell ids; cellId itself is used only by
        // the second request.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .canOpenCell(openClassId, Constant.getUserId(), moduleId, isFirstModule, upTopicId, upCellId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .flatMap(new Function<BeanBase, ObservableSource<BeanZjyCellInfoBase>>() {
                    @Override
                    public ObservableSource<BeanZjyCellInfoBase> apply(BeanBase beanBase) throws Exception {
                        if (beanBase.getCode() == 1) {
                            // Permission granted: request the cell details, with the same two
                            // numeric arguments on every call.
                            return RetrofitClient.getInstance().create(ZjyHttpService.class)
                                    .getCellInfoByCellId(cellId, GlobalVariables.getUserId(), openClassId, 2, 0)
                                    .compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.bindToLifecycle(getLifeCycle()));
                        } else {
                            // Permission refused: the refusal message is wrapped in a built
                            // details response with code 0. For example, a reply of code 0 with
                            // message m reaches the subscriber as code 0 and ends in
                            // showMessage(m), with no details request sent.
                            BeanZjyCellInfoBase base = new BeanZjyCellInfoBase();
                            base.setCode(0);
                            base.setMsg(beanBase.getMsg());
                            return Observable.just(base);
                        }
                    }
                })
                .subscribe(new ProgressObserver<BeanZjyCellInfoBase>(getLifeCycle(), getView(), beanZjyCellInfoBase -> {
                    if (getView() == null) {
                        return;
                    }
                    if (beanZjyCellInfoBase.getCode() == 1) {
                        getView().getCellInfoByCellIdSuccess(beanZjyCellInfoBase);
                    } else {
                        getView().showMessage(beanZjyCellInfoBase.getMsg());
                    }
                }));
    }
}
