/*
 * Defines the presenter calls the group PK detail screen makes and the view callbacks the
 * presenter reports back to. Every view callback except addFaceGroupFailed and delFaceGroupFailed
 * leads the activity to reload the group list.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk;

import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GroupPkDetailContract {
    interface Presenter extends BasePresenter<View>{
        void getFaceGroupList(String PKId);
        /**
         * The third argument receives the integer star score from the activity's rating callback.
         */
        void saveGroupScore(String pkId, String id, int state);
        void resetGroupScore(String pkId);
        void changePKState(String pkId);
        void addFaceGroup(String pkId);
        /**
         * Takes a group id, not the PK id; the activity passes the last group's id.
         */
        void delFaceGroup(String id);
    }
    interface View extends BaseView{
        void getFaceGroupListSuccess(GroupPkBean bean);
        void saveGroupScoreSuccess(String message);
        void resetGroupScoreSuccess(String message);
        void changePKStateSuccess(String message);
        void addFaceGroupSuccess(String message);
        void addFaceGroupFailed(String message);
        void delFaceGroupSuccess(String message);
        void delFaceGroupFailed(String message);

    }
}
