/*
 * Pairs a presenter that fetches an existing homework by course open id and homework id with a
 * view that receives the resulting EditHomeworkBean.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddHomeworkContract {

    interface Presenter extends BasePresenter<View>{
        void editCourseHomework(String courseOpenId,String id);
    }
    interface View extends BaseView{
        void editCourseHomeworkSuccess(EditHomeworkBean bean);
    }
}
