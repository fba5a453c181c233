/*
 * Sends the exam-list and save-selection requests through FaceTeachService and passes the results
 * to the view. In both handlers a reply with code 1 counts as success; otherwise the server
 * message goes to showMessage or saveFaceTeachExamFailed. Replies that arrive after the view is
 * gone are dropped.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddExamPresenter extends BasePresenterImpl<AddExamContract.View> implements AddExamContract.Presenter {
    @Override
    public void getExamList(String courseOpenId) {
        // On code 1 the whole ExamBean goes to the view, which reads its list; any other code only
        // shows the message.
        RetrofitClient.getInstance().create(FaceTeachService.class).getExamList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ExamBean>(getView(), new ObserverOnNext<ExamBean>() {
                    @Override
                    public void onNext(ExamBean beanBase) {
                        if (getView()==null)return;
                        if (beanBase.getCode()==1){
                            getView().getExamListSuccess(beanBase);
                        }else{
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveFaceTeachExam(String courseOpenId, String faceTeachId,String curYktId,String classState) {
        // The fixed 2 is sent between curYktId and classState on every save.
        RetrofitClient.getInstance().create(FaceTeachService.class).saveFaceTeachExam(courseOpenId,faceTeachId,curYktId,2,classState)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView()==null)return;
                        // Both outcomes hand the server message to the view, which shows it in the
                        // progress dialog opened before the request.
                        if (beanBase.getCode()==1){
                            getView().saveFaceTeachExamSuccess(beanBase.getMsg());
                        }else{
                            getView().saveFaceTeachExamFailed(beanBase.getMsg());
                        }
                    }
                }));
    }

}
