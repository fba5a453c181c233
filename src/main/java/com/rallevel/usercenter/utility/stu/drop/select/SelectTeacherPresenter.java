/*
 * Requests the assistant teachers of a course class, filtered by status and search text, through
 * the shared Retrofit client with the RxUtils scheduler and exception transformers. A response
 * with code 1 goes to getAssistTeaListByClassSuccess, and any other code goes to showMessage.
 * Nothing happens if the view has detached in the meantime.
 */
package com.rallevel.usercenter.utility.stu.drop.select;

import com.rallevel.usercenter.http.UserCenterHttpService;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectTeacherPresenter extends BasePresenterImpl<SelectTeacherContract.View> implements SelectTeacherContract.Presenter {


    @Override
    public void getAssistTeaListByClass(String courseOpenId, String openClassId, int status, String searchText) {
        // This runs on every change in the search box, so several requests can be in flight at
        // once. Each answer replaces the list when it arrives.
        RetrofitClient.getInstance().create(UserCenterHttpService.class)
                .getAssistTeaListByClass(courseOpenId, openClassId, status, searchText)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(getView(), new ObserverOnNext<TeacherBean>() {
                    @Override
                    public void onNext(TeacherBean bean) {
                        // The response can arrive after the view is gone; returning here avoids a
                        // call on a null view.
                        if (getView() == null) return;
                        if (bean.getCode() == 1) {
                            getView().getAssistTeaListByClassSuccess(bean);
                        } else {
                            getView().showMessage(bean.getMsg());
                        }
                    }
                }));
    }
}
