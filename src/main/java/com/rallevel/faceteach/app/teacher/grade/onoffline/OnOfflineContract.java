/*
 * Defines the two-step score-detail exchange: the presenter fetches online and then offline
 * statistics for a course, class and student, and the view has one success callback for each bean.
 * OnOfflineFragment passes type 1 for the online call and 2 for the offline call.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface OnOfflineContract {
    interface View extends BaseView {

        void getStuScoreDetailStatisticsOnlineSuccess(OnlineBean bean);

        void getStuScoreDetailStatisticsOfflineSuccess(OfflineBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuScoreDetailStatisticsOnline(String courseOpenId, String openClassId, String stuId, int type);
        void getStuScoreDetailStatisticsOffline(String courseOpenId, String openClassId, String stuId, int type);
    }
}
