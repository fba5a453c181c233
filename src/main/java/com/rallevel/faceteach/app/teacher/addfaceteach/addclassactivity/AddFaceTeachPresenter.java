/*
 * Sends the two requests of the add-session screen through the shared Retrofit client and
 * FaceTeachService, applying scheduler, lifecycle and error transformers. A response with code 1
 * goes to the matching view callback, and any other code shows the server message. Responses are
 * dropped when the view is already gone.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddFaceTeachPresenter extends BasePresenterImpl<AddFaceTeachContract.View> implements AddFaceTeachContract.Presenter {
    @Override
    public void getFaceCourseList(String teacherId) {
        // A successful result only fills the activity's course list; nothing on screen changes
        // until the course row is tapped.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getFaceCourseList(teacherId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<AddFaceTeachBean>(getView(), new ObserverOnNext<AddFaceTeachBean>() {
                    @Override
                    public void onNext(AddFaceTeachBean result) {
                        // Guards against a response arriving after the view has detached.
                        if (getView() == null)
                            return ;
                        if (result.getCode() == 1) {
                            getView().getFaceCourseListSuccess(result);
                        }else{
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }

    //新建课堂教学
    @Override
    public void addFaceTeach(String body) {
        // The body is the JSON text built by releaseAndSave. Success lets the activity turn its
        // progress dialog into the result dialog, while a failure code only shows a message.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addFaceTeach(body)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(),getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null)
                            return ;
                        if (result.getCode() == 1) {
                            getView().addFaceTeachSuccess(result);
                        }else{
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }


}
