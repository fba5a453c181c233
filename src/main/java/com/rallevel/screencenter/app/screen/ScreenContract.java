/*
 * Pairs the view and presenter of the face-teach screen under the MVP base types. The presenter
 * fetches the list, deletes by id and reads MQTT data for a topic. The view receives each result
 * through the callback of the same purpose.
 */
package com.rallevel.screencenter.app.screen;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ScreenContract {

    interface IView extends BaseView {
        void getFaceTeachListSuccess(BeanZjyFaceTeachBase beanZjyFaceTeachBase);

        void delFaceTeachSuccess(BeanBase beanBase);

        void getMqttData(MqttEntity mqttEntity);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getFaceTeach();

        void delFaceTeach(String id);

        void getMqttData(String topic);

        void saveThrowingLogs(int type, int projectType, String topic);
    }
}
