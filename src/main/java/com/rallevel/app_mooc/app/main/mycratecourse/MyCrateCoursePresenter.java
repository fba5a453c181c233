/*
 * Fetches one page of the user's courses and hands it to the view. The request takes the fixed
 * first argument 2, the current user id, the status index and the page number. It then passes
 * through the RxUtils transformers and is subscribed with a BaseObserver tied to the view.
 * Response code 1 counts as success and reaches getMySetCourseListSuccess; any other code is shown
 * as a message.
 */
package com.rallevel.app_mooc.app.main.mycratecourse;

import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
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

public class MyCrateCoursePresenter extends BasePresenterImpl<MyCrateCourseContract.View> implements MyCrateCourseContract.Presenter {

    @Override
    public void getMySetCourseList(int courseStstus, int currentPage) {
        RetrofitClient.getInstance().create(MoocHttpService.class)
                .getMySetCourseList(2, Constant.getUserId(),courseStstus,currentPage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<>(getView(),new ObserverOnNext<BaseBean<List<BeanCourse>>>() {
                    @Override
                    public void onNext(BaseBean<List<BeanCourse>> baseBean) {
                        // The response can arrive after the view has gone, and then nothing is
                        // delivered.
                        if (getView() == null) {
                            return;
                        }
                        if (baseBean.getCode() == 1) {
                            // When GlobalVariables.getAllNoe() is true, the server's list is
                            // swapped for an empty one, so the view gets no rows.
                            if(GlobalVariables.getAllNoe()){
                                baseBean.setList(new ArrayList<>());
                            }
                            getView().getMySetCourseListSuccess(baseBean);
                            // The view receives the page before noData, so an empty first page
                            // first clears the adapter and then ends load-more.
                            if (baseBean.getList() == null || baseBean.getList().size() == 0) {
                                getView().setCurrentPage(PageType.noData);
                            }
                        } else {
                            // A null msg becomes the text "null" through the concatenation.
                            getView().showMessage(baseBean.getMsg() + "");
                        }
                    }
                }));
    }
}
