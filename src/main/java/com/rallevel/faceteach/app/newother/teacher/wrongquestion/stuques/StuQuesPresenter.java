/*
 * Fetches the students who got a question wrong and hands the result to the view, or shows the
 * server message when the response code is not 1.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class StuQuesPresenter extends BasePresenterImpl<StuQuesContract.View> implements StuQuesContract.Presenter{
    /**
     * 根据课堂测试id或课堂作业id查询做错该题的学生信息
     *
     * @param courseOpenId 课程id
     * @param openClassId  班级id
     * @param questionId   题id
     * @param contentId    课堂作业或课堂测试的id
     * @param contentType  内容类型
     */
    @Override
    public void getWrongStuListByHkOrExamId(String courseOpenId, String openClassId, String questionId, String contentId, int contentType) {
        // The service is created on each call from the shared RetrofitClient. The request then
        // passes through the RxUtils scheduler, exception and lifecycle transformers before
        // BaseObserver subscribes with the current view.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getWrongStuListByHkOrExamId(courseOpenId, openClassId, questionId, contentId, contentType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<WrongStuQuesBean>() {
                    @Override
                    public void onNext(WrongStuQuesBean stuQuesBean) {
                        // The response can arrive after the view is detached, and it is dropped in
                        // that case.
                        if (getView() == null) return;
                        // Only code 1 counts as success; for example, code 0 sends msg to
                        // showMessage, which StuQuesActivity turns into a toast.
                        if (stuQuesBean.getCode() == 1) {
                            getView().getWrongStuListByHkOrExamIdSuccess(stuQuesBean);
                        } else {
                            getView().showMessage(stuQuesBean.getMsg());
                        }
                    }
                }));
    }
}
