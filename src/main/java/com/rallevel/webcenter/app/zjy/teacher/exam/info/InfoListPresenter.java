/*
 * Sends the list requests and grading actions for the exam student screen through Retrofit and
 * reports each result to the attached view. Every request uses the same chain: create the service,
 * bind it to the presenter lifecycle, apply the scheduler and exception transformers, and
 * subscribe with a BaseObserver. Each onNext first checks that a view is still attached. It treats
 * code 1 as success and any other code as a failure, whose message is passed to the view. The two
 * list loaders write a status into every returned student before handing the list over, so each
 * row carries the status it was loaded under.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class InfoListPresenter extends BasePresenterImpl<InfoListContract.View> implements InfoListContract.Presenter {


    @Override
    public void getExamReadStuList(BeanExamBase.BeanExam exam , int status) {
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getExamReadStuList(exam.getCourseOpenId(), exam.getOpenClassId(),exam.getExamId() , exam.getExamTermTimeId(), status)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamStuBase>() {
                    @Override
                    public void onNext(BeanExamStuBase bean) {
                        // The response can arrive after the view has detached, and nothing is
                        // delivered in that case.
                        if(getView()==null){
                            return ;
                        }
                        if(bean.getCode()==1){
                            for(BeanExamStuBase.BeanExamStu stu:bean.getExamStuList()){
                                stu.setStatus(status);
                                stu.setExamType(exam.getExamType());
                            }
                            getView().getReadStuListSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getExamUnSubmitList(String courseOpenId, String openClassId, String examId, String examTermTimeId) {
        // Skips the request entirely when no view is attached; the other calls check for a view
        // only when the response arrives.
        if(mView==null){
            return ;
        }
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .getExamUnSubmitList(courseOpenId, openClassId,examId , examTermTimeId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanExamStuBase>() {
                    @Override
                    public void onNext(BeanExamStuBase bean) {
                        if(getView()==null){
                            return ;
                        }
                        if(bean.getCode()==1){
                            for(BeanExamStuBase.BeanExamStu stu:bean.getExamStuList()){
                                // Unsubmitted students are marked 3, a status for which the
                                // fragment's click handlers take no action.
                                stu.setStatus(3);
                            }
                            getView().getReadStuListSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void rejectExam(String examStuId) {
        // Sends the student exam id with the user id from GlobalVariables; on code 1 the view
        // reloads through rejectSuccess.
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .rejectExam(examStuId, GlobalVariables.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if(getView()==null){
                            return ;
                        }
                        if(bean.getCode()==1){
                            getView().rejectSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void markingStuExam(String openClassId, String examId, String examTermTimeId, String examStuId, String stuId, double score) {
        // Sends the ids and the score together with the user id from Constant and a fixed 2. On
        // success, markingStuExamSuccess shows the server message and reloads the list.
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .markingStuExam(openClassId, examId, examTermTimeId, stuId, examStuId, Constant.getUserId(), 2, score)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if(getView()==null){
                            return ;
                        }
                        if(bean.getCode()==1){
                            getView().markingStuExamSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setExamValid(String examStuId) {
        // Unlike the other calls, success and failure each go to their own view callback, so the
        // fragment closes its validity dialog only on success.
        RetrofitClient.getInstance()
                .create(WebHttpService.class)
                .setExamValid(examStuId,1,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if(getView()==null){
                            return ;
                        }
                        if(bean.getCode()==1){
                            getView().setExamValidSuccess(bean.getMsg());
                        }else{
                            getView().setExamValidFailed(bean.getMsg());
                        }
                    }
                }));
    }
}
