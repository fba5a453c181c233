/*
 * Fetches the student's wrong questions and the knowledge-point list through FaceTeachService and
 * hands each result to the bound view. Both requests use the same pipeline: thread scheduling,
 * conversion of network errors, and binding to the view's lifecycle. Each call returns at once,
 * and the result arrives later in onNext. Code 1 counts as success; any other code shows the
 * server's msg instead.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import com.rallevel.faceteach.app.newother.teacher.wrongquestion.list.WrongQuesListBean;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class WrongQuesListPresenter extends BasePresenterImpl<WrongQuesListContract.View> implements WrongQuesListContract.Presenter {
    @Override
    public void getWrongQuestionList(String courseOpenId, String openClassId, String hkIdOrExamId, int hkOrExamType, int questionType, String knowledgeIds, String orderColumn, int isAsc, int page) {
        // The user id is read from GlobalVariables when the call is made, and a fixed 1 is sent
        // between it and questionType; callers control neither value.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .newGetWrongQuestionList(courseOpenId,openClassId,hkIdOrExamId,hkOrExamType, GlobalVariables.getUserId(),1,questionType,knowledgeIds,orderColumn,isAsc,page)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())          //网络错误的异常转换
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))//请求与View周期同步
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<WrongQuesListBean>() {
                    @Override
                    public void onNext(WrongQuesListBean bean) {
                        // Protects against a view that went away between subscribing and delivery.
                        if(getView()==null)return;
                        // Code 1 is the only success value; for example, a response with code 0
                        // shows its msg and leaves the list unchanged.
                        if(bean.getCode()==1){
                            getView().getWrongQuestionListSuccess(bean);
                        }else{
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getKnowledgeList(String courseOpenId) {
        // The id passed in is forwarded unchanged as the request's only argument.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getKnowledgeList(courseOpenId)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())          //网络错误的异常转换
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))//请求与View周期同步
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<KnowledgeListBean>() {
                    @Override
                    public void onNext(KnowledgeListBean bean) {
                        // Same view check as for the question list, because the result arrives
                        // asynchronously.
                        if(getView()==null)return;
                        // Success again means code 1; any other code is shown to the user as a
                        // message.
                        if(bean.getCode()==1){
                            getView().getKnowledgeListSuccess(bean);
                        }else {
                            getView().showMessage(bean.getMsg());
                        }

                    }
                }));
    }
}
