/*
 * Pairs the certificate picker's view and presenter: the presenter fetches certificates matching a
 * name filter and returns a successful result through the view callback.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectCertificationContract {
    interface View extends BaseView {
        void getCertificatelistSucess(CertificationCategory data);
    }

    interface Presenter extends BasePresenter<View> {
        void getCertificatelist(String certificateName);
    }
}
