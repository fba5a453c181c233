/*
 * Loads the data behind the course directory screen through IcveService: the chapter list of a
 * course, the contents of one chapter, and the resources of a task. Each request is built from the
 * shared RetrofitClient and passes through the same three RxUtils transformers. Results reach the
 * view through a BaseObserver callback. A response with code 1 is handed to the view's matching
 * success method, and any other code shows the server's message. Every method returns early when
 * no view is attached, and the callbacks check again before touching the view.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import com.google.gson.Gson;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Desc: 目录Presenter
 */
public class DirectoryIcvePresenter extends BasePresenterImpl<DirectoryIcveContract.View> implements DirectoryIcveContract.Presenter {
    /**
     * flag is forwarded unchanged to courseChapter. The current user id from Constant goes first
     * here, while the other two requests pass it last.
     */
    @Override
    public void getCourseChapter(String bankCourseId, int flag) {
        if(getView() == null) return;
        // Each call creates the service from the RetrofitClient singleton and applies the
        // scheduler, exception and lifecycle transformers in that order. It then subscribes with a
        // BaseObserver that wraps the view together with the onNext handler.
        RetrofitClient.getInstance().create(IcveService.class)
                .courseChapter(Constant.getUserId(),bankCourseId,flag)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanIcveCourseDetailBase>() {
                    @Override
                    public void onNext(BeanIcveCourseDetailBase bean) {
                        // The view can detach while the request is running, so it is checked again
                        // before use.
                        if (getView() == null) return;
                        // Only code 1 counts as success. Any other code is reported through
                        // showMessage with the response's msg.
                        if(bean.getCode() == 1){
                            getView().courseChapterSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getCourseChapterDetail(String bankCourseId, String chapterId) {
        if(getView() == null) return;
        RetrofitClient.getInstance().create(IcveService.class)
                .getCourseChapterDetail(bankCourseId,chapterId,Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanDirectoryBase>() {
                    @Override
                    public void onNext(BeanDirectoryBase bean) {
                        if (getView() == null) return;
                        if(bean.getCode() == 1){
                            // chapterId is passed back with the result so the view can tell which
                            // chapter the loaded contents belong to.
                            getView().getCourseChapterDetailSuccess(bean, chapterId);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void getRecourse(String clientId, String courseId, String taskId) {
        if(getView() == null) return;
        RetrofitClient.getInstance().create(IcveService.class)
                .getResource(clientId,courseId,taskId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<IcveRecourseBase>() {
                    @Override
                    public void onNext(IcveRecourseBase bean) {
                        if (getView() == null) return;
                        if(bean.getCode() == 1){

                            // Each detail's url field holds a JSON string. It is parsed into a
                            // UrlBean and stored with setsUrl before the list reaches the view, so
                            // getRecourseSuccess receives entries that are already parsed.
                            for (IcveRecourseBase.IcveRecourseDetail newBean : bean.getList()) {
                                newBean.setsUrl(new Gson().fromJson(
                                        newBean.getUrl(),
                                        IcveRecourseBase.IcveRecourseDetail.UrlBean.class));
                            }
                            getView().getRecourseSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
