/*
 * Defines the MVP pair for the brainstorm result screen: the presenter loads a brainstorm's result
 * by id, and the view receives the parsed result bean.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.result;

import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BrainstormResultContract {

    interface View extends BaseView{
        void getBrainStormStuInfoSuccess(BranStormResultBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getBrainStormStuInfo(String brainStormId);
    }
}
