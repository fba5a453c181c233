/*
 * Fetches the certificate list for a name filter from the HTTP service and sends the answer to the
 * attached view. The request is tied to the presenter's lifecycle and passes through the shared
 * error and scheduling transformers before a BaseObserver receives it.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification;

import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class SelectCertificationPresenter extends BasePresenterImpl<SelectCertificationContract.View>
        implements SelectCertificationContract.Presenter {
    @Override
    public void getCertificatelist(String certificateName) {
        // With no view attached there is nowhere to deliver a result, so no request is sent.
        if (getView() == null) return;
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getCertificatelist(certificateName)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CertificationCategory>(getView(), new ObserverOnNext<CertificationCategory>() {
                    @Override
                    public void onNext(CertificationCategory data) {

                        // The view may have detached while the request was in flight, so it is
                        // checked again.
                        if (getView() == null) return;
                        // A code of 1 marks success. Any other code shows the server's message in
                        // place of the list.
                        if (data.getCode() == 1) {
                            getView().getCertificatelistSucess(data);
                        } else {
                            getView().showMessage(data.getMsg());
                        }

                    }
                }));
    }
}
