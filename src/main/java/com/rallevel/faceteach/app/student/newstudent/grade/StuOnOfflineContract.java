/*
 * Declares the contract for a student's grade-detail screen: the presenter fetches one student's
 * online and offline score statistics, and the view gets each response through its own success
 * callback.
 */
package com.rallevel.faceteach.app.student.newstudent.grade;

import com.rallevel.faceteach.app.teacher.grade.onoffline.OfflineBean;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnlineBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuOnOfflineContract {

    interface View extends BaseView {
        void getOnlineSuccess(OnlineBean bean);

        void getOfflineSuccess(OfflineBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuScoreDetailStatisticsOnline(String courseOpenId, String classId, String stuId, int status);

        void getStuScoreDetailStatisticsOffline(String courseOpenId, String classId, String stuId, int status);

    }


}
