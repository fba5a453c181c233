/*
 * Sends the student's homework actions to the server and reports each result to the homework view.
 * Submitting can go straight through stuSubmitHomework or newStuSubmitHomework, or first through
 * getUnDoQuestionCount, which on success calls stuSubmitHomework with type 1 so that a failed
 * submit reaches submitCountError. Each request adds the signed-in user's id from Constant, is
 * bound to the presenter's lifecycle and passes through RxUtils transformers. A response code of 1
 * means success, and any other code sends the server's message to the view. Submits retry with
 * RetryWhenProcess and answer saves with InfiterRetryProcess; the count and preview requests do
 * not retry.
 */
package com.rallevel.webcenter.app.zjy.student.homework.normal;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.rallevel.webcenter.http.WebHttpService;
import com.rallevel.webcenter.utils.InfiterRetryProcess;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DoHomeworkPresenter extends BasePresenterImpl<DoHomeworkContract.IView>
        implements DoHomeworkContract.IPresenter {

    @Override
    public void stuSubmitHomework(String studentHomewokId, String openClassId, String homeworkId, String
            homeworkTermTimeId, String orgLevel, String paperUniqueId, long timeUsed, int isAll, int type) {
        if (mView==null){
            return;
        }
        // submitWay is always sent as 2 from here, since no parameter sets it.
        int submitWay = 2;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitHomework(openClassId,studentHomewokId,homeworkId,homeworkTermTimeId,orgLevel,paperUniqueId,
                        timeUsed,submitWay,isAll, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (mView==null){
                            return;
                        }
                        if (beanBase.getCode()==1){
                            getView().submitSuccess(beanBase);
                        }else {
                            // Only a type of 1, as passed by getUnDoQuestionCount, reports the
                            // failure through submitCountError; any other type shows the message
                            // as a plain notice.
                            if (type==1){
                                getView().submitCountError(beanBase.getMsg());
                            }else {
                                getView().showMessage(beanBase.getMsg());
                            }
                        }
                    }
                }));

    }

    @Override
    public void getUnDoQuestionCount(final String studentHomewokId, final String openClassId, final String homeworkId,
                                     final String homeworkTermTimeId, final String orgLevel, final String
                                             paperUniqueId, final long timeUsed, final int isAll) {
        if (mView==null){
            return;
        }
        // Only orgLevel and the user id go into this request. The other parameters are final so
        // that the success branch can forward them unchanged to stuSubmitHomework.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getUnDoQuestionCount(orgLevel, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView()==null){
                            return;
                        }
                        // Only the response code is checked, not any count in the body. For
                        // example, code 1 leads to stuSubmitHomework with type 1, while code 0
                        // ends in submitError and nothing is submitted.
                        if (beanBase.getCode()==1){
                            stuSubmitHomework(studentHomewokId,openClassId,homeworkId,homeworkTermTimeId,orgLevel,
                                    paperUniqueId,timeUsed,isAll,1);
                        }else {
                            getView().submitError(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void newStuSubmitHomework(String studentHomewokId, String openClassId, String homeworkId, String
            homeworkTermTimeId, String orgLevel, String paperUniqueId, long timeUsed, int isAll, int type,String
                                                                     recordIds) {
        // Uses the same fixed submitWay and failure routing as stuSubmitHomework, with recordIds
        // as the one extra request field.
        int submitWay = 2;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newStuSubmitHomework(openClassId,studentHomewokId,homeworkId,homeworkTermTimeId,orgLevel,paperUniqueId,
                        timeUsed,submitWay,isAll, Constant.getUserId(),recordIds)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (mView==null){
                            return;
                        }
                        if (beanBase.getCode()==1){
                            getView().submitSuccess(beanBase);
                        }else {
                            if (type==1){
                                getView().submitCountError(beanBase.getMsg());
                            }else {
                                getView().showMessage(beanBase.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void newStuSaveHomeworkQuestion(final String questionId, final String topicId, final StuAnswerBean
            stuAnswerBean) {
        if (mView==null){
            return;
        }

        RetrofitClient.getInstance().create(WebHttpService.class)
                .newStuSaveHomeworkQuestion(stuAnswerBean.getData())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new InfiterRetryProcess())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (mView==null){
                            return;
                        }
                        if (beanBase.getCode()==1){
                            getView().newStuSaveHomeworkQuestionSuccess(questionId,topicId,stuAnswerBean);
                        }else {
                            // A fixed suffix is added to the server message before it is shown.
                            getView().showMessage(beanBase.getMsg()+",请再次点击");
                        }
                    }
                }));
    }

    @Override
    public void getPreview(String openClassId, String homeworkId, String homeworkStuId) {
        // isPreviewer is always sent as 2, alongside the user id and homeworkStuId.
        int isPreviewer = 2;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getPreview(openClassId,homeworkId, Constant.getUserId(),homeworkStuId,isPreviewer)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<StuHomework>() {
                    @Override
                    public void onNext(StuHomework stuHomework) {
                        // The view may have gone while the request ran, in which case the result
                        // is dropped.
                        if (getView()==null){
                            return;
                        }
                        if (stuHomework.getCode()==1){
                            getView().getPreviewSuccess(stuHomework);
                        }else {
                            getView().showMessage(stuHomework.getMsg());
                        }
                    }
                }));
    }

}
