/*
 * Runs the network calls for RequireFragment and routes their results back to it. Both methods
 * build a FaceTeachService call through RetrofitClient and pass it through schedulers, lifecycle
 * binding and exception transforms before subscribing. Responses with code 1 go to the view's
 * success callback, getRequireDataSuccess or saveScoreSuccess; any other code shows the server's
 * message. Each step checks that a view is still attached before doing anything, so a response
 * that arrives after the view is gone is dropped.
 */
package com.rallevel.faceteach.app.common.require;

import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class RequirePresenter extends BasePresenterImpl<RequireConstant.IView> implements RequireConstant.IPresenter {

    @Override
    public void getRequireData(String teachId, String flexibleType, String classId, String userId) {
        if (mView == null) {
            return;
        }
        // Arguments go to the service in a different order from this method's parameters: class id
        // first, then teach id, type and user id, with a fixed 2 at the end.
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .getRequireReplyList(classId, teachId, flexibleType, userId, 2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<RequireBean>() {
                    @Override
                    public void onNext(RequireBean result) {
                        // The view can detach while the request is in flight, so it is checked
                        // again when the response arrives.
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            getView().getRequireDataSuccess(result.getRequireInfo());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveRequireStuScore(String requireId, String ids, String creatorIds, String score) {
        // Trims one trailing comma from the joined list. For example, "5,9," becomes "5,9".
        // Because the string ends with a comma, lastIndexOf finds that one.
        if (ids.endsWith(",")) {
            StringBuffer buffer = new StringBuffer(ids);
            ids = buffer.delete(buffer.lastIndexOf(","), buffer.length()).toString();
        }
        if (creatorIds.endsWith(",")) {
            StringBuffer buffer = new StringBuffer(creatorIds);
            creatorIds = buffer.delete(buffer.lastIndexOf(","), buffer.length()).toString();
        }
        // The trimming above runs before this check, so a null ids or creatorIds fails even when
        // no view is attached.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(FaceTeachService.class)
                .saveRequireStuScore(requireId, ids, creatorIds, score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        // A success message is passed to saveScoreSuccess, which shows it and
                        // reloads the list.
                        if (result.getCode() == 1) {
                            getView().saveScoreSuccess(result.getMsg());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
