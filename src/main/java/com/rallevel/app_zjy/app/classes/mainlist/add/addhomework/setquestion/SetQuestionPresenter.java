/*
 * Implements the three contract requests. Each builds a Retrofit service from the RetrofitClient
 * singleton and subscribes to an Rx chain through a BaseObserver that also gets the current View.
 * A response with code 1 is passed whole to the matching View callback. Any other code shows the
 * bean's message. If the View has detached by the time a response arrives, the response is
 * dropped.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SetQuestionPresenter extends BasePresenterImpl<SetQuestionContract.View> implements SetQuestionContract.Presenter {
    @Override
    public void getQueTypeNameList(String courseOpenId, int ztWay,String difficulty,String knowledgeIds) {
        // The school id is taken from GlobalVariables, not from the arguments. All three requests
        // use the same order: switch threads, bind to the lifecycle, then map exceptions.
        RetrofitClient.getInstance().create(ZjyHttpService.class).getQueTypeNameList(GlobalVariables.getSchoolId(), courseOpenId, ztWay,difficulty,knowledgeIds)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<QuestionTypeNameBean>() {

                    @Override
                    public void onNext(QuestionTypeNameBean bean) {
                        // This guard stops a late response from reaching a View that has already
                        // detached.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code, such as 0, shows getMsg()
                        // and leaves the View's data unchanged.
                        if (bean.getCode() == 1) {
                            getView().getQueTypeNameListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getKnowledgeList(String courseOpenId) {
        // Unlike the other two requests, this one sends only the course id, with no school id.
        RetrofitClient.getInstance().create(ZjyHttpService.class).getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<KnowledgeListBean>() {

                    @Override
                    public void onNext(KnowledgeListBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getKnowledgeListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getCourseQuestionList(String cateProject, int questTypeCate, String cateQuesLevel, String cateChapterPoint, String keyword, int mIndex) {
        // The school id comes first, then the six arguments in order, and the fixed 10 comes last.
        // The page value mIndex sits just before that 10, so each call requests one page of size
        // 10. The parameter names differ from the contract's, but the position of each argument is
        // what counts.
        RetrofitClient.getInstance().create(ZjyHttpService.class).getCourseQuestionList(GlobalVariables.getSchoolId(), cateProject, questTypeCate, cateQuesLevel, cateChapterPoint, keyword, mIndex, 10)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<CourseQuestionListBean>() {

                    @Override
                    public void onNext(CourseQuestionListBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            getView().getCourseQuestionListSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
