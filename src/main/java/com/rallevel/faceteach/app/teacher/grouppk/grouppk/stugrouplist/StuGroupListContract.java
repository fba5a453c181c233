/*
 * Defines the calls between the student group list screen and its presenter. The view receives the
 * loaded student list and one no-argument callback per successful change. The presenter loads,
 * adds, randomly assigns, deletes and imports class groups.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuGroupListContract {

    interface View extends BaseView {

        void getFaceGroupStuListSuccess(GroupStuBean bean);

        void addFaceGroupStuSuccess();
        void randomAddGroupStuSuccess();
        void delFaceGroupStuSuccess();
        void quoteClassGroupForStuSuccess();

    }

    interface Presenter extends BasePresenter<StuGroupListContract.View> {

        void getFaceGroupStuList(String pkId,String groupId);
        /**
         * studentDetailList is a JSON array string, built from the checked rows in
         * StuGroupListFragment.addGroupMember.
         */
        void addFaceGroupStu(String pkId, String groupId, String studentDetailList);
        void randomAddGroupStu(String pkId);
        /**
         * StuGroupListFragment passes its groupId as id and the row's getId() value, not
         * getStuId(), as stuId.
         */
        void delFaceGroupStu(String id,String stuId);
        void quoteClassGroupForStu(String pkId);

    }

}
