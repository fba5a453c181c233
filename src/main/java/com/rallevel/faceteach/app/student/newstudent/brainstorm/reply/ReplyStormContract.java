/*
 * Defines the two sides of the brainstorm reply screen. The presenter loads a storm by id and
 * saves a student's reply. The view gets the loaded data, or the save result as a message string.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.reply;

import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ReplyStormContract {
    interface IView extends BaseView {
        void getStormInfoSuccess(BranStormResultBean bean);

        void saveStormSuccess(String msg);

        void saveStormFail(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getStormInfo(String stormId);

        void saveStuBrainStorm(String activityId, String brainStormingId, String trimJson, String courseOpenId, String openClassId, String content);
    }
}
