/*
 * Declares the group-list MVP pair. The presenter can fetch either unsubmitted groups or read
 * groups for one homework. The view exposes a single success callback taking BeanGroupBase, which
 * GroupInfoListFragment uses to show either list.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class GroupInfoListContract {
    interface Presenter extends BasePresenter<View> {
        void getUnSubmitGroupHKList(String courseOpenId,
                                    String openClassId,
                                    String homeworkId,
                                    String homeworkTermTimeId);

        /**
         * Unlike the unsubmitted request, this one also takes the fragment's status value; the
         * fragment calls it only when that status is not 0.
         */
        void getReadGroupHKList(String courseOpenId,
                                String openClassId,
                                String homeworkId,
                                String homeworkTermTimeId,
                                int status
        );
    }

    interface View extends BaseView {
        void getReadGroupHKListSuccess(BeanGroupBase bean);
    }
}
