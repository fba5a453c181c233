/*
 * Issues the face-teaching network calls for a view and hands the results back to it: the paged
 * list, a student list, the set of dates with sessions, and deletion. Each method returns at once
 * when no view is attached, builds a request from ZjyHttpService through RetrofitClient, and runs
 * it through the same three transformers before subscribing. Results arrive in
 * ObserverOnNext.onNext, which checks the view again because it may have gone while the request
 * was out. It then passes data to the view when the code is 1 and shows the server's message
 * otherwise. No state is kept between calls, and the user id is read afresh on each one.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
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

import io.reactivex.Observable;

/**
 * Presenter for FaceTeachContract.View; the view and its lifecycle come from BasePresenterImpl
 * through getView() and getLifeCycle().
 */
public class FaceTeachPresenter extends BasePresenterImpl<FaceTeachContract.View> implements FaceTeachContract.Presenter {

    @Override
    public void getFaceTeachList(int pageIndex,String liveRoomType,String haveLiveRoomType,String searchLabel) {
        if (getView() == null) {
            return;
        }
        // The service receives user id, pageIndex, haveLiveRoomType, searchLabel, liveRoomType in
        // that order, which is not this method's own parameter order.
        Observable<BeanZjyFaceTeachBase> apiObservable = RetrofitClient
                .getInstance()
                .create(ZjyHttpService.class)
                .newGetFaceActivityList(
                        Constant.getUserId(),
                        pageIndex,
                        haveLiveRoomType,
                        searchLabel,
                        liveRoomType
                );

        apiObservable
                .compose(RxUtils.schedulersTransformer())       //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))    //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())        // 网络错误的异常转换
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanZjyFaceTeachBase>() {
                    @Override
                    public void onNext(BeanZjyFaceTeachBase result) {
                        // The view may have detached between subscribe and the answer; without
                        // this check the getView() calls below could be null.
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            // When GlobalVariables.getAllNoe() is true the list is replaced by an
                            // empty one, so the view still gets a successful answer, but with no
                            // rows.
                            if (GlobalVariables.getAllNoe()){
                                result.setDataList(new ArrayList<>());
                            }
                            getView().getFaceTeachListSuccess(result);
                        } else {
                            getView().showMessage(result.getMsg());

                        }
                    }
                }));
    }

    @Override
    public void getFaceTeachDate(int showType, String courseOpenId, String openClassId, String beginTime, String endTime) {
        if (getView() == null) {
            return;
        }
        final Observable<BeanBase> apiObservable = RetrofitClient
                .getInstance()
                .create(ZjyHttpService.class)
                .getFaceTeachDate(
                        showType,
                        courseOpenId,
                        openClassId,
                        Constant.getUserId(),
                        beginTime,
                        endTime
                );

        apiObservable
                .compose(RxUtils.schedulersTransformer())       //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))    //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())        // 网络错误的异常转换
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            // Keys are the dates with leading zeros stripped from month and day;
                            // each value is "1" when DateTimeFormatUtil.comparisonTime returns
                            // true for the date and "0" otherwise.
                            HashMap<String,String> map=new HashMap<>();
                            for (String date: result.getDateList()){
                                // Each entry is split on '-' and read as year, month and day, so
                                // it must have at least three parts or the indexing throws.
                                String year = date.split("-")[0];
                                String month = date.split("-")[1];
                                String day = date.split("-")[2];
                                // Only a leading zero triggers the strip, so "10" and "30" stay as
                                // they are while "05" becomes "5"; for example the parts year,
                                // "05", "07" give year-5-7 as the key.
                                if (month.toCharArray()[0] =='0'){
                                    month = month.replaceAll("0","");
                                }
                                if (day.toCharArray()[0] == '0'){
                                    day = day.replaceAll("0","");
                                }
                                String newData = year + "-" + month + "-" + day;
                                if (DateTimeFormatUtil.comparisonTime(newData,"yyyy-MM-dd")){
                                    map.put(newData,"1");
                                }else {
                                    map.put(newData,"0");
                                }
                            }
                            getView().getFaceTeachDateSuccess(map);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getStuFaceTeachList(String courseOpenId, String openClassId,String searchLabel) {
        if (getView() == null) {
            return;
        }
        final Observable<BeanStuFaceTeachBase> apiObservable = RetrofitClient
                .getInstance()
                .create(ZjyHttpService.class)
                .getStuFaceTeachList(
                        Constant.getUserId(),
                        courseOpenId,
                        openClassId,
                        searchLabel
                );
        //网络请求
        apiObservable
                .compose(RxUtils.schedulersTransformer())       //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))    //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())        // 网络错误的异常转换
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanStuFaceTeachBase>() {
                    @Override
                    public void onNext(BeanStuFaceTeachBase base) {
                        if (getView() == null) {
                            return;
                        }
                        // Same empty-list rule as getFaceTeachList.
                        if (base.getCode() == 1) {
                            if (GlobalVariables.getAllNoe()) {
                                base.setDataList(new ArrayList<>());
                            }
                            // Reported through getFaceTeachListSuccess, the callback the teacher
                            // list also uses, but here with the student bean.
                            getView().getFaceTeachListSuccess(base);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void delFaceTeach(String id) {
        if (getView() == null) {
            return;
        }
        // Unlike the other calls, the user id for deletion comes from GlobalVariables rather than
        // Constant.
        final Observable<BeanBase> apiObservable = RetrofitClient
                .getInstance()
                .create(ZjyHttpService.class)
                .delFaceTeach(id, GlobalVariables.getUserId());
        apiObservable
                .compose(RxUtils.schedulersTransformer())       //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))    //请求与View周期同步
                .compose(RxUtils.exceptionTransformer())        // 网络错误的异常转换
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            // The response is passed on as is; this presenter does not change any
                            // list itself.
                            getView().delFaceTeachSuccess(result);
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
