/*
 * Runs the network calls behind a cell's discussion list: fetching a page of posts, adding a post,
 * accepting an error report and deleting a post. Each call creates the service from
 * RetrofitClient, applies the same three RxUtils transformers in the same order and subscribes a
 * BaseObserver. That observer's callback checks the view again, because the view may be gone when
 * the answer arrives. A code of 1 counts as success and goes to the matching view callback; any
 * other code only shows the server message. Calls that change one row pass the row position
 * through untouched so the view knows which row the answer belongs to.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

public class ZjyCourseWareDiscussPresenter extends BasePresenterImpl<ZjyCourseWareDiscussContract.View>
        implements ZjyCourseWareDiscussContract.Presenter {

    /**
     * Number of posts asked for per page in getCellBBSList; it is public so code that pages the
     * list can use the same number.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * The app's source type, as in the other calls of this module.
     */
    private static final int SOURCE_TYPE = 2;

    @Override
    public void getCellBBSList(String courseOpenId, String openClassId, String cellId, int activeType, int page) {
        // Without an attached view there is nothing to show the page on, so no request is made at
        // all.
        if (mView == null) {
            return;
        }
        // The user id is read from Constant at call time, so the list is always fetched for
        // whoever is signed in when the request starts.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCellBBSList(courseOpenId, openClassId, cellId, activeType, Constant.getUserId(), page, PAGE_SIZE, SOURCE_TYPE)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanCellBBSListBase>(getView(), bean -> {
                    // The view can detach between request and answer; the result is then dropped
                    // instead of calling into a missing view.
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getCellBBSListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void addCellBBS(int activeType, String data) {
        // The post kind picks the endpoint: 1 sends a comment, 2 a question and answer, 3 a note,
        // and any other value, for example 0 or 4, is sent as an error report.
        ResHttpService service = RetrofitClient.getInstance().create(ResHttpService.class);
        Observable<BeanBase> call;
        switch (activeType) {
            case 1:
                call = service.addCellComment(data);
                break;
            case 2:
                call = service.addCellAskAnswer(data);
                break;
            case 3:
                call = service.addCellNote(data);
                break;
            default:
                call = service.addCellError(data);
                break;
        }
        // All four endpoints answer with a BeanBase, so one chain and one callback serve every
        // kind.
        call.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().addCellBBSSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void acceptError(String id, int isAccept, String openClassId, String courseOpenId, int position) {
        // isAccept is passed on as given; position never reaches the server and only travels to
        // acceptErrorSuccess to identify the row.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .acceptError(id, isAccept, openClassId, courseOpenId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().acceptErrorSuccess(bean, position);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    /**
     * Deletes as the signed-in user with the same SOURCE_TYPE as the list request; on success the
     * view gets the position of the row concerned.
     */
    @Override
    public void deleteComment(String id, int activeType, String courseOpenId, String openClassId, int position) {
        // delType 1 deletes the post itself (not one of its replies).
        RetrofitClient.getInstance().create(ResHttpService.class)
                .deleteComment(id, Constant.getUserId(), activeType, 1, courseOpenId, openClassId, SOURCE_TYPE)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().deleteCommentSuccess(bean, position);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
