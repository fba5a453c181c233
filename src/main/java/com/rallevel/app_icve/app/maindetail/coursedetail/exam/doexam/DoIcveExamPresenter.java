/*
 * Loads an exam, saves single answers and submits the whole exam through the remote service, and
 * reports each reply to the attached view. Every request builds the service and sends the
 * logged-in user's id with the exam id. Each applies the shared thread-switching and exception
 * transformers, then subscribes with an observer tied to the current view. A reply with code 1
 * counts as success. For the preview and answer requests, any other code's message goes to
 * showMessage; the submission has its own failure callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class DoIcveExamPresenter extends BasePresenterImpl<IDoIcveExamContract.View> implements IDoIcveExamContract.Presenter{

    /**
     * 获取试卷信息
     *
     * @param examId 考试ID
     */
    @Override
    public void getExamPreview(String examId) {
        RetrofitClient.getInstance().create(IcveService.class)
                .getExamPreview(GlobalVariables.getUserId(), examId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<IcveExamBean>() {
                    @Override
                    public void onNext(IcveExamBean icveExamBean) {
                        // The reply can arrive after the view has detached, so the view is checked
                        // before use.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 is success. For example, a reply with code 0 shows its
                        // message and never calls getExamPreviewSuccess.
                        if (icveExamBean.getCode() == 1) {
                            getView().getExamPreviewSuccess(icveExamBean);
                        }  else {
                            getView().showMessage(icveExamBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveQuestionAnswer(String examId, String quesId, String answer, int type) {
        // Per the parameter names, saves one question's answer. quesId, answer and type go to the
        // service exactly as the caller passed them.
        RetrofitClient.getInstance().create(IcveService.class)
                .saveQuestionAnswer(GlobalVariables.getUserId(), examId, quesId, answer, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // Returns the request's own quesId, answer and type with the reply, so
                            // the view knows which question was saved without reading the response
                            // body.
                            getView().saveQuestionAnswerSuccess(quesId, answer, type, beanBase);
                        }  else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveExamInfo(String examId) {
        // Per the parameter name, submits the exam identified by examId for the current user.
        RetrofitClient.getInstance().create(IcveService.class)
                .saveExamInfo(GlobalVariables.getUserId(), examId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            getView().saveExamInfoSuccess(beanBase);
                        }  else {
                            // Unlike the other requests, failure goes to its own callback so the
                            // view can close whatever it showed while waiting, such as a progress
                            // dialog.
                            getView().saveExamInfoFailed(beanBase);
                        }
                    }
                }));
    }
}
