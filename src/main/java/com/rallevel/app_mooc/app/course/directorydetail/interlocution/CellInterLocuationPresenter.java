/*
 * Loads one page of entries for a course cell and deletes a comment, passing each response to the
 * bound view. Both requests use the same chain: lifecycle binding, exception and scheduler
 * transformers, then a BaseObserver whose handler treats code 1 as success and otherwise shows the
 * server message.
 */
package com.rallevel.app_mooc.app.course.directorydetail.interlocution;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledInterLocutionBase;
import com.rallevel.app_mooc.http.MoocHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class CellInterLocuationPresenter extends BasePresenterImpl<CellInterLocutionContract.View> implements CellInterLocutionContract.Presenter{

    @Override
    public void getCellInterLocutionData(String courseOpenId, String cellId, int pageIndex) {
        // No request is made without an attached view, since the result handling needs it.
        if(null==getView()){
            return;
        }
        // The leading numeric arguments and the user id are fixed; only course, cell and page
        // number vary per call.
        RetrofitClient.getInstance().create(MoocHttpService.class).getCellInterLocutionData(
                2, Constant.getUserId(),courseOpenId,cellId,1,pageIndex)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(),new ObserverOnNext<BeanCelledInterLocutionBase>(){

                    @Override
                    public void onNext(BeanCelledInterLocutionBase result) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before use.
                        if(null==getView()){
                            return;
                        }
                        if(result.getCode()==1){
                            // An empty or missing list still reaches
                            // getCellInterLocutionDataSuccess after noData is set, so paging is
                            // ended and the adapter receives that list.
                            if((null==result.getList())||(result.getList().size()<=0)){
                                getView().setCurrentPage(PageType.noData);
                            }
                            getView().getCellInterLocutionDataSuccess(result);
                        }else{
                            getView().showMessage(result.getMsg());
                            // A failed load shows the message and sets the error state, which in
                            // the fragment only stops the refresh spinner.
                            getView().setCurrentPage(PageType.error);
                        }
                    }
                }));
    }

    @Override
    public void deleteComment(int dType, String id) {
        if(null==getView()){
            return;
        }
        RetrofitClient.getInstance().create(MoocHttpService.class).deleteComment(
                2,Constant.getUserId(),dType,id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<>(getView(),new ObserverOnNext<BeanBase>(){

                    @Override
                    public void onNext(BeanBase result) {
                        if(null==getView()){
                            return;
                        }
                        if(result.getCode()==1){
                            getView().deleteCommentSuccess(result);
                        }else{
                            // A failed delete only shows the message; the list reloads solely
                            // through deleteCommentSuccess.
                            getView().showMessage(result.getMsg());
                        }
                    }
                }));
    }
}
