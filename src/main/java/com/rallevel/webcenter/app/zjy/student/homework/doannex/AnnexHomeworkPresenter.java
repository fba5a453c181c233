/*
 * Sends the student-side attachment homework requests and routes each reply to the bound view.
 * Every method builds a WebHttpService call through the shared RetrofitClient, adds the current
 * user id, passes the stream through the lifecycle, exception and scheduler transformers from
 * RxUtils, and subscribes a BaseObserver wrapping an ObserverOnNext. In every handler a reply code
 * of 1 goes to the matching success callback on the view, and any other code shows the reply's
 * message. A view that has gone by the time the reply arrives is skipped.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuHomeworkAnnex;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * Holds no state of its own; the view and lifecycle it uses come from BasePresenterImpl.
 */
public class AnnexHomeworkPresenter extends BasePresenterImpl<AnnexHomeworkContract.View> implements AnnexHomeworkContract.Presenter {

    @Override
    public void getHomeworkPreview(String openClassId, String homeworkId, String homeworkStuId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getAnnexHomeworkPreview(openClassId,
                        homeworkId,
                        Constant.getUserId(),
                        homeworkStuId,
                        2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<StuHomeworkAnnex>() {
                    @Override
                    public void onNext(StuHomeworkAnnex bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getHomeworkPreviewSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void stuSubmitHomework(String homeworkStuId, String openClassId, String homeworkId, String homeworkTermTimeId,
                                  String answerContent, String stuAnswerDocJson, long useTime, int isDraft) {
        // Returns before any request when no view is attached, so nothing is sent and no callback
        // fires.
        if (mView == null) return;
        // The useTime argument is what travels to the request's size slot; values above 1000000
        // are replaced by 100, so 1500000 is sent as 100 while 1000000 and 250 are sent unchanged.
        long fileSize = useTime;
        if (fileSize > 1000000) {
            //超过1M的文件传100
            fileSize = 100;
        }
        // All string arguments and isDraft go out unchanged, in the order the service method
        // expects, which differs from this method's parameter order.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .stuSubmitFileHomework(openClassId, homeworkId,
                        homeworkTermTimeId, answerContent, stuAnswerDocJson,
                        fileSize, Constant.getUserId(), isDraft, homeworkStuId, 2)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().stuSubmitHomeworkSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteCommentaryFileById(String itemId, final int index) {
        if (mView == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .deleteCommentaryFileById(itemId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().deleteSuccess(bean,index);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
    @Override
    public void getClassGroupMember(String courseOpenId, String openClassId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getGroupStuByGroupId(courseOpenId, openClassId, Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanGroupMemberBase>() {
                    @Override
                    public void onNext(BeanGroupMemberBase bean) {
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getClassGroupMemberSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
