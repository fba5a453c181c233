/*
 * Pairs each teacher-space presenter request with an IView success callback: course data, the
 * face-teaching activity list, pending-review counts, and deleting a face-teach entry. Failures
 * reach the view through showMessage, not through these callbacks.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ZjyTeacherContract {

    interface IView extends BaseView {
        void getCourseDataSuccess(BeanZjyCourseBase resultBean);

        void newGetFaceActivityListSuccess(BeanZjyFaceTeachBase base);

        /**
         * Three counts awaiting review: homework, exams, and students, in that order.
         */
        void getMarkActivityCountSuccess(int checkHomeworkCount,int checkExamCount,int checkStuCount);

        void delFaceTeachSuccess(BeanBase beanBase);
    }

    interface IPresenter extends BasePresenter<ZjyTeacherContract.IView> {

        void getCourseData();

        void newGetFaceActivityList();

        void getMarkActivityCount();
        /**
         * Takes the id of the face-teach entry to remove; the result arrives in
         * delFaceTeachSuccess.
         */
        void delFaceTeach(String videoId);
    }
}
