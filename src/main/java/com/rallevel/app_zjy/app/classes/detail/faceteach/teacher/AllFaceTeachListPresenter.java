/*
 * Loads a teacher's face-teaching activities for a course and class and deletes single activities,
 * reporting each outcome to the contract view. Both requests pass the global user id and go
 * through the same chain: the scheduler transformer, then lifecycle binding to the presenter's
 * lifecycle, then the exception transformer. A BaseObserver wrapping the view receives the result,
 * and onNext returns early once the view is gone. On a successful list load the data can be
 * swapped for an empty list when a global flag is set. On delete, success goes to
 * delFaceTeachSuccess and failure shows only the server message.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import java.util.ArrayList;

public class AllFaceTeachListPresenter extends BasePresenterImpl<AllFaceTeachListContract.View>
    implements AllFaceTeachListContract.Presenter {

  @Override
  public void newGetAllFaceActivityByTea(String courseOpenId, String openClassId, int pageNum) {
    RetrofitClient.getInstance()
        .create(ZjyHttpService.class)
        .newGetAllFaceActivityByTea(GlobalVariables.getUserId(), courseOpenId,openClassId, pageNum)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(
            new BaseObserver(
                getView(),new ObserverOnNext<BeanZjyFaceTeachBase>() {
              @Override
              public void onNext(BeanZjyFaceTeachBase beaBase) {
                // The response can arrive after the view has detached, so every later view call
                // depends on this early return.
                if (getView() == null) return;

                // Code 1 is the only success value. Any other code shows the server message
                // instead and is a failed request, as a network error is.
                if (beaBase.getCode() == 1) {
                  // When GlobalVariables.getAllNoe() is true, a successful response reaches the
                  // view with an empty list instead of the server's activities.
                  if(GlobalVariables.getAllNoe()) {
                  beaBase.setDataList(new ArrayList<>());
                  }
                  getView().newGetFaceActivityListSuccess(beaBase);
                } else {
                  getView().showMessage(beaBase.getMsg());
                  getView().setCurrentPage(PageType.error);
                }
              }
            }));
  }

  @Override
  public void delFaceTeach(String faceId) {
    RetrofitClient.getInstance()
        .create(ZjyHttpService.class)
        .delFaceTeach(faceId, GlobalVariables.getUserId())
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.bindToLifecycle(getLifeCycle()))
        .compose(RxUtils.exceptionTransformer())
        .subscribe(
            new BaseObserver(
                getView(),
                new ObserverOnNext<BeanBase>() {
                  @Override
                  public void onNext(BeanBase beanBase) {
                    if (getView() == null) return;
                    // Unlike the list request, a failed delete shows the message but leaves the
                    // page state unchanged.
                    if (beanBase.getCode() == 1) {
                      getView().delFaceTeachSuccess(beanBase);
                    } else {
                      getView().showMessage(beanBase.getMsg());
                    }
                  }
                }));
  }
}
