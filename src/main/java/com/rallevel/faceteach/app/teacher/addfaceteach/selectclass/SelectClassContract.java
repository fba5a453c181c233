/*
 * Declares how the class picker and its presenter talk: the presenter is asked for the classes of
 * a user's course offering, and the view is handed either the parsed bean or a message.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectClassContract {
    interface View extends BaseView{

        void getFaceCourseClassListSuccess(SelectClassBean data);

        void getFaceCourseClassListFailure(String msg);
    }

    interface Presenter extends  BasePresenter<SelectClassContract.View>{
        void getFaceCourseClassList(String userId,String courseOpenId);
    }
}
