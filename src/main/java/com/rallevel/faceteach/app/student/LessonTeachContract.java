/*
 * Pairs each presenter request with the view callback that receives its result:
 * getStuFaceActivityList with StuFaceActivityListSuccess, isJoinActivities with
 * isJoinActivitiesResult, and isCanAnswer with isCanAnswerSuccess, which also gets back the
 * questionType it was asked with. getCellInfoByCellIdSuccess has no request here;
 * LessonTeachPresenter's extra IsStudyCellPower method feeds it.
 */
package com.rallevel.faceteach.app.student;

import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.rallevel.faceteach.bean.IsAttend;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface LessonTeachContract {
    interface View extends BaseView {
        void StuFaceActivityListSuccess(BeanStuClassActivityBase base);
        void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase base);
        void isJoinActivitiesResult(IsAttend base);
        void isCanAnswerSuccess(BeanBase base, int questionType);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuFaceActivityList(String activityId, int classState, String openClassId);
        void isJoinActivities(String activityId,String openClassId,String typeId,int type);
        void isCanAnswer(String courseOpenId,String openClassId,int questionType,String hkOrExamId);
    }
}
