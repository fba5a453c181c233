/*
 * Loads the micro lesson list for the user stored in GlobalVariables and deletes micro lessons
 * through CommonInterface, passing results to InternetContract.View. Both calls go through the
 * RxUtils scheduler and exception transformers and a BaseObserver, and ignore replies that arrive
 * after the view is gone. A code of 1 means success; any other code shows the server's message.
 */
package com.seltavex.compentservice.commonInterface.internetmicrol;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class InternetPresenter extends BasePresenterImpl<InternetContract.View> implements InternetContract.Presenter {


    @Override
    public void getTeaMicroLessonList(int page) {
        // The user id is read from GlobalVariables each time this runs, so it must be set before a
        // page is requested. The page number is passed through unchanged.
        RetrofitClient.getInstance().create(CommonInterface.class).getTeaMicroLessonList(GlobalVariables.getUserId(),page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<InternetMicrolBean>() {
                    @Override
                    public void onNext(InternetMicrolBean bean) {
                        if (InternetPresenter.this.getView()!=null){
                            if (bean.getCode()==1){
                                InternetPresenter.this.getView().getTeaMicroLessonListSuccess(bean);
                            }else {
                                // A refused page is a failed request, as a network error is.
                                InternetPresenter.this.getView().showMessage(bean.getMsg());
                                InternetPresenter.this.getView().setCurrentPage(PageType.error);
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteMicroLesson(String docId) {
        RetrofitClient.getInstance().create(CommonInterface.class).deleteMicroLesson(docId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase bean) {
                        if (InternetPresenter.this.getView()!=null){
                            if (bean.getCode()==1){
                                // On success the view gets the server's message, not the deleted
                                // docId, so the view must keep track of which item it asked to
                                // remove.
                                InternetPresenter.this.getView().deleteMicroLessonSuccess(bean.getMsg());
                            }else {
                                // A failed delete only shows the message and leaves the page state
                                // as it is, unlike a failed list load.
                                InternetPresenter.this.getView().showMessage(bean.getMsg());
                            }
                        }
                    }
                }));
    }

}
