/*
 * Declares the two sides of the marking screen: each presenter request has a matching view
 * callback that receives its successful answer. The course list and the class list feed the
 * filters, and their ids are then passed to the homework and exam requests.
 */
package com.rallevel.app_zjy.app.main.teacher.review.exam;

import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRExamBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRHomeworkBase;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

/**
 * Homework and exams waiting to be marked, with the teacher's courses and classes as filters.
 */
public interface ReviewExamContract {

    interface IView extends BaseView {

        void getCheckHomeworkListSuccess(BeanRHomeworkBase result);

        void getCheckExamListSuccess(BeanRExamBase result);

        void getMyCourseListSuccess(List<BeanZjyCourseBase.BeanZjyCourse> result);

        void getMyClassListSuccess(List<BeanZjyClassBase.BeanZjyClass> result);
    }

    interface IPresenter extends BasePresenter<IView> {

        /**
         * The last two arguments are the paging cursor of the previous answer, null for the first
         * page.
         */
        void getCheckHomeworkList(String courseOpenId, String openClassId, String dateCreated, String hkTimeIds);

        void getCheckExamList(String courseOpenId, String openClassId, String dateCreated, String examTimeIds);

        /**
         * Classes are looked up within one course, so a course must be chosen before its class
         * list can be requested.
         */
        void getMyClassList(String courseOpenId);

        void getMyCourseList();
    }
}
