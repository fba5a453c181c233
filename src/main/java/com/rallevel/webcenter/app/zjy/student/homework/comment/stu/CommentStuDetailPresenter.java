/*
 * Runs the four network requests of the student detail screen and reports results to
 * CommentStuDetailContract.View. Each method builds WebHttpService from RetrofitClient, applies
 * the shared scheduler and exception transformers, and subscribes a BaseObserver that wraps its
 * onNext. A response with code 1 goes to the matching ...Success callback; any other code shows
 * the response message. The presenter keeps no state of its own between calls.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment.stu;

import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationStuBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuContentBean;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CommentStuDetailPresenter extends BasePresenterImpl<CommentStuDetailContract.View> implements CommentStuDetailContract.Presenter {
    @Override
    public void getGroupStuFileList(String couserOpenId, String classOpenId, String homeworkId, String homeworkTermTimeId, String userId, String groupId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getGroupStuFileList(couserOpenId, classOpenId, homeworkId, homeworkTermTimeId, userId, groupId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<HomeworkEvaluationStuBean>() {
                    @Override
                    public void onNext(HomeworkEvaluationStuBean stuBean) {
                        // The view may be gone by the time the response arrives; the result is
                        // then dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is the only value treated as success; this response also fills
                        // the screen header and praise count.
                        if (stuBean.getCode() == 1) {
                            getView().getGroupStuFileListSuccess(stuBean);
                        } else {
                            getView().showMessage(stuBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getEvaContentListByStu(String couserOpenId, String classOpenId, String homeworkId, String homeworkTermTimeId, String stuId, int currentPage) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getEvaContentListByStu(couserOpenId, classOpenId, homeworkId, homeworkTermTimeId, stuId, currentPage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<HomeworkEvaluationListBean>() {
                    @Override
                    public void onNext(HomeworkEvaluationListBean listBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (listBean.getCode() == 1) {
                            getView().getEvaContentListByStuSuccess(listBean);
                        } else {
                            getView().showMessage(listBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void spotPraiseByClassStu(String couserOpenId, String classOpenId, String homeworkId, String homeworkTermTimeId, String stuId, String stuName, String content, int isPraise) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .spotPraiseByClassStu(couserOpenId, classOpenId, homeworkId, homeworkTermTimeId, stuId, stuName, content, isPraise)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                        if (beanBase.getCode() == 1) {
                            // The sent isPraise value is handed back so the view knows which
                            // action succeeded.
                            getView().spotPraiseByClassStuSuccess(beanBase, isPraise);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getStuContentByOwn(String couserOpenId, String classOpenId, String homeworkId, String homeworkTermTimeId, String stuId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuContentByOwn(couserOpenId, classOpenId, homeworkId, homeworkTermTimeId, stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<StuContentBean>() {
                    @Override
                    public void onNext(StuContentBean contentBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (contentBean.getCode() == 1) {
                            getView().getStuContentByOwnSuccess(contentBean);
                        } else {
                            getView().showMessage(contentBean.getMsg());
                        }
                    }
                }));
    }
}
