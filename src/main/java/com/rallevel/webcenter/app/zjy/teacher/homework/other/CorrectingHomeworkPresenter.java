/*
 * Drives the teacher's grading screen: it loads one student's answers, loads a list of students
 * for a homework, scores a question and saves a question score with a comment. Each method first
 * returns without sending anything if no view is attached. Otherwise it builds a WebHttpService
 * request and applies the scheduler, exception and lifecycle transformers. It then subscribes with
 * a BaseObserver tied to the current view. In the replies, code 1 means success and goes to a view
 * callback, and any other code shows the server's message.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.other;

import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.bean.StuHomeworkByPy;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CorrectingHomeworkPresenter extends BasePresenterImpl<CorrectingHomeworkContract.IView>
        implements CorrectingHomeworkContract.IPresenter {


    /**
     * 获取学生作答详情
     */
    @Override
    public void getStuHomeworkPreview(String courseOpenId, String openClassId, String homeworkId, String homeworkStuId, String stuId) {
        // With no view attached, no request is made and the caller is not told.
        if (mView == null) {
            return;
        }
        // The service takes its arguments in a different order from this method: class, course,
        // homework id, student id, then student homework id. Keep this call matched to the
        // service signature.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuHomeworkPreviewByPy(openClassId, courseOpenId, homeworkId, stuId, homeworkStuId, 2)
                .compose(RxUtils.<StuHomeworkByPy>schedulersTransformer())
                .compose(RxUtils.<StuHomeworkByPy>exceptionTransformer())
                .compose(RxUtils.<StuHomeworkByPy>bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<StuHomeworkByPy>(getView(), new ObserverOnNext<StuHomeworkByPy>() {
                    @Override
                    public void onNext(StuHomeworkByPy base) {
                        // The view may detach while the request is in flight, so it is checked
                        // again before any callback.
                        if (null == getView()) {
                            return;
                        }
                        // Only code 1 counts as success; every other code, including other
                        // positive values, goes to showMessage with the server's text.
                        if (base.getCode() == 1) {
                            getView().getHomeworkPreviewSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }



    public void getReadStuList(BeanZjyHomeworkBase.BeanHomework beanHomework, int param) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getReadStuList(beanHomework.getCourseOpenId(), beanHomework.getOpenClassId(),
                        beanHomework.getHomeworkId(), beanHomework.getHomeworkTermTimeId(), param)
                .compose(RxUtils.<BeanHomeworkStuBase>schedulersTransformer())
                .compose(RxUtils.<BeanHomeworkStuBase>exceptionTransformer())
                .compose(RxUtils.<BeanHomeworkStuBase>bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkStuBase>(getView(), new ObserverOnNext<BeanHomeworkStuBase>() {
                    @Override
                    public void onNext(BeanHomeworkStuBase base) {
                        if (null == getView()) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().getUnReadStuListSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));

    }



    /**
     * 题目打分
     */
    @Override
    public void markingStuHomework(String stuHomeworkId, String openClassId, String openClassGroupId, String groupTaskGroupId, String homworkId, String questionId, float score) {
        if (mView == null) {
            return;
        }
        // The user id here comes from Constant.getUserId(), while saveStuHomeworkQuestionScore
        // takes it from GlobalVariables.getUserId(). Keep each source as it is when changing
        // either call.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .markingStuHomework(Constant.getUserId(), stuHomeworkId, openClassId, openClassGroupId, groupTaskGroupId, homworkId, questionId, 2, score)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.<BeanBase>bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (null == getView()) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            getView().markingScoreSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }



    /**
     * 简单题打分
     */
    @Override
    public void saveStuHomeworkQuestionScore(String questionId, float score, String stuHomeworkId, String comment) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(WebHttpService.class)
                .saveStuHomeworkQuestionScore(questionId, score, stuHomeworkId, comment, GlobalVariables.getUserId(), 2)
                .compose(RxUtils.<BeanBase>schedulersTransformer())
                .compose(RxUtils.<BeanBase>exceptionTransformer())
                .compose(RxUtils.<BeanBase>bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (null == getView()) {
                            return;
                        }
                        // Success gets no view callback at all, so only a failed save shows
                        // anything to the user.
                        if (base.getCode() != 1) {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

}
