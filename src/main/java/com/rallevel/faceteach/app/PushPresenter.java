/*
 * Static helpers that send one-off notifications through FaceTeachService. One pushes a titled
 * message to a course and class, and the other pushes an activity to a teacher for a class. Each
 * call creates the service from the shared RetrofitClient and applies the scheduler and exception
 * transformers. It then subscribes with empty consumers, so callers get no result or error back
 * and the request is not bound to any lifecycle.
 */
package com.rallevel.faceteach.app;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

public class PushPresenter {
    public static void pushMessageToTeach(String courseOpenId, String classOpenId, String message,String messageTitle) {
        // The service method is named pushMessageToFach. Arguments go in the order course, class,
        // message, title, which must match that method's parameter order.
        RetrofitClient.getInstance().create(FaceTeachService.class).pushMessageToFach(
                courseOpenId,classOpenId,message,messageTitle)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BeanBase>() {
                    @Override
                    public void accept(BeanBase beanBase) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
    public static void pushActivityToTea(String activityId, String teacherId, String classId){
        // The activity, teacher and class ids are passed through unchanged, in that order.
        RetrofitClient.getInstance().create(FaceTeachService.class).pushActivityToTea(activityId,teacherId,classId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BeanBase>() {
                    @Override
                    public void accept(BeanBase beanBase) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
