/*
 * Declares the presenter and view pair for the add-activity page. The presenter either saves or
 * publishes an activity with a state, or adds a requirement record, and it reports success back
 * through the view's saveSuccess.
 */
package com.rallevel.faceteach.app.teacher.add_active;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddFaceActivityContract {
    interface View extends BaseView {

        void saveSuccess(BeanBase bean);

    }
    interface Presenter extends BasePresenter<View> {

        void saveActivity(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach,int state);//state:1保存,2发布

        void addFaceTeachRequire(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach);
    }
}
