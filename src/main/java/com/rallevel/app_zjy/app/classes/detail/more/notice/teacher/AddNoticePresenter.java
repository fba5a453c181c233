/*
 * Builds the JSON body for adding a class announcement, sends it through ZjyHttpService, and
 * reports the outcome to the view. Attached documents lose several fields and are serialized with
 * Gson into a string held under DocJson.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.teacher;

import com.google.gson.Gson;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNoticePresenter extends BasePresenterImpl<AddNoticeContract.View> implements AddNoticeContract.Presenter {

    @Override
    public void addClassAnnouncement(String openClassId, String title, String content, List<BeanDocBase> data) {
        // Without an attached view, nothing is sent.
        if (mView == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constant.getUserId());
            jsonObject.put("OpenClassId", openClassId);
            jsonObject.put("Title", title);
            jsonObject.put("Content", content);
            jsonObject.put("SourceType", 2);
            // With no documents, DocJson is left out of the body entirely.
            if (data.size() > 0) {
                // The new list holds the same document objects, so the fields cleared below are
                // also cleared on the entries the caller passed in.
                List<BeanDocBase> newList = new ArrayList<>(data);
                for (BeanDocBase newDoc : newList) {
                    newDoc.setMd5(null);
                    newDoc.setPreviewUrl(null);
                    newDoc.setDocSize(0L);
                    newDoc.setDocType(null);
                }
                Gson gson = new Gson();
                String s = gson.toJson(newList);
                jsonObject.put("DocJson", s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .addClassAnnouncement(jsonObject.toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(),
                        new ObserverOnNext<BeanBase>() {
                            @Override
                            public void onNext(BeanBase beanBase) {
                                // The view may have detached before the response arrives.
                                if (getView() == null) return;
                                // Only code 1 counts as success; any other code shows the server's
                                // message and the form stays open.
                                if (beanBase.getCode() == 1) {
                                    getView().addClassAnnouncementSuccess(beanBase);
                                } else {
                                    getView().showMessage(beanBase.getMsg());
                                }
                            }
                        }));
    }
}
