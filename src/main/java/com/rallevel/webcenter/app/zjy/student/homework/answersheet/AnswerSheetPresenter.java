/*
 * Sends the answer-sheet requests through a Retrofit WebHttpService from RetrofitClient, each
 * bound to the view's lifecycle and passed through the shared exception and scheduler
 * transformers. Results arrive as BeanBase: code 1 counts as success and goes to the matching View
 * callback, and any other code is shown as a message or, for submissions with mode 1, sent to
 * submitCountError.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AnswerSheetPresenter extends BasePresenterImpl<AnswerSheetContract.View> implements AnswerSheetContract.Presenter{

    @Override
    public void stuSubmitHomework(String homeworkStuId,String openClassId,String homeworkId,String termTimeId,String uniqueId,String paperStructUnique, long studyTime, int isDraft, int mode) {
        // Returns without a request when no view is attached. The call sends a fixed 2 between
        // studyTime and isDraft plus the current user id from Constant.getUserId(); mode is not
        // sent and only picks the error path below.
        if (mView == null) return;
        // The service takes openClassId before homeworkStuId, the reverse of this method's
        // parameters. Keep that order when editing the call.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitHomework(openClassId,homeworkStuId,homeworkId,termTimeId,uniqueId,paperStructUnique,studyTime,2,isDraft, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // Only code 1 reaches submitSuccess; any other code goes to
                        // submitCountError when mode is 1, otherwise to showMessage.
                        if(beanBase.getCode()==1){
                            getView().submitSuccess(beanBase);
                        }else{
                            if(mode==1){
                                getView().submitCountError(beanBase.getMsg());
                            }else{
                                getView().showMessage(beanBase.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void newStuSaveHomeworkQuestion(String paperStuAnswerId, String stuAnswer,StuAnswerBean stuAnswerBean) {
        if (mView == null) return;
        // Only stuAnswerBean.getData() is sent; paperStuAnswerId and stuAnswer are kept by the
        // callback so the view gets them back on success. Unlike the submit call, this uses
        // BaseObserver, which takes no lifecycle argument.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .newStuSaveHomeworkQuestion(stuAnswerBean.getData())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if(beanBase.getCode()==1){
                            getView().newStuSaveHomeworkQuestionSuccess(paperStuAnswerId,stuAnswer,stuAnswerBean);
                        }else{
                            // On failure, a prompt asking the student to tap again is appended to
                            // the server message.
                            getView().showMessage(beanBase.getMsg()+",请再次点击");
                        }
                    }
                }));
    }
}
