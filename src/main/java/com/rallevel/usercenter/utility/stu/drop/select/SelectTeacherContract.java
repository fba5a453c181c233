/*
 * Links the teacher-picker screen to its presenter through one request: the teachers of a course
 * class, filtered by status and search text. The answer comes back through
 * getAssistTeaListByClassSuccess or the base view's message.
 */
package com.rallevel.usercenter.utility.stu.drop.select;

import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class SelectTeacherContract {
    interface View extends BaseView{

        void getAssistTeaListByClassSuccess(TeacherBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getAssistTeaListByClass(String courseOpenId, String openClassId, int status, String searchText);
    }
}
