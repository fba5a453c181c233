/*
 * Drives the teacher-side review of a student's file homework: each method builds the web service
 * through the shared RetrofitClient, sends one request, and routes the reply to the view. Every
 * request passes through the same three RxUtils transformers, for thread switching, lifecycle
 * binding and error mapping. It then goes to a BaseObserver whose callback drops the reply if the
 * view is gone, calls a view success method when the reply code is 1, and otherwise shows the
 * reply message. The class keeps no state of its own between calls; its only shared inputs are the
 * view held by the base presenter and the user id read from Constant.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

import com.google.gson.Gson;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ReviewPresenter extends BasePresenterImpl<ReviewContract.View> implements ReviewContract.Presenter {

    /**
     * Loads the preview of one student's submission for review. On code 1 the whole reply goes to
     * getStuFileHomeworkPreviewSuccess; any other code only shows its message.
     */
    @Override
    public void getStuFileHomeworkPreview(String courseOpenId, String openClassId, String homeworkId, String homeworkStuId) {

        // Without an attached view there is nowhere to deliver the reply, so no request is sent at
        // all.
        if (mView == null) return;

        // The service takes openClassId before courseOpenId, the reverse of this method's
        // parameters. The current user from Constant is sent next to the given homeworkId, and the
        // fixed 2 is the last argument.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getStuFileHomeworkPreview(openClassId,courseOpenId,homeworkId,Constant.getUserId(),homeworkStuId,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<BeanPreviewAnnexBase>(getView(), new ObserverOnNext<BeanPreviewAnnexBase>() {
                    @Override
                    public void onNext(BeanPreviewAnnexBase data) {
                        // The request can finish after the view has detached, so the reply is
                        // dropped here rather than delivered to a null view.
                        if (getView() == null) return;

                        if (data.getCode() == 1) {
                            // The view gets the same object the loop below then changes, so the
                            // commentary files' preview URLs are set on it only after this call
                            // returns.
                            getView().getStuFileHomeworkPreviewSuccess(data);
                            // commentary files are previewed through their thumbnails
                            for (BeanAnnexDoc item : data.getData().getCommentaryFileData()) {
                                item.setPreviewUrl(item.getThumbnail());
                            }

                        } else {
                            getView().showMessage(data.getMsg());
                        }

                    }
                }));

    }

    /**
     * Fetches the students of one homework, filtered by status. Every id is taken from the
     * homework bean, including its term time id, and the success always goes to
     * getUnReadStuListSuccess whatever status is passed.
     */
    public void getReadStuList(BeanZjyHomeworkBase.BeanHomework bean, int status) {
        if (mView == null) return;
        // The status is forwarded unchanged as the last argument; this presenter puts no range on
        // it.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getReadStuList(bean.getCourseOpenId(),
                        bean.getOpenClassId(),
                        bean.getHomeworkId(),
                        bean.getHomeworkTermTimeId(), status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkStuBase>(getView(), new ObserverOnNext<BeanHomeworkStuBase>() {
                    @Override
                    public void onNext(BeanHomeworkStuBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().getUnReadStuListSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));

    }

    /**
     * Sends the current user and the student homework id to reject that submission. On code 1 the
     * whole BeanBase is passed to rejectHomeworkSuccess.
     */
    @Override
    public void rejectHomework(String stuHomeworkId) {
        if (mView == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .rejectHomework(Constant.getUserId(),stuHomeworkId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().rejectHomeworkSuccess(beanBase);
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    /**
     * Submits the score, commentary and commentary file data for one submission. All are strings
     * passed through unchanged, so the score is neither parsed nor checked here.
     */
    @Override
    public void reviewHomework(String homeworkStuId,String getScore,String commentary,String commentaryFileData) {
        if (mView == null) return;
        // This call uses the same fixed trailing 2 as the preview request. Its first argument is
        // the current user from Constant.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .readFileHomework(Constant.getUserId(),homeworkStuId,getScore,commentary,commentaryFileData,2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().reviewHomeworkSuccess(beanBase);
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    /**
     * Deletes one commentary file by its id. The position is never sent to the service; the
     * callback captures it and hands it back to deleteSuccess unchanged, so the view can match the
     * reply to the item it came from.
     */
    @Override
    public void deleteCommentaryFileById(String commentId,int position) {
        if (mView == null) return;
        RetrofitClient.getInstance().create(WebHttpService.class)
                .deleteCommentaryFileById(commentId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().deleteSuccess(beanBase,position);
                        }else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));

    }

    /**
     * Resolves an attachment key to a BeanResource by parsing the reply's url field with Gson and
     * passing the result to getUrlInfoSuccess.
     */
    @Override
    public void getFileHomeworkUrlById(String attachkeyId) {
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getFileHomeworkUrlById(attachkeyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanHomeworkDownload>(getView(),baseData -> {
                    if (getView() == null) return;
                    if (baseData.getCode()==1){
                        // the url field carries the resource as a JSON string
                        Gson gson = new Gson();
                        // A url that is not valid JSON makes fromJson throw inside this callback,
                        // while a null url makes it return null, and that null is then passed to
                        // the view.
                        BeanResource beanResource = gson.fromJson(baseData.getUrl(),BeanResource.class);
                        getView().getUrlInfoSuccess(beanResource);
                    }else {
                        getView().showMessage(baseData.getMsg());
                    }

                }));
    }
}
