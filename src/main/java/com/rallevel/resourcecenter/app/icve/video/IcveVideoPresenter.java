/*
 * Fetches and saves an ICVE video cell's watched seconds over Retrofit through ResHttpService.
 * getVideoLength runs on the RxUtils schedulers, maps errors, binds to the view's lifecycle and
 * hands the first listed video's length to the view; any missing or unexpected field ends quietly.
 * updataDur posts the length without a view, ignores the answer and only prints errors.
 */
package com.rallevel.resourcecenter.app.icve.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

/**
 * ICVE identifies the learner by his user id, sent as the token, as the module's other ICVE calls
 * do.
 */
public class IcveVideoPresenter extends BasePresenterImpl<IcveVideoContract.View> implements IcveVideoContract.Presenter {

    /**
     * The type course/getVideo takes for a video.
     */
    private static final String VIDEO = "1";

    @Override
    public void getVideoLength(String cellId, String courseId) {
        // With no view attached there is nobody to report to, so no request is sent.
        if (mView == null) {
            return;
        }
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getVideoLength(cellId, courseId, VIDEO, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<JsonObject>(getView(), json -> {
                    // The view can detach while the request is in flight, so this is checked again
                    // before any parsing.
                    if (getView() == null) {
                        return;
                    }
                    // The answer lists the cell's video; its length is the seconds watched.
                    JsonElement code = json.get("code");
                    // Only code 1 counts as success; a missing code or any other value drops the
                    // answer without telling the view.
                    if (code == null || code.getAsInt() != 1) {
                        return;
                    }
                    JsonElement list = json.get("list");
                    // An absent, non-array or empty list is treated as nothing to report, and the
                    // view is left unchanged.
                    if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) {
                        return;
                    }
                    JsonObject video = ((JsonArray) list).get(0).getAsJsonObject();
                    JsonElement length = video.get("length");
                    // A null or JSON-null length is skipped, so the view only gets a real number;
                    // for example, length 125 calls getVideoLengthSuccess(125).
                    if (length != null && !length.isJsonNull()) {
                        getView().getVideoLengthSuccess(length.getAsLong());
                    }
                }));
    }

    @Override
    public void updataDur(String cellId, long length) {
        // This call is bound to no lifecycle and needs no view, so it still runs after the view
        // detaches.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .updataDur(Constant.getUserId(), cellId, Constant.getUserId(), length)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BeanBase>() {
                    @Override
                    public void accept(BeanBase beanBase) {
                    }
                }, Throwable::printStackTrace);
    }
}
