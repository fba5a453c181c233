/*
 * Pairs an MVP view with its presenter. Each presenter call ends on the matching view callback:
 * joinClassSuccess, addStuToClassFromIcveSuccess or getMqttData on success, and onError when the
 * platform refuses a join.
 */
package com.rallevel.screencenter.app.scan;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A scanned code joins a class (by invite code or open class id) or asks the platform for the
 * MQTT data of a half-screen cast.
 */
public interface NewScanContract {

    interface View extends BaseView {

        /**
         * Called with the platform's answer once joinClass or delCode has joined.
         */
        void joinClassSuccess(BeanBase result);

        /**
         * Called with the platform's answer to addStuToClassFromIcve.
         */
        void addStuToClassFromIcveSuccess(BeanBase result);

        /**
         * The platform refused to join; errMsg is its message.
         */
        void onError(String errMsg);

        /**
         * Delivers the cast data asked for with getMqttData(String).
         */
        void getMqttData(MqttEntity entity);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Joins by openCode when it is given, else by inviteCode.
         */
        void joinClass(String inviteCode, String openCode);

        /**
         * Takes the text of a join-class code apart and joins the way the user's account allows.
         */
        void delCode(String msg);

        /**
         * Adds the current student to the class with this id.
         */
        void addStuToClassFromIcve(String classId);

        /**
         * qrCode is the scanned text, sent as it is.
         */
        void getMqttData(String qrCode);
    }
}
