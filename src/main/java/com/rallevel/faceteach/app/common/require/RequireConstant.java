/*
 * Defines the require screen's contract: the presenter loads requirement data and saves a
 * student's score, and the view receives the requirement info or the save message.
 */
package com.rallevel.faceteach.app.common.require;

import com.seltavex.libraryframework.mvp.BaseView;

public interface RequireConstant {
    interface IView extends BaseView {
        void getRequireDataSuccess(RequireBean.RequireInfoBean bean);
        void saveScoreSuccess(String msg);
    }

    interface IPresenter{
        void getRequireData(String requiredId, String courseId, String courseClass, String studentId);
        void saveRequireStuScore(String studentId, String requireId, String score, String action);
    }
}
