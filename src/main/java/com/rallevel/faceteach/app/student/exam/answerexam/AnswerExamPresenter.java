/*
 * Sends a student's exam actions to the FaceTeachService endpoints and reports each result to the
 * attached view. Every call runs the same chain: the scheduler, lifecycle and exception
 * transformers, then an observer. The observer passes a response with code 1 to the matching
 * success callback and shows the message otherwise. Loading the answer record also rewrites the
 * returned questions before they reach the view: true/false questions get two fixed options, and
 * each saved answer becomes checked flags on the options. Saving an answer trims a trailing comma
 * first, and both submit variants report to the same success callback.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import android.text.TextUtils;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamDetailBase;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class AnswerExamPresenter extends BasePresenterImpl<AnswerExamContract.IView> implements AnswerExamContract.IPresenter {

    @Override
    public void getAndSaveStuAnswerRecord(String testId, String stuQuesId) {
        // Fetches the question list with the student's saved answers. The user id is read from
        // Constant at the moment of the call.
        RetrofitClient.getInstance().create(FaceTeachService.class).getAndSaveStuAnswerRecord(testId, stuQuesId, Constant.getUserId() ,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .doOnNext(new Consumer<BeanExamDetailBase>() {
                    @Override
                    public void accept(BeanExamDetailBase base) throws Exception {
                        // Options are prepared for any positive code, but onNext below hands the
                        // result to the view only when the code is exactly 1.
                        if (base.getCode() > 0){
                            for (BeanExamDetailBase.BeanExamDetail item : base.getStuQuesList()) {   //判断题转换
                                // Type 3 questions get a fresh two-option list that replaces any
                                // dataJson the server sent: sort order 1 for the first label, 0
                                // for the second, both unchecked. This runs before the marking
                                // loop, so a saved answer of "1" or "0" can be matched against
                                // these options.
                                if (item.getQuestionType() == 3 ) {
                                    List<BeanExamItem> items = new ArrayList<>(2);
                                    items.add(new BeanExamItem(false, 1, "正确"));
                                    items.add(new BeanExamItem(false, 0, "错误"));
                                    item.setDataJson(items);
                                }
                            }
                            for (BeanExamDetailBase.BeanExamDetail item : base.getStuQuesList()) {
                                if (item.getQuestionType() == 2 ) {
                                    // A "-1", empty or null answer leaves every option unchecked.
                                    if (!"-1".equals(item.getStuAnswer()) && !TextUtils.isEmpty(item.getStuAnswer())) {
                                        // For type 2 the answer is a comma list of option
                                        // positions, not sort orders. With "0,2" and four options,
                                        // the options at index 0 and 2 are checked.
                                        // Integer.parseInt throws on a non-numeric entry, which
                                        // ends the stream with an error instead of reaching
                                        // onNext.
                                        for (int i = 0;i< item.getDataJson().size(); i++) {
                                            String[] answer = item.getStuAnswer().split(",");
                                            for (String num : answer) {
                                                if (i == Integer.parseInt(num)) {
                                                    item.getDataJson().get(i).setChecked(true);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Other types hold one value, which is compared with each
                                    // option's sort order. For example, the answer "1" on a type 3
                                    // question checks the first option.
                                    if (!"-1".equals(item.getStuAnswer()) && !TextUtils.isEmpty(item.getStuAnswer())) {
                                        for (BeanExamItem mItem : item.getDataJson()) {
                                            if (mItem.getSortOrder() == Integer.parseInt(item.getStuAnswer())) {
                                                mItem.setChecked(true);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                })
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanExamDetailBase>() {
                    @Override
                    public void onNext(BeanExamDetailBase bean) {
                        // The view can detach before the response arrives; in that case the result
                        // is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getAndSaveStuAnswerRecordSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateTestStuQues(String openClassId, String classTestId, String classTestStuId, String questionId, String testStuQuesId, String stuAnswer) {
        // stuAnswer must not be null. Only the final comma is removed, so "1,3," is sent as "1,3".
        if (stuAnswer.endsWith(",")) {
            StringBuffer builder = new StringBuffer(stuAnswer);
            builder.delete(stuAnswer.lastIndexOf(","),stuAnswer.length());
            stuAnswer = builder.toString();
        }
        RetrofitClient.getInstance().create(FaceTeachService.class).updateTestStuQues(openClassId, classTestId, classTestStuId, Constant.getUserId(), questionId, testStuQuesId, stuAnswer,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().updateTestStuQuesSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submitClassTestStu(String classTestStuId, String testId) {
        RetrofitClient.getInstance().create(FaceTeachService.class).submitClassTestStu(classTestStuId, testId,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().submitClassTestStuSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void newSubmitClassTestStu(String testStuId, String testId, String json) {
        // Sends the answers as one json string along with the ids. The response goes to
        // submitClassTestStuSuccess, the same callback as submitClassTestStu, so the view cannot
        // tell which variant finished.
        RetrofitClient.getInstance().create(FaceTeachService.class).newSubmitClassTestStu(testStuId, testId,2, json)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                        @Override
                        public void onNext(BeanBase bean) {
                            if (getView() == null) {
                                return;
                            }
                            if (bean.getCode() == 1) {
                                getView().submitClassTestStuSuccess(bean);
                            } else {
                                getView().showMessage(bean.getMsg());
                            }
                        }
                    }));
    }
}
