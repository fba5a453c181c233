/*
 * Pairs the barrage view and presenter: sendBarrage posts a JSON message and getStuBarrageList
 * loads a user's messages, each answered through its own success callback.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BarrageContract {
    interface View extends BaseView {
        void sendBarrageSuccess(String message);

        void getStuBarrageListSuccess(BarrageListBean beanStuBarrage);
    }

    interface Presenter extends BasePresenter<View> {
        void sendBarrage(String json);

        void getStuBarrageList(String userId);
    }
}
