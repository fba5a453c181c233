/*
 * Links the exam screen to its presenter. getHeadInfo ends in signedIn when the session is valid,
 * and otherwise in showMessage. saveCamera ends in saveCameraSuccess or showMessage.
 */
package com.rallevel.app_ggk.app.e_exam.doexam;

import com.rallevel.app_ggk.app.e_exam.doexam.bean.HeadInfoBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The e-exam site: checking its session (signing in when there is none) and saving the camera
 * snapshots taken during an exam.
 */
public interface EExamContract {
    interface View extends BaseView {
        /**
         * The session is valid, now or after signing in again.
         */
        void signedIn(HeadInfoBean headInfo);

        /**
         * A snapshot was saved for the exam.
         */
        void saveCameraSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * May sign in once before answering. Any failure is reported through showMessage from
         * BaseView rather than signedIn.
         */
        void getHeadInfo();

        /**
         * random marks a snapshot taken at a random moment rather than on the page's request.
         */
        void saveCamera(String workExamStuId, String workExamId, String browser, String url, boolean random);
    }
}
