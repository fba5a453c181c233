/*
 * Carries out the two network calls behind the brainstorm reply screen through FaceTeachService.
 * Each request is tied to the view's lifecycle, has its errors handled by the exception
 * transformer, is scheduled by the schedulers transformer, and is observed by a ProgressObserver.
 * A response code of 1 counts as success; any other code is sent to the view with the server
 * message.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.reply;

import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReplyStormPresenter extends BasePresenterImpl<ReplyStormContract.IView> implements ReplyStormContract.IPresenter {


    @Override
    public void getStormInfo(String stormId) {
        // Sends the storm id together with the current user's id, so the reply returned is this
        // student's own.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getBrainStormStuInfo(stormId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BranStormResultBean>(getLifeCycle(), getView(), entity -> {
                    // The view may have been dropped while the request was running, so results
                    // after that are discarded.
                    if (getView() == null) return;
                    if (entity.getCode() == 1) {
                        getView().getStormInfoSuccess(entity);
                    } else {
                        getView().showMessage(entity.getMsg());
                    }
                }));
    }

    @Override
    public void saveStuBrainStorm(String activityId, String brainStormingId, String trimJson, String courseOpenId, String openClassId, String content) {
        // Passes the arguments on in the same order, adding a fixed value of 2 and the current
        // user's id.
        RetrofitClient.getInstance().create(FaceTeachService.class).saveStuBrainStorm(activityId, brainStormingId, trimJson, courseOpenId, openClassId, content, 2, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), entity -> {
                    if (getView() == null) return;
                    if (entity.getCode() == 1) {
                        getView().saveStormSuccess(entity.getMsg());
                    } else {
                        // A failed save passes the server message to the view, which closes the
                        // activity.
                        getView().saveStormFail(entity.getMsg());
                    }
                }));
    }
}
