/*
 * Runs the classmate-list request for one page and routes the result back to the view. The
 * Retrofit call is wrapped with the shared scheduler and exception transformers and subscribed
 * through BaseObserver. onNext then sends a success code to getEvaClassmateStuSuccess and any
 * other response's message to showMessage.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GroupCommentPresenter extends BasePresenterImpl<GroupCommentContract.View> implements GroupCommentContract.Presenter{
    @Override
    public void getEvaClassmateStu(String courseOpenId, String openClassId, String homeworkId, String homeworkTermTimeId, int page) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getEvaClassmateStu(courseOpenId,openClassId,homeworkId,homeworkTermTimeId,page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),new ObserverOnNext<HomeworkEvaluationBean>() {
                    @Override
                    public void onNext(HomeworkEvaluationBean baseObject) {
                        // The view can be detached before the response arrives, so the callback is
                        // dropped when getView() returns null.
                        if (getView()==null){
                            return;
                        }
                        // Only code 1 counts as success; any other code leaves the list untouched
                        // and shows the server message.
                        if (baseObject.getCode()==1){
                            getView().getEvaClassmateStuSuccess(baseObject);
                        }else {
                            getView().showMessage(baseObject.getMsg());
                        }
                    }
                }));
    }
}
