/*
 * Links the teacher course list view and presenter. The presenter loads courses by a
 * created-or-joined flag and deletes an opened course, and the view receives either the list or
 * the deletion result.
 */
package com.rallevel.app_zjy.app.main.teacher.couse;

import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

public interface TeaCourseContract {
    interface View extends BaseView {
        void getCourseListSuccess(List<BeanZjyCourseBase.BeanZjyCourse> list);

        void deleteOpenCourseSucess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseList(int myCreated);

        void deleteOpenCourse(String userId, String courseOpenId, int source);
    }
}
