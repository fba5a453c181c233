/*
 * Declares the calls between the group-member screen and its presenter. The presenter loads a
 * group's students and adds or removes the current student, and the view receives each successful
 * result.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GroupMemberContract {
    interface View extends BaseView{

        void getFaceGroupStuListSuccess(GroupStuBean groupStuBean);

        void delFaceGroupStuSuccess(String msg);

        void addFaceGroupStuSuccess(String msg);

    }

    interface Presenter extends BasePresenter<View>{

        void getFaceGroupStuList(String OpenClassId, String Id);

        void delFaceGroupStu(String id ,String id2);

        /**
         * isJoinGroup is the caller's current membership flag, forwarded unchanged to the service.
         */
        void addFaceGroupStu(String id, String id2, String stuList, int isJoinGroup);
    }
}
