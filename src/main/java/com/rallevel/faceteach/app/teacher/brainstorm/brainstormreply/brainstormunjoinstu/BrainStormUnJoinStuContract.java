/*
 * Declares the view and presenter pair that lists the students who have not joined a brainstorm.
 * Results arrive page by page in getUnJoinStuListSuccess.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormUnJoinStuBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for the students who did not join a brainstorm.
 */
public interface BrainStormUnJoinStuContract {

    interface View extends BaseView {

        void getUnJoinStuListSuccess(BeanBrainStormUnJoinStuBase beanBrainStormUnJoinStuBase);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * pageIndex picks which page of students to load. Each page comes back as its own result.
         */
        void getUnJoinStuList(String brainStormId, int pageIndex);
    }
}
