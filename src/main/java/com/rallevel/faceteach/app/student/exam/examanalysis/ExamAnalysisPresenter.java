/*
 * Fetches a student's answered exam for a course and test, then reshapes each question before the
 * view sees it. Options are parsed from the question's JSON, true/false questions get two fixed
 * options, every option copies the question's right/wrong flag, and the options the student picked
 * are marked checked. The reshaping runs in doOnNext, so each emitted report is finished before
 * the observer's onNext. That onNext passes the report to the view only when its code is 1 and
 * otherwise shows the message.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExamAnalysisPresenter extends BasePresenterImpl<ExamAnalysisContract.IView> implements ExamAnalysisContract.IPresenter {


    @Override
    public void getStuAnswerList(String courseOpenId, String classTestId) {
        // Sends the current user's id from Constant along with the course and test ids. The chain
        // is tied to the lifecycle and passes through the shared scheduler and exception
        // transformers.
        RetrofitClient.getInstance()
                .create(FaceTeachService.class)
                .getStuAnswerList(courseOpenId, classTestId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnNext(new Consumer<BeanExamReportBase>() {
                    @Override
                    public void accept(BeanExamReportBase beanExamReportBase) throws Exception {

                        //转成更容易理解的bean
                        for (BeanExamReportBase.StuQuestionListBean stuQuestionListBean : beanExamReportBase.getStuQuestionList()) {
                            // Parses dataJson into a list of BeanExamItem. This loop must finish
                            // first, because the loops below read every question's itemList.
                            stuQuestionListBean.setItemList(new Gson().fromJson(stuQuestionListBean.getDataJson(), new TypeToken<List<BeanExamItem>>() {
                            }.getType()));
                        }

                        for (BeanExamReportBase.StuQuestionListBean stuQuestionListBean : beanExamReportBase.getStuQuestionList()) {
                            // True/false questions discard the parsed options and get two fixed
                            // items. The replacement happens before the isRight copy below, so
                            // these items receive it too.
                            if (stuQuestionListBean.getQuestionType() == 3) {
                                List<BeanExamItem> copyArr = new ArrayList<>(2);
                                copyArr.add(new BeanExamItem(false, 1, "正确"));
                                copyArr.add(new BeanExamItem(false, 0, "错误"));
                                stuQuestionListBean.setItemList(copyArr);
                            }
                            // Every option carries the question-level isRight, which the adapter
                            // uses to color checked options.
                            for (int i = 0; i < stuQuestionListBean.getItemList().size(); i++) {
                                stuQuestionListBean.getItemList().get(i).setIsRight(stuQuestionListBean.getIsRight());
                            }
                        }


                        for (BeanExamReportBase.StuQuestionListBean stuQuestionListBean : beanExamReportBase.getStuQuestionList()) {

                            // For multiple choice, the answer is comma-separated option positions,
                            // so "0,2" checks the first and third options.
                            if (stuQuestionListBean.getQuestionType() == 2) {
                                // "-1" or an empty answer means nothing was chosen, so no option
                                // is checked.
                                if (!"-1".equals(stuQuestionListBean.getAnswer()) && !TextUtils.isEmpty(stuQuestionListBean.getAnswer())) {
                                    for (int i = 0; i < stuQuestionListBean.getItemList().size(); i++) {
                                        String[] s = stuQuestionListBean.getAnswer().split(",");
                                        for (String s1 : s) {
                                            if (i == Integer.parseInt(s1)) {
                                                stuQuestionListBean.getItemList().get(i).setChecked(true);
                                            }
                                        }
                                    }

                                }
                            } else {
                                // Other types hold one number, which is compared with each
                                // option's sortOrder rather than its position: an answer of "1"
                                // checks the option whose sortOrder is 1.
                                if (!"-1".equals(stuQuestionListBean.getAnswer()) && !TextUtils.isEmpty(stuQuestionListBean.getAnswer())) {
                                    for (BeanExamItem beanExamItem : stuQuestionListBean.getItemList()) {
                                        if (beanExamItem.getSortOrder() == Integer.parseInt(stuQuestionListBean.getAnswer())) {
                                            beanExamItem.setChecked(true);
                                        }
                                    }
                                }
                            }
                        }

                    }
                })
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), new ObserverOnNext<BeanExamReportBase>() {
                    @Override
                    public void onNext(BeanExamReportBase value) {

                        // The view may already be detached when the response arrives.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success, and the reshaping above has already run
                        // either way.
                        if (value.getCode() == 1) {
                            getView().getStuAnswerListSuccess(value);
                        } else {
                            getView().showMessage(value.getMsg());

                        }
                    }
                }));
    }
}
