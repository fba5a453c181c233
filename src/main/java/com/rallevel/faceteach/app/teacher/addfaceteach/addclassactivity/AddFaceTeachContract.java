/*
 * Pairs the add-session screen with its presenter: the presenter loads a teacher's courses and
 * posts a new session body, then reports success back through the two View callbacks.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddFaceTeachContract {

    interface View  extends BaseView {
        //新建课堂教学
        void getFaceCourseListSuccess(AddFaceTeachBean result);
        void addFaceTeachSuccess(BeanBase result);
    }

    interface Presenter extends BasePresenter<View> {
        //新建课堂教学
        void getFaceCourseList(String teacherId);
        void addFaceTeach(String body);

    }
}
