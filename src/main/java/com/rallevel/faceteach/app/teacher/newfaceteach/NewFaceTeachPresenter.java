/*
 * Sends a teacher's face-teach requests to FaceTeachService and passes each reply to the contract
 * view: starting a sign-in, loading a session's activity list, deleting one activity, and loading
 * one activity's detail. Deletion and detail loading branch on an activity-type label, and each
 * label picks its own service call and argument order. Every request builds a service proxy from
 * RetrofitClient, runs through RxUtils transformers for threading, lifecycle and errors, and ends
 * in an observer that checks the view is still attached before calling it. A reply with code 1
 * goes to a success callback, and any other code shows the reply's message. Four short methods
 * hand already-built beans straight to the view without a request.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import com.rallevel.faceteach.app.teacher.bean.exam.FaceExamBean;
import com.rallevel.faceteach.app.teacher.bean.homework.FaceHomeworkBean;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.BrainStormNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.DiscussListNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.GroupPkNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.QuestionBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.SignNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.VoteInfoNewBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Holds no fields of its own: the view comes from getView() and the lifecycle from getLifeCycle(),
 * both inherited from BasePresenterImpl, and both are read again each time a request or reply is
 * handled.
 */
public class NewFaceTeachPresenter extends BasePresenterImpl<NewFaceTeachContract.View> implements NewFaceTeachContract.Presenter {


