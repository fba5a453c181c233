/*
 * Sends the teacher's group-homework review requests (fetch a group submission, reject it, review
 * it, score the whole group or one student, list group members) and reports each reply to the
 * attached view. Every method builds a WebHttpService from the shared RetrofitClient, calls one
 * endpoint, applies the scheduler, lifecycle and exception transformers in that order, and
 * subscribes through a BaseObserver that also receives the view. The reply handlers all follow one
 * rule: do nothing if the view is gone, hand code 1 replies to a view callback, and show the
 * server message for any other code. The presenter keeps no fields of its own; view and lifecycle
 * come from BasePresenterImpl.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupReviewPresenter extends BasePresenterImpl<GroupReviewContract.View> implements GroupReviewContract.Presenter {

    @Override
    public void getFileGroupHKPreview(String courseOpenId, String openClassId, String homeworkId, String hkTimeId, String groupId) {
        // A new service proxy is created on each call, so nothing is cached between requests.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getFileGroupHKPreview(courseOpenId, openClassId, homeworkId, hkTimeId, groupId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanGroupHomeworkBase>() {
                    @Override
                    public void onNext(BeanGroupHomeworkBase baseEntity) {
                        // The reply can arrive after the view has detached, and calling getView()
                        // then would dereference null.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success; every other code, 0 or negative included,
                        // goes to showMessage with the server's text.
                        if (baseEntity.getCode() == 1) {
                            getView().getHomeworkPreviewSuccess(baseEntity);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * The parameter order differs from the service call: openClassId comes first here but second in
     * rejectGroupHomeWork.
     */
    @Override
    public void rejectHomework(String openClassId, String courseOpenId, String groupId, String groupTaskGroupId, String homeworkId, String hkTimeId) {
        // The seventh argument is always the empty string, so callers cannot set it through this
        // method.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .rejectGroupHomeWork(courseOpenId, openClassId, groupId, groupTaskGroupId, homeworkId, hkTimeId, "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getCode() == 1) {
                            getView().rejectHomeworkSuccess(baseEntity);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void reviewHomework(String groupId, String homeworkId) {
        // Only the group and homework ids are sent; no course, class or time id goes with this
        // request.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .setAllStuRemarkByGroupHK(groupId, homeworkId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getCode() == 1) {
                            getView().reviewHomeworkSuccess(baseEntity);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setAllStuScoreByGroupHK(String openClassId, String openClassGroupId, String groupTaskGroupId, String homeworkId, String hkTimeId, String getScore) {
        // The score is passed on as the caller's string, unparsed and unchecked, so any range or
        // format rule is left to the server.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .setAllStuScoreByGroupHK(openClassId, openClassGroupId, groupTaskGroupId, homeworkId, hkTimeId, getScore)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getCode() == 1) {
                            getView().setAllStuScoreByGroupHK(baseEntity);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setOneStuScoreByGroupHK(String openClassId, String openClassGroupId, String groupTaskGroupId, String homeworkId, String hkTimeId, String stuId, String getScore
            , int isLast) {
        // isLast is captured by the handler and passed back with the result, so the view can tell
        // whether a reply answers the entry flagged as the last of the group.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .setOneStuScoreByGroupHK(openClassId, openClassGroupId, groupTaskGroupId, homeworkId, hkTimeId, stuId, getScore, isLast)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getCode() == 1) {
                            getView().setOneStuScoreByGroupHK(baseEntity, isLast);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getClassGroupMember(String courseOpenId, String openClassId, String openClassGroupId, String homeworkId, String hkTimeId) {
        // The reply is a BeanGroupMemberBase, the type whose BeanGroupMember entries the score
        // popup edits.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getClassGroupMember(courseOpenId, openClassId, openClassGroupId, homeworkId, hkTimeId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanGroupMemberBase>() {
                    @Override
                    public void onNext(BeanGroupMemberBase baseEntity) {
                        if (getView() == null) {
                            return;
                        }
                        if (baseEntity.getCode() == 1) {
                            getView().getClassGroupMemberSuccess(baseEntity);
                        } else {
                            getView().showMessage(baseEntity.getMsg());
                        }
                    }
                }));
    }

}
