/*
 * Carries out the two evaluation requests for EvaluationFragment through the FaceTeachService
 * Retrofit interface. Each call applies the same chain of thread scheduling, lifecycle binding and
 * exception handling, then a BaseObserver. In that observer, onNext checks that the view is still
 * attached and branches on the response code, where 1 means success.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class EvaluationPresenter extends BasePresenterImpl<EvaluationContract.View> implements EvaluationContract.Presenter{

    @Override
    public void getstuEvaluationInfo(String courseOpenId, String openClassId, String activityId) {
        // The current user's ID comes from the locally stored user info and is appended after the
        // three IDs given by the caller.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getstuEvaluationInfo(courseOpenId,openClassId,activityId, GlobalVariables.getLocalUserInfo().getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<EvaluationStuBean>() {
                    @Override
                    public void onNext(EvaluationStuBean evaluationStuBean) {
                        // The view may be gone by the time the response arrives, so the result is
                        // dropped rather than delivered.
                        if(getView()==null) return;

                        if(evaluationStuBean.getCode()==1){
                            getView().getstuEvaluationInfoSuccess(evaluationStuBean.getStuEvaluationInfo());
                        }else{
                            // Any code other than 1 is only shown as a message, so the fragment's
                            // publish button is not revealed.
                            getView().showMessage(evaluationStuBean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void addFaceTeachEvaluationStu(String json) {
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .addFaceTeachEvaluationStu(json)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle())) //页面的生命周期 防止内存泄露
                .compose(RxUtils.exceptionTransformer())  //compose操作符 用于预处理程序异常或错误
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase evaluationStuBean) {
                        if(getView()==null) return;

                        if(evaluationStuBean.getCode()==1){
                            getView().addFaceTeachEvaluationStuSuccess(evaluationStuBean.getMsg());
                        }else{
                            // Failures carry the server message, which the fragment may filter out
                            // before showing.
                            getView().addFaceTeachEvaluationStuFailed(evaluationStuBean.getMsg());
                        }
                    }
                }));
    }
}