    /**
     * Starts a sign-in for one course and class, and hands the whole BeanBase reply to
     * startSignSuccess when the server accepts it.
     */
    @Override
    public void startSign(String courseId, String classId) {
        // A fresh FaceTeachService proxy is created on every call, so the presenter keeps no
        // service reference between requests.
        RetrofitClient.getInstance().create(FaceTeachService.class).startSign(courseId, classId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        // The reply arrives asynchronously and the view may have been detached
                        // meanwhile, so a null view drops the result silently rather than
                        // throwing.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is the only value treated as success; any other code, including
                        // error codes the server invents later, falls to the message branch.
                        if (bean.getCode() == 1) {
                            getView().startSignSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Loads the activities of one face-teach session (activityId) in courseOpenId for userId.
     * isAsc and type are passed through as given.
     */
    @Override
    public void getOpenClassFaceTeachList(String courseOpenId, String activityId, String userId, int isAsc, int type) {
        // This list request uses BaseObserver, as startSign does, while the deletes and detail
        // loads below use ProgressObserver with the lifecycle passed in as well.
        RetrofitClient.getInstance().create(FaceTeachService.class).getOpenClassFaceTeachList(courseOpenId, activityId, userId, isAsc, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<NewFaceTeachBean>() {
                    @Override
                    public void onNext(NewFaceTeachBean newFaceTeachBean) {
                        if (getView() == null) {
                            return;
                        }
                        // On success the whole NewFaceTeachBean goes to the view; on failure only
                        // its message is shown and the list is left as it was.
                        if (newFaceTeachBean.getCode() == 1) {
                            getView().getOpenClassFaceTeachListSuccess(newFaceTeachBean);
                        } else {
                            getView().showMessage(newFaceTeachBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Deletes one activity by calling the service method that matches activeType. position is not
     * sent to the server; it is only echoed back through deleteOptionSuccess so the view can
     * remove that row. Argument order differs by route: courseware, homework and exam send
     * (courseId, id, type, userId, 2) and ignore classId; vote sends (courseId, classId, id,
     * userId, 2); the rest send (id, classId, courseId, userId, 2) and ignore type. Example:
     * deleteOption(3, "a", "c", "k", "投票", 0) calls deleteVote("k", "c", "a", userId, 2), and a
     * code 1 reply calls deleteOptionSuccess(3).
     */
    @Override
    public void deleteOption(int position, String id, String classId, String courseId, String
            activeType, int type) {
        // The labels are matched exactly. A label with no case makes no request and calls neither
        // callback, so the view gets no answer. A null activeType throws NullPointerException
        // here, because a Java switch on a String calls hashCode.
        switch (activeType) {
            case "课件":
                // The courseware delete goes to deleteFaceTeachCell with type passed through. The
                // user id is read from GlobalVariables at call time, so it follows whoever is
                // signed in then.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .deleteFaceTeachCell(courseId, id, type, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase beanBase) {
                                if (getView() == null) {
                                    return;
                                }
                                if (beanBase.getCode() == 1) {
                                    getView().deleteOptionSuccess(position);
                                } else {
                                    // deleteOptionFailed runs before the message, so the view is
                                    // told the delete did not happen even when the message text is
                                    // empty. This pairing repeats in every delete branch below.
                                    getView().deleteOptionFailed();
                                    getView().showMessage(beanBase.getMsg());
                                }
                            }
                        }));
                break;
            // The question label routes to delQuiz in id, classId, courseId order. Here the
            // scheduler transformer is applied before the lifecycle and exception transformers,
            // unlike the courseware branch.
            case "提问":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delQuiz(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The brainstorm label routes to delBrainStorm with the same id-first order as
            // delQuiz.
            case "头脑风暴":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delBrainStorm(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // Only the vote route puts courseId first and id last. Swapping courseId and id here
            // would send the activity id as the course.
            case "投票":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .deleteVote(courseId, classId, id, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The questionnaire label routes to delQuestionnaire, id first.
            case "问卷调查":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delQuestionnaire(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // Test delete. It follows the id, classId, courseId order.
            case "测验":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delClassTest(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The sign-in label routes to delSign, id first, with the scheduler transformer
            // applied first, as in the question branch.
            case "签到":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delSign(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The discussion label routes to delDiscuss, id first.
            case "讨论":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delDiscuss(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The homework label routes to deleteFaceHomework in the courseware order: courseId,
            // then id, then type. classId is not sent.
            case "作业":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .deleteFaceHomework(courseId, id, type, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The exam label routes to deleteFaceTeachExam, also courseId, id, type. classId is
            // not sent.
            case "考试":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .deleteFaceTeachExam(courseId, id, type, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
            // The group PK label routes to delGroupPK, id first. After this case the switch ends
            // with no default, so any label not listed here does nothing.
            case "小组PK":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .delGroupPK(id, classId, courseId, GlobalVariables.getUserId(), 2)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BeanBase>() {
                                    @Override
                                    public void onNext(BeanBase beanBase) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (beanBase.getCode() == 1) {
                                            getView().deleteOptionSuccess(position);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(beanBase.getMsg());
                                        }
                                    }
                                }));
                break;
        }
    }

    /**
     * Loads one activity's detail and sends the typed bean to a view callback chosen by type.
     * currentPage is used only by the vote and discussion routes. The courseware route uses only
     * id and ignores classId and courseId. The other live routes send classId, courseId, id in
     * that order. The same exact-match rules as deleteOption apply: an unlisted label does
     * nothing, and a null type throws.
     */
    @Override
    public void getDetail(String id, String classId, String courseId, int currentPage, String type) {
        // Four labels below have empty cases and make no request here. Beans of those kinds reach
        // the view only through the pass-through methods after this one.
        switch (type) {
            case "课件":
                // Courseware detail is fetched by cell id together with the current user id and
                // fixed extra arguments, and it is the only branch that gives ProgressObserver a
                // typed lambda instead of an anonymous ObserverOnNext.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getCellInfoByCellId(id, GlobalVariables.getUserId(), "", 2, 1)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver<BeanZjyCellInfoBase>(getLifeCycle(), getView(),
                                (base -> {
                                    if (getView() == null) {
                                        return;
                                    }
                                    // On success the whole BeanZjyCellInfoBase goes to
                                    // getCourseWareSuccess; failure only shows the message, with
                                    // no failure callback.
                                    if (base.getCode() == 1) {
                                        getView().getCourseWareSuccess(base);
                                    } else {
                                        getView().showMessage(base.getMsg());
                                    }
                                })));
                break;
            // Matches the questionnaire label but does nothing, so no callback fires for it.
            case "问卷调查":
                break;
            case "投票":
                // The vote detail is paged: currentPage is passed so the view can ask for later
                // pages through this same method.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getFaceVoteById(classId, courseId, id, currentPage)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<VoteInfoNewBean>() {
                                    @Override
                                    public void onNext(VoteInfoNewBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (bean.getCode() == 1) {
                                            getView().getVoteInfoNewBean(bean);
                                        } else {
                                            // A failed vote detail also calls deleteOptionFailed,
                                            // the same callback the delete branches use, before
                                            // showing the message.
                                            getView().deleteOptionFailed();
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
            case "提问":
                // The question detail takes no page and, on failure, only shows the message
                // without calling deleteOptionFailed.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getQuizById(classId, courseId, id)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<QuestionBean>() {
                                    @Override
                                    public void onNext(QuestionBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (bean.getCode() == 1) {
                                            getView().getQuestionByIdSuccess(bean);
                                        } else {
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
            // Matches the test label but does nothing here.
            case "测验":
                break;
            case "头脑风暴":
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getBrainStormById(classId, courseId, id)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<BrainStormNewBean>() {
                                    @Override
                                    public void onNext(BrainStormNewBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        // The brainstorm success goes to getBrainStormNewBean; its
                                        // failure calls deleteOptionFailed and then shows the
                                        // message, like the vote branch.
                                        if (bean.getCode() == 1) {
                                            getView().getBrainStormNewBean(bean);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
            case "签到":
                // The sign-in detail, like the question detail, reports failure only through
                // showMessage.
                RetrofitClient.getInstance().create(FaceTeachService.class).getSignById(classId, courseId, id)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<SignNewBean>() {
                                    @Override
                                    public void onNext(SignNewBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (bean.getCode() == 1) {
                                            getView().getSignByIdSuccess(bean);
                                        } else {
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
            case "讨论":
                // The discussion detail is paged like the vote detail, and on failure also calls
                // deleteOptionFailed before the message.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getFaceDiscussById(classId, courseId, id, currentPage)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<DiscussListNewBean>() {
                                    @Override
                                    public void onNext(DiscussListNewBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (bean.getCode() == 1) {
                                            getView().getDiscussListNewBean(bean);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
            // Homework and exam detail make no request in this switch.
            case "作业":
                break;
            case "考试":
                break;
            case "小组PK":
                // The group PK detail takes no page; a failure calls deleteOptionFailed and then
                // shows the message.
                RetrofitClient.getInstance().create(FaceTeachService.class)
                        .getGroupPKById(classId, courseId, id)
                        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new ProgressObserver(getLifeCycle(), getView(), new
                                ObserverOnNext<GroupPkNewBean>() {
                                    @Override
                                    public void onNext(GroupPkNewBean bean) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        if (bean.getCode() == 1) {
                                            getView().getGroupPkNewBean(bean);
                                        } else {
                                            getView().deleteOptionFailed();
                                            getView().showMessage(bean.getMsg());
                                        }
                                    }
                                }));
                break;
        }

    }

    /**
     * Makes no request: the given questionnaire bean goes straight to the view if one is attached,
     * and is dropped otherwise.
     */
    @Override
    public void getQuestionnaireDetail(BeanQuestionnaire beanQuestionnaire) {
        if (getView() == null) {
            return;
        }
        getView().getQuestionnaireSuccess(beanQuestionnaire);
    }

    /**
     * Passes an already-loaded test bean to getTestSuccess, with the same null-view guard and no
     * server call.
     */
    @Override
    public void getTestDetail(BeanTestInfo beanTestInfo) {
        if (getView() == null) {
            return;
        }
        getView().getTestSuccess(beanTestInfo);
    }

    /**
     * Passes an already-loaded homework bean to getHomeworkSuccess without a request.
     */
    @Override
    public void getHomeworkDetail(FaceHomeworkBean bean) {
        if (getView() == null) {
            return;
        }
        getView().getHomeworkSuccess(bean);
    }

    /**
     * Passes an already-loaded exam bean to getExamSuccess without a request. The bean is handed
     * on as given, so a null bean reaches the view unchanged.
     */
    @Override
    public void setExamDetail(FaceExamBean bean) {
        if (getView() == null) {
            return;
        }
        getView().getExamSuccess(bean);
    }
}
