/*
 * Makes the two requests of the reply screen: loading one post's replies and sending a new reply.
 * Both create the service from RetrofitClient, apply the shared transformers and report back
 * through the view. Code 1 counts as success; any other code shows the server message. The
 * callbacks check the view again because it may detach before the answer arrives.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class NewAddCellBBSPresenter extends BasePresenterImpl<NewAddCellBBSContract.View>
        implements NewAddCellBBSContract.Presenter {

    @Override
    public void getCellBBSReplyList(String id) {
        // Skips the request when no view is attached, since there would be no list to fill.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getCellBBSReplyList(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanCellBBSReplyBase>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().getCellBBSReplyListSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void addCellReply(String replyData, int cellReplyType) {
        // replyData is sent as the JSON text the screen built; on success the screen clears its
        // input and fetches the list again.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .addCellReply(replyData, cellReplyType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanBase>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        getView().addCellReplySuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
