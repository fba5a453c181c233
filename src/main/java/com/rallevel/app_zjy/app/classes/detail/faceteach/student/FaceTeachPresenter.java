/*
 * Fetches data for the face-teaching screen through ZjyHttpService and hands the results to the
 * view. Each request runs on RxUtils' schedulers, is tied to the view's lifecycle and passes
 * through the exception transformer before BaseObserver delivers it. Both methods and their
 * callbacks return early when no view is attached, and a response code other than 1 is shown to
 * the user as its message. getFaceTeachDate also reshapes the returned date strings into calendar
 * mark keys.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceTeachPresenter extends BasePresenterImpl<FaceTeachContract.View> implements FaceTeachContract.Presenter {
    @Override
    public void getStuFaceTeachList(String classDate, String courseOpenId, String openClassId) {
        if (getView()==null){
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getStuFaceTeachList(Constant.getUserId(), courseOpenId, openClassId, classDate)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuFaceTeachBase>() {
                    @Override
                    public void onNext(BeanStuFaceTeachBase base) {
                        if (getView()==null){
                            return;
                        }
                        if(base.getCode()==1){
                            // When GlobalVariables.getAllNoe() is true, a successful response is
                            // shown as an empty list.
                            if (GlobalVariables.getAllNoe()){
                                base.setDataList(new ArrayList<>());
                            }
                            getView().getStuFaceTeachListSuccess(base);
                        }else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getFaceTeachDate(int schoolid, String courseOpenId, String openClassId, String startDate, String endDate) {
        if (getView()==null){
            return;
        }
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getFaceTeachDate(schoolid, courseOpenId, openClassId, Constant.getUserId(), startDate, endDate)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase base) {
                        if (getView()==null)return;
                        if(base.getCode()==1){
                            HashMap<String ,String > map=new HashMap<>();
                            // Each yyyy-MM-dd string becomes an unpadded key: 2024-03-10 becomes
                            // 2024-3-10, because only a part whose first character is 0 gets
                            // stripped, so 10 and 12 stay as they are.
                            for (String s : base.getDateList()){
                                String year=s.split("-")[0];
                                String month=s.split("-")[1];
                                String day=s.split("-")[2];
                                if (month.toCharArray()[0]=='0'){
                                    month=month.replaceAll("0","");
                                }
                                if (day.toCharArray()[0]=='0'){
                                    day=day.replaceAll("0","");
                                }

                                String key=year + "-" + month + "-" + day;
                                // The value is 1 when DateTimeFormatUtil.comparisonTime accepts
                                // the key and 0 otherwise; a repeated date overwrites the earlier
                                // entry.
                                String value="0";
                                if (DateTimeFormatUtil.comparisonTime(key,"yyyy-MM-dd")){
                                    value="1";
                                }
                                map.put(key,value);
                            }
                            getView().getFaceTeachDateSuccess(map);
                        }else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));

    }
}
