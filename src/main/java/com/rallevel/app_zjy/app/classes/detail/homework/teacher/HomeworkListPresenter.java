/*
 * Fetches one page of a teacher's homework list for a course and gives the result to the view. The
 * request carries the course, page, type, status and sort arguments. It is bound to the view's
 * lifecycle, mapped for errors and switched between threads before it is subscribed. A response
 * with code 1 goes to getHomeworkListSuccess together with its page number; any other code shows
 * the server message.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.teacher;

import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HomeworkListPresenter extends BasePresenterImpl<HomeworkListContract.View>
        implements HomeworkListContract.Presenter{
    @Override
    public void getHomeworkList(String courseOpenId, String courseName, int pageNo, String type, int status,int orderRule) {
        // The page size is fixed at 10 here, and courseName is passed last, unlike its place in
        // this method's parameter order.
        RetrofitClient.getInstance().create(ZjyHttpService.class)
                .getTeaHomeworkList(courseOpenId,10,pageNo,type,status,orderRule,courseName)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<BeanZjyHomeworkBase>() {
                    @Override
                    public void onNext(BeanZjyHomeworkBase beanZjyHomeworkBase) {
                        // The view may have detached before the response arrives, so nothing is
                        // delivered in that case.
                        if (getView() == null){
                            return;
                        }
                       // pageNo is passed back unchanged so the view knows which page this result
                       // fills.
                       if (beanZjyHomeworkBase.getCode() == 1){
                           getView().getHomeworkListSuccess(beanZjyHomeworkBase, pageNo);
                       }else {
                           getView().showMessage(beanZjyHomeworkBase.getMsg());
                       }
                    }
                }));
    }
}
