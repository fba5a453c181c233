/*
 * Defines the two roles for submitting an exam camera video. The presenter takes the course,
 * class, exam, term-time, document URL, source type, random code and MAC address strings, and when
 * the server accepts them it reports back through the view's single success callback.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CameraRecordContract {

    interface View extends BaseView {
        void savaExamStuVideoSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * 提交摄像头视频
         * @param courseOpenId
         * @param openClassId
         * @param examId
         * @param examTermTimeId
         * @param examDocUrl
         * @param sourceType
         * @param randomCode
         * @param macAddress
         */
        void saveExamStuVideo_new(String courseOpenId,
                                  String openClassId,
                                  String examId,
                                  String examTermTimeId,
                                  String examDocUrl,
                                  String sourceType,
                                  String randomCode,
                                  String macAddress);
    }

}
