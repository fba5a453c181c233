/*
 * Pairs the group list screen with its presenter. The view asks for the groups of one activity for
 * one student, and the presenter answers through getFaceGroupListSuccess or showMessage.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GroupPkContract {

    interface View extends BaseView{

        void getFaceGroupListSuccess(GroupPkBean groupPkBean);

    }

    interface Presenter extends BasePresenter<View>{

        void getFaceGroupList( String activityId, String stuId);

    }

}
