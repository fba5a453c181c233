/*
 * Loads the course directory data for the view through MoocHttpService: the process list, the
 * topics under an id, the cells under a topic, and a single cell's resource. Each method follows
 * the same pattern. It skips the request if no view is attached, builds the call with the literal
 * 2, the given ids and the current user id, and composes lifecycle binding, exception and
 * scheduler transformers in that order. It then subscribes through a ProgressObserver. A response
 * code of 1 goes to the matching success callback, and any other code shows the server's message.
 * The methods share no state, and nothing here enforces an order between them.
 */
package com.rallevel.app_mooc.app.course.directory;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DirectoryPresenter extends BasePresenterImpl<DirectoryContract.View> implements DirectoryContract.Presenter{
    public static final String TAG = "DirectoryPresenter";

    @Override
    public void getProcessList(String courseOpenId) {
        // With no attached view the request is never sent and no callback follows.
        if (getView() == null) return;

        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getProcessList(2, courseOpenId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), process -> {
                    // The view is checked again because it can detach while the request is in
                    // flight.
                    if (getView() == null) return;

                    // Only code 1 counts as success; any other code shows getMsg() and the view
                    // never receives the process data.
                    if (process.getCode() == 1) {
                        getView().getProcessListSuccess(process);
                    } else {
                        getView().showMessage(process.getMsg());
                    }
                }));


    }

    @Override
    public void getTopicList(String courseOpenId, String cellId) {
        if (getView() == null) return;

        // cellId is forwarded unchanged as the request's second id.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getTopicList(2, courseOpenId, cellId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), topic -> {
                    if (getView() == null) return;

                    if (topic.getCode() == 1) {
                        getView().getTopicListSuccess(topic);
                    } else {
                        getView().showMessage(topic.getMsg());
                    }
                }));

    }

    @Override
    public void getCellList(String courseOpenId, String topicId) {
        if (getView() == null) return;

        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getCellList(2, courseOpenId, topicId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), cell -> {
                    // Same re-check as above, since the callback runs after the asynchronous
                    // request completes.
                    if (getView() == null) return;

                    if (cell.getCode() == 1) {
                        getView().getCellListSuccess(cell);
                    } else {
                        getView().showMessage(cell.getMsg());
                    }
                }));
    }

    @Override
    public void loadRes(String courseOpenId, String cellId, String title) {
        if (getView() == null) return;

        // title is not part of the request; it is only carried into the success callback.
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .viewDirectory(2, courseOpenId, cellId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), res -> {
                    if (getView() == null) return;
                    if (res.getCode() == 1) {
                        // title and cellId are handed back together with the response, so the view
                        // gets them alongside the result without having to store them.
                        getView().loadResSuccess(res, title, cellId);
                    } else {
                        getView().showMessage(res.getMsg());
                    }
                }));
    }
}
