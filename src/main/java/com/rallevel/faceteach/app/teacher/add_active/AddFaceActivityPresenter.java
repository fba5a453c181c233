/*
 * Turns a flexible teaching activity, or a teaching requirement, into a JSON string and posts it
 * through the FaceTeachService Retrofit interface. Both methods reply to the view the same way:
 * code 1 goes to saveSuccess, and any other code shows the server's message. Attached documents
 * are stripped to fewer fields and embedded as a JSON string under DocJson. saveActivity picks the
 * endpoint from the activity's type text. addFaceTeachRequire derives RequireType from the class
 * state.
 */
package com.rallevel.faceteach.app.teacher.add_active;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallevel.faceteach.http.FaceTeachService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddFaceActivityPresenter extends BasePresenterImpl<AddFaceActivityContract.View> implements AddFaceActivityContract.Presenter {
    @Override
    public void saveActivity(BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach,int state) {
        JsonObject json = new JsonObject();
        json.addProperty("Id",beanZjyFaceTeach.getFlexibleId());
        json.addProperty("ActivityId", beanZjyFaceTeach.getId());
        json.addProperty("Title", beanZjyFaceTeach.getFlexibleTitle());
        json.addProperty("Content", beanZjyFaceTeach.getFlexibleContent());
        json.addProperty("State", state);
        json.addProperty("SourceType", 2);
        json.addProperty("ClassState",beanZjyFaceTeach.getClassState());
        json.addProperty("CreatorId", Constant.getUserId());
        json.addProperty("SchoolId", GlobalVariables.getSchoolId());
        // getDocList() must not be null; an empty list simply leaves DocJson out of the request.
        if (beanZjyFaceTeach.getDocList().size()>0) {
            // Only the list is copied; the BeanDocBase objects are the same ones held by
            // beanZjyFaceTeach, so the setters below also clear those fields on the caller's
            // documents.
            List<BeanDocBase> glideImgList = new ArrayList<>(beanZjyFaceTeach.getDocList());
            for (BeanDocBase imgBean : glideImgList) {
                // With a default Gson, null fields are not written, so Md5, PreviewUrl and DocType
                // vanish from each document's JSON while DocSize is written as 0.
                imgBean.setMd5(null);
                imgBean.setPreviewUrl(null);
                imgBean.setDocSize(0);
                imgBean.setDocType(null);
            }
            Gson gson = new Gson();
            // DocJson holds serialized JSON as a string value, so the outer json.toString()
            // escapes it as text rather than nesting an array.
            json.addProperty("DocJson",gson.toJson(glideImgList));
        }
        Observable<BeanBase> originObservable = null;
        // The switch matches the type text exactly; "讨论" goes to addDiscuss, and every other
        // value, including "头脑风暴", goes to addBrainStorm. A null type throws NullPointerException
        // here.
        switch (beanZjyFaceTeach.getFlexibleType()){
            case "讨论":
                //讨论
                originObservable = RetrofitClient.getInstance().create(FaceTeachService.class).addDiscuss(json.toString());
                break;
            case "头脑风暴":
                //头脑风暴
                originObservable = RetrofitClient.getInstance().create(FaceTeachService.class).addBrainStorm(json.toString());
                break;
            default:
                originObservable = RetrofitClient.getInstance().create(FaceTeachService.class).addBrainStorm(json.toString());
                break;
        }

        // The lifecycle and the view are passed to ProgressObserver along with the handler.
        originObservable.compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        // The view can be detached by the time the response arrives, so the
                        // handler drops the result.
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().saveSuccess(beanBase);
                        } else {
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void addFaceTeachRequire(BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach) {
        // If no view is attached, no request is built or sent.
        if(mView==null)return;
        JsonObject json = new JsonObject();
        json.addProperty("Id",beanZjyFaceTeach.getFlexibleId());
        json.addProperty("ActivityId", beanZjyFaceTeach.getId());
        json.addProperty("SourceType", 2);
        json.addProperty("Content", beanZjyFaceTeach.getFlexibleContent());
        // ClassState 1 gives RequireType 1; any other value, such as 0 or 2, gives RequireType 2.
        if (beanZjyFaceTeach.getClassState() == 1) {
            json.addProperty("RequireType", 1);
        } else {
            json.addProperty("RequireType", 2);
        }
        json.addProperty("CreatorId", Constant.getUserId());
        if (beanZjyFaceTeach.getDocList().size()>0) {
            List<BeanDocBase> glideImgList = new ArrayList<>(beanZjyFaceTeach.getDocList());
            for (BeanDocBase imgBean : glideImgList) {
                imgBean.setMd5(null);
                imgBean.setPreviewUrl(null);
                imgBean.setDocSize(0);
                imgBean.setDocType(null);
            }
            Gson gson = new Gson();
            json.addProperty("DocJson",gson.toJson(glideImgList));
        }
        // The same transformers as in saveActivity are applied, but with the lifecycle binding
        // last instead of first.
        RetrofitClient.getInstance().create(FaceTeachService.class).addFaceTeachRequire(json.toString())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new ProgressObserver<BeanBase>(getLifeCycle(), getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) return;
                        if (beanBase.getCode() == 1) {
                            getView().saveSuccess(beanBase);
                        }else{
                            getView().showMessage(beanBase.getMsg());
                        }
                    }
                }));
    }
}
