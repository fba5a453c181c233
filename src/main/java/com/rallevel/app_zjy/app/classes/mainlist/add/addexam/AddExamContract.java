/*
 * Defines the MVP pair for loading an existing exam into the edit screen: the presenter fetches it
 * by course id and exam id, and the view receives the bean.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddExamContract  {
    interface View extends BaseView{
        void editCourseExamSuccess(EditExamBean editExamBean);
    }
    interface Presenter extends BasePresenter<AddExamContract.View>{
        void editCourseExam(String ykt_course_open_id, String exam_id);
    }
}
