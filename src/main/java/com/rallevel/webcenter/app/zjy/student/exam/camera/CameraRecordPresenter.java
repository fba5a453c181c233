/*
 * Sends the camera video record to the server through the Retrofit WebHttpService and maps the
 * reply onto the view. A reply with code 1 calls savaExamStuVideoSuccess; any other code shows the
 * server's message through showMessage.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CameraRecordPresenter extends BasePresenterImpl<CameraRecordContract.View> implements CameraRecordContract.Presenter {

    @Override
    public void saveExamStuVideo_new(String courseOpenId, String openClassId, String examId, String examTermTimeId, String examDocUrl, String sourceType, String randomCode, String macAddress) {
        RetrofitClient.getInstance().create(WebHttpService.class)
               .saveExamStuVideo_new(courseOpenId, openClassId, examId, examTermTimeId, examDocUrl, sourceType, randomCode, macAddress)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
               .subscribe(new BaseObserver(getView(), new ObserverOnNext<BaseBean>() {
                   @Override
                   public void onNext(BaseBean bean) {
                       // The reply can arrive after the view has been detached, so a null view
                       // drops the result instead of calling into it.
                       if(getView()==null){
                           return;
                       }
                       if(bean.getCode() == 1 ){
                           getView().savaExamStuVideoSuccess();
                       }else{
                           getView().showMessage(bean.getMsg());
                       }
                   }
               }));
    }
}
