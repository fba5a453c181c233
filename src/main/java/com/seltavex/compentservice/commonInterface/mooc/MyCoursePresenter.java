/*
 * Loads one page of the current user's courses, filtered by a search word, and hands the result to
 * the view. The request is scheduled, mapped for errors and bound to the presenter's lifecycle
 * before BaseObserver delivers the wrapped list. On success, onCourseSuccess is called first. The
 * view is then switched to the no-data page if the list ended up empty.
 */
package com.seltavex.compentservice.commonInterface.mooc;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCoursePresenter  extends BasePresenterImpl<MyCourseContract.View> implements MyCourseContract.Presenter {
    @Override
    public void getMyCourseList(String searchWord,int page) {
        // The user id here comes from Constant, not GlobalVariables as in the other presenters;
        // the fixed arguments 2 and 0 are passed as they are.
        RetrofitClient.getInstance().create(CommonInterface.class).getMyCourseList(2,searchWord, Constant.getUserId(),0, page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BaseBean<List<BeanCourse>>>() {
                    @Override
                    public void onNext(BaseBean<List<BeanCourse>> bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean.getCode() == 1) {
                            // When getAllNoe returns true, the server list is discarded and
                            // replaced by an empty one, which then also triggers the no-data page
                            // below.
                            if (GlobalVariables.getAllNoe()) {
                                bean.setList(new ArrayList<BeanCourse>());
                            }
                            getView().onCourseSuccess(bean);
                            // Runs after onCourseSuccess, so the view first receives the empty or
                            // null list and only then has its page set to noData.
                            if (bean.getList() == null || bean.getList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
