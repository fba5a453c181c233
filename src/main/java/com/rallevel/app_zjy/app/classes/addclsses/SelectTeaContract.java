package com.rallevel.app_zjy.app.classes.addclsses;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The teacher picker: the presenter loads one page of a school's teachers, filtered by name, and
 * the view receives the page.
 */
public interface SelectTeaContract {

    interface IView extends BaseView {

        void getTeacherListSuccess(BeanTeacherBase beanTeacherBase, int pageIndex);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getSchoolTeacherList(String schoolId, int pageIndex, String filterContent);
    }
}
