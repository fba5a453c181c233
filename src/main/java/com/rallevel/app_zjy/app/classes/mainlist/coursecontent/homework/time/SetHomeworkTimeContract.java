/*
 * MVP contract for the homework time screen. Each presenter request has a matching success
 * callback on the view: the term list, the class list for a course and homework, and the save.
 * Each callback receives the parsed result or message.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SetHomeworkTimeContract {
    interface View extends BaseView {

        //获取教师教秘学期列表成功
        void getTermsListSuccess(SetTimeBean setTimeBean);

        //获取班级设置列表
        void getOpenClassListHwTimeSuccess(ClassListHwTimeBean openClassBean);


        //保存成功
        void saveHkTimeByOpenClassSuccess(String msg);
    }

    /**
     * The fragment passes saveList as a JSON object string of the form fields. isEvaluation is
     * sent separately, as 1 or 0.
     */
    interface Presenter extends BasePresenter<SetHomeworkTimeContract.View> {

        //获取教师学期列表
        void getTermsList();

        //get班级列表
        void getOpenClassListHwTime(String courseOpenId, String homeworkId);



        //保存时间设置
        void saveHkTimeByOpenClass(String saveList, int isEvaluation);

    }
}
