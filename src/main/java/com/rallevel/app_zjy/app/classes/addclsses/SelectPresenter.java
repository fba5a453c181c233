/*
 * Asks the server for one page of a school's teachers and hands a successful answer to the view,
 * along with the page number it asked for. The request runs through the shared scheduler, error
 * and lifecycle transformers, and a `BaseObserver` that is built with the view. Any answer whose
 * code is not 1 is shown as a message instead.
 */
package com.rallevel.app_zjy.app.classes.addclsses;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectPresenter extends BasePresenterImpl<SelectTeaContract.IView> implements SelectTeaContract.IPresenter {
    @Override
    public void getSchoolTeacherList(String schoolId, int pageIndex, String filterContent) {
        // With no attached view there is nobody to report to, so no request is made.
        if (getView() == null){
            return;
        }
        // A new service proxy is created on every call, from the shared `RetrofitClient` instance.
        ZjyHttpService apiService = RetrofitClient.getInstance().create(ZjyHttpService.class);
        apiService.getSchoolTeacherList(schoolId,pageIndex,filterContent)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .subscribe(new BaseObserver<BeanTeacherBase>(getView(), new ObserverOnNext<BeanTeacherBase>() {
                    @Override
                    public void onNext(BeanTeacherBase beanTeacherBase) {
                        // The answer can arrive after the view has detached, so the view is
                        // checked again before it is used.
                        if (getView() == null){
                            return;
                        }
                        // Only code 1 counts as success. Any other code shows the whole bean's
                        // `toString()` rather than a single field.
                        if (beanTeacherBase.getCode() == 1){
                            getView().getTeacherListSuccess(beanTeacherBase, pageIndex);
                        }else{
                            getView().showMessage(beanTeacherBase.toString());
                        }
                    }
                }));
    }
}
