/*
 * Requests one page of all courses for the current user, filtered by a search name and a finished
 * state, and hands the answer to the view. The call passes through the shared scheduler, exception
 * and lifecycle transformers before BaseObserver delivers the parsed BeanCourseBase to onNext.
 */
package com.rallevel.app_mooc.app.main.allcourse;

import com.rallevel.app_mooc.app.main.mycourse.BeanCourseBase;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class AllCoursePresenter extends BasePresenterImpl<AllCourseContract.View> implements AllCourseContract.Presenter {
    @Override
    public void getMoocCourseList(int page, String searchName, int isFinished) {
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getMoocCourseList(2,Constant.getUserId(),page,searchName,isFinished)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(), new ObserverOnNext<BeanCourseBase>() {
                    @Override
                    public void onNext(BeanCourseBase data) {
                        if (getView()==null)return;
                        // Code 1 means success. Any other code shows the server message and leaves
                        // the list as it is.
                        if (data.getCode()==1){
                            // When GlobalVariables.getAllNoe() is true, the list is swapped for an
                            // empty one and reaches the view as an empty page.
                            if (GlobalVariables.getAllNoe()){
                                data.setList(new ArrayList<>());
                            }
                            getView().getMoocCourseListSuccess(data, page);
                            // Runs after the list is handed over, so an empty page 1 first clears
                            // the list, and any empty page then ends load-more.
                            if (data.getList()==null||data.getList().size()==0){
                                getView().setCurrentPage(PageType.noData);
                            }
                        }else {
                            getView().showMessage(data.getMsg());
                        }
                    }

                }));
    }
}
