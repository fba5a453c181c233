/*
 * Fetches modules, topics and cells for the add-cell screen and saves the chosen cell order. Each
 * request goes through the same chain: a FaceTeachService call from the shared Retrofit client,
 * schedulers, lifecycle binding and exception mapping, then a BaseObserver. Every request is
 * skipped when no view is attached, and each response checks again for a view before use. A code
 * of 1 calls the view's matching success method; any other code shows the server's msg. Topic and
 * cell results carry back the parent id captured from the request.
 */
package com.rallevel.faceteach.app.teacher.cell.addcell;

import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanModuleBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanTopicBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddCellPresenter extends BasePresenterImpl<AddCellContract.View>implements AddCellContract.Presenter {
    @Override
    public void getModuleListByClassId(String courseOpenId, String openClassId) {
        // With no view attached there is no request, since the result would have nowhere to go.
        if (mView==null){
            return;
        }
        // The fragment passes an empty openClassId.
        RetrofitClient.getInstance().create(FaceTeachService.class).getModuleListByClassId(courseOpenId,openClassId,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanModuleBase>() {
                    @Override
                    public void onNext(BeanModuleBase beanModuleBase) {
                        // The view may detach while the request is in flight.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; the response's msg is shown otherwise.
                        if (beanModuleBase.getCode() == 1) {
                            getView().getModuleListByClassIdSuccess(beanModuleBase);
                        } else {
                            getView().showMessage(beanModuleBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getTopicListByModuleId(String courseOpenId, String moduleId) {
        if (mView==null){
            return;
        }
        // moduleId is captured by the observer and returned with the result, tying the topics to
        // the module that asked for them.
        RetrofitClient.getInstance().create(FaceTeachService.class).getTopicListByModuleId(courseOpenId,moduleId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanTopicBase>() {
                    @Override
                    public void onNext(BeanTopicBase beanTopicBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanTopicBase.getCode() == 1) {
                            getView().getTopicListByModuleIdSuccess(beanTopicBase, moduleId);
                        } else {
                            getView().showMessage(beanTopicBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getCellListByTopicId(String courseOpenId, String topicId) {
        if (mView==null){
            return;
        }
        // Only the course open id and topic id vary; the other two arguments are fixed empty
        // strings.
        RetrofitClient.getInstance().create(FaceTeachService.class).getCellListByTopicId(courseOpenId,topicId,"","")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanCellBase>() {
                    @Override
                    public void onNext(BeanCellBase beanCellBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanCellBase.getCode() == 1) {
                            getView().getCellListByTopicIdSuccess(beanCellBase, topicId);
                        } else {
                            getView().showMessage(beanCellBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFaceTeachCell(String faceTeachId, String orderInfo, String classState) {
        if (mView==null){
            return;
        }
        // The user id from GlobalVariables goes ahead of the fragment's arguments; the trailing 2
        // is fixed.
        RetrofitClient.getInstance().create(FaceTeachService.class).saveFaceTeachCellNew(GlobalVariables.getUserId(),faceTeachId,orderInfo,classState,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView()==null){
                            return;
                        }
                        if (beanBase.getCode()==1){
                            // On success the server's msg goes to the view, which shows it in the
                            // save dialog.
                            getView().saveFaceTeachCellSuccess(beanBase.getMsg());
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
