/*
 * Presenter for the teacher home space. It loads the teacher's courses, the face-teaching
 * activities, and counts of homework, exams and students awaiting review, and it deletes
 * face-teach entries through ZjyHttpService. Successes go to the matching IView callback and
 * failure messages go to showMessage. Every method skips its request when no view is attached and
 * checks the view again on response. The course and activity loads retry through RetryWhenProcess.
 * They also empty their lists when GlobalVariables.getAllNoe() is true, so the view then receives
 * a successful but empty result.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import com.google.gson.JsonObject;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class ZjyTeacherPresenter extends BasePresenterImpl<ZjyTeacherContract.IView>
        implements ZjyTeacherContract.IPresenter {

    @Override
    public void getCourseData() {
        if (getView() == null) {
            return;
        }
        // Lifecycle binding and exception mapping come before schedulers here. retryWhen sits
        // after all three, so when RetryWhenProcess signals a retry, resubscribing re-runs the
        // whole upstream chain, including the HTTP request.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getCourseData(Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanZjyCourseBase>() {
                    @Override
                    public void onNext(BeanZjyCourseBase resultBean) {
                        if (getView() != null) {
                            if (resultBean.getCode() == 1) {
                                // The response still counts as a success; only its course list is
                                // replaced with an empty ArrayList, and the other fields are kept.
                                if (GlobalVariables.getAllNoe()) {
                                    resultBean.setCourseList(new ArrayList<>());
                                }
                                getView().getCourseDataSuccess(resultBean);
                            } else {
                                getView().showMessage(resultBean.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void newGetFaceActivityList() {

        if (getView() == null) {
            return;
        }

        // Sends the user id, 0, two nulls and the current device date formatted with the pattern
        // yyyy-MM-dd.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .newGetFaceActivityList(Constant.getUserId(), 0, null, null,
                        DateTimeFormatUtil.getCurrenDateString("yyyy-MM-dd"))
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanZjyFaceTeachBase>() {
                    @Override
                    public void onNext(BeanZjyFaceTeachBase resultBean) {
                        if (getView() != null) {
                            if (resultBean.getCode() == 1) {
                                // Same emptying rule as the course load, applied to the activity
                                // data list.
                                if (GlobalVariables.getAllNoe()) {
                                    resultBean.setDataList(new ArrayList<>());
                                }
                                getView().newGetFaceActivityListSuccess(resultBean);
                            } else {
                                getView().showMessage(resultBean.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void getMarkActivityCount() {
        if (getView() == null) {
            return;
        }

        // Unlike the two loads above, this chain has no retryWhen, so a failed count request is
        // not retried.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getMarkActivityCount(Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (getView() != null) {
                            // The response is read as a raw JsonObject. Gson's get returns null
                            // for a missing key, so a body without "code", "result" or one of the
                            // count fields throws here instead of reaching the view.
                            if (jsonObject.get("code").getAsInt() == 1) {
                                // With result {checkHomeworkCount:3, checkExamCount:0,
                                // checkStuCount:5}, the view receives (3, 0, 5).
                                int checkHomeworkCount = jsonObject.getAsJsonObject("result").get("checkHomeworkCount").getAsInt();
                                int checkExamCount = jsonObject.getAsJsonObject("result").get("checkExamCount").getAsInt();
                                int checkStuCount = jsonObject.getAsJsonObject("result").get("checkStuCount").getAsInt();
                                getView().getMarkActivityCountSuccess(checkHomeworkCount, checkExamCount, checkStuCount);
                            } else {
                                String result = jsonObject.get("msg").getAsString();
                                getView().showMessage(result);
                            }
                        }
                    }
                }));
    }

    @Override
    public void delFaceTeach(String videoId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .delFaceTeach(videoId,GlobalVariables.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase o) {

                        if (getView() == null) {
                            return;
                        }

                        // Only a code of 1 reaches delFaceTeachSuccess; any other code shows the
                        // server message, and the view isn't told the deletion happened.
                        if (o.getCode() != 1) {
                            getView().showMessage(o.getMsg());
                            return;
                        }

                        getView().delFaceTeachSuccess(o);

                    }
                }));
    }
}
