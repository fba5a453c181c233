/*
 * Loads the student list by building the web service through RetrofitClient. It adds the user id
 * from GlobalVariables and sends the sort flag as an int. The response passes through RxUtils'
 * scheduler and exception transformers. It then goes to the view as either a success callback or a
 * message.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

import com.rallevel.webcenter.http.WebHttpService;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class HwDataDetailPresenter extends BasePresenterImpl<IHwDataDetailContract.View> implements IHwDataDetailContract.Presenter {

    @Override
    public void getHkUnpaidStuList(String courseOpenId, String openClassId,String homeWorkId, String sortColume, boolean sort) {
        // The boolean becomes a number for the request: true sends 1 and false sends 0.
        RetrofitClient.getInstance().create(WebHttpService.class)
                .getHkUnpaidStuList(courseOpenId,openClassId,homeWorkId, GlobalVariables.getUserId(),sortColume,sort?1:0)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<HwDataDetail>(getView(),hwDataDetail -> {
            // The view may have detached while the request was running; in that case the response
            // is dropped.
            if (getView() == null) return;
            // Only code 1 counts as success. Any other code shows the server's msg as a toast
            // through showMessage.
            if (hwDataDetail.getCode() == 1) {
                getView().getHkUnpaidStuListSuccess(hwDataDetail);
            } else {
                getView().showMessage(hwDataDetail.getMsg());
            }
        }));
    }
}
