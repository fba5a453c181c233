/*
 * One request, keyed by openClassId, faceTeachId and requireId, returns both student lists
 * together in a single view callback.
 */
package com.rallevel.faceteach.app.common.require.detail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

/**
 * Contract for the lists of students who have and have not viewed a requirement.
 */
public interface RequireStuContract {

    interface IView extends BaseView {

        /**
         * Viewed students come first, students who have not viewed come second.
         */
        void getRequireStuInfoSuccess(List<StudentBean> stuCheckList, List<StudentBean> stuUnCheckList);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getRequireStuInfo(String openClassId, String faceTeachId, String requireId);
    }
}
