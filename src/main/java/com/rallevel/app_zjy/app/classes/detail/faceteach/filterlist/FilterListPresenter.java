/*
 * Sends four list requests, each built through one shared Retrofit service with the current user
 * id. Each passes the same chain: thread scheduling, lifecycle binding, then exception conversion,
 * and ends in a BaseObserver tied to the view. On code 1 the reply's list gets a leading "全部课程" or
 * "全部班级" entry and the whole reply goes to the view. Otherwise the server message is shown. The
 * view is checked before each request is sent and again when the reply arrives.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class FilterListPresenter extends BasePresenterImpl<FilterListContract.View> implements FilterListContract.Presenter {


    @Override
    public void getCourseListByStuId() {
        // With no attached view nothing is requested, because there is nowhere to show the result.
        if(getView() == null){
            return;
        }
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getCourseListByStuId(Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanFilterBase>() {
                    @Override
                    public void onNext(BeanFilterBase filterBase) {
                        // The view can detach while the request is in flight, so this is checked
                        // again before use.
                        if(getView() == null){
                            return;
                        }
                        if(filterBase.getCode() == 1){
                            // The entry has only courseName set, so the adapter shows that text
                            // and the fragment reports it with empty ids. This assumes courseList
                            // is non-null whenever code is 1, since the add would throw otherwise.
                            BeanFilterBase.BeanFilterClass mCourse = new BeanFilterBase.BeanFilterClass();
                            mCourse.setCourseName("全部课程");
                            filterBase.getCourseList().add(0,mCourse);
                            getView().getCourseOrClassListSuccess(filterBase);
                        }else {
                            getView().showMessage(filterBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getClassListByStuId(String mCourseOpenId) {
        if(getView() == null){
            return;
        }
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getClassListByStuId(Constant.getUserId(),mCourseOpenId)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanFilterBase>() {
                    @Override
                    public void onNext(BeanFilterBase filterBase) {
                        if(getView() == null){
                            return;
                        }
                        if(filterBase.getCode() == 1){
                            BeanFilterBase.BeanFilterClass mCourse = new BeanFilterBase.BeanFilterClass();
                            // The entry has only className set, so a tap reports the fragment's
                            // own course id with an empty class id. This relies on classList being
                            // present on success.
                            mCourse.setClassName("全部班级");
                            filterBase.getClassList().add(0,mCourse);
                            getView().getCourseOrClassListSuccess(filterBase);
                        }else {
                            getView().showMessage(filterBase.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getTeaCourseList() {
        // Checks the mView field rather than getView(), but the reply callback still checks
        // getView().
        if (mView != null) {
            RetrofitClient.getInstance()
                    .create(ZjyHttpService.class)
                    .getTeaCourseList(Constant.getUserId())
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanFilterBase>() {
                        @Override
                        public void onNext(BeanFilterBase filterBase) {
                            if(getView() == null){
                                return;
                            }
                            if (filterBase.getCode() == 1) {
                                BeanFilterBase.BeanFilterClass mCourse = new BeanFilterBase.BeanFilterClass();
                                mCourse.setCourseName("全部课程");
                                // Inserting at index 0 keeps the "all" entry as the first row
                                // above the server's courses.
                                filterBase.getCourseList().add(0, mCourse);
                                getView().getCourseOrClassListSuccess(filterBase);
                            } else {
                                getView().showMessage(filterBase.getMsg());
                            }
                        }
                    }));
        }
    }

    @Override
    public void getFaceCourseClassList(String mCourseOpenId) {
        if(getView() == null){
            return;
        }
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getFaceCourseClassList(mCourseOpenId, Constant.getUserId())
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanFilterBase>() {
                    @Override
                    public void onNext(BeanFilterBase filterBase) {
                        if(getView() == null){
                            return;
                        }
                        if(filterBase.getCode() == 1){
                            BeanFilterBase.BeanFilterClass mCourse = new BeanFilterBase.BeanFilterClass();
                            mCourse.setClassName("全部班级");
                            // courseClassList is the last list the fragment checks, so this "all"
                            // row appears only when the other lists in the reply are null.
                            filterBase.getCourseClassList().add(0,mCourse);
                            getView().getCourseOrClassListSuccess(filterBase);
                        }else {
                            getView().showMessage(filterBase.getMsg());
                        }
                    }
                }));
    }
}
