/*
 * Fetches the students' viewing status for one class requirement and passes it to the view. A
 * single Retrofit call is tied to the view lifecycle, moved onto the library's schedulers and
 * routed through its exception mapping. onNext then reads the JSON by hand. When code is 1, it
 * turns two arrays into StudentBean lists and hands both to the view together; otherwise it shows
 * the server's msg.
 */
package com.rallevel.faceteach.app.common.require.detail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class RequireStuPresenter extends BasePresenterImpl<RequireStuContract.IView> implements RequireStuContract.IPresenter {

    @Override
    public void getRequireStuInfo(String openClassId, String faceTeachId, String requireId) {
        // No request is made while no view is attached.
        if (mView == null) {
            return;
        }
        FaceTeachService service = RetrofitClient.getInstance()
                .create(FaceTeachService.class);

        service.getRequireStuInfo(openClassId, faceTeachId, requireId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<JsonObject>(getView(), new ObserverOnNext<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // A missing code, stuCheckList, stuUnCheckList or msg key makes get
                            // return null, and the resulting exception lands in the catch below.
                            int code = jsonObject.get("code").getAsInt();
                            if (code == 1) {
                                JsonArray stuCheckList = jsonObject.get("stuCheckList").getAsJsonArray();
                                JsonArray stuUnCheckList = jsonObject.get("stuUnCheckList").getAsJsonArray();

                                Gson gson = new Gson();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // StudentBean objects rather than maps.
                                List<StudentBean> stuCheckListBeans = gson.fromJson(stuCheckList, new TypeToken<ArrayList<StudentBean>>() {
                                }.getType());
                                List<StudentBean> stuUnCheckListBeans = gson.fromJson(stuUnCheckList, new TypeToken<ArrayList<StudentBean>>() {
                                }.getType());

                                getView().getRequireStuInfoSuccess(stuCheckListBeans, stuUnCheckListBeans);
                            } else {
                                String msg = jsonObject.get("msg").getAsString();
                                getView().showMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("onNext: ", e.toString());
                        }
                    }
                }));
    }
}
