/*
 * Pairs the view callbacks for the session list screen with the three requests its presenter
 * makes, each request having one matching success callback.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu.tyic;

import com.rallevel.app_zjy.bean.TyicBean;
import com.rallevel.app_zjy.bean.TyicClassInfoBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class TxTyicContract {

    interface View extends BaseView {
        void getStuClassTeachSuccess(TyicBean bean);
        void getStuAttendClassInfoSuccess(TyicClassInfoBean bean);
        void getClassTeachBackSuccess(BeanBase bean);
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * st and et bound the date range; the activity passes the same day for both.
         */
        void getStuClassTeach(String st,String et,String courseOpenId,int pageIndex);
        void getStuAttendClassInfo(String classroomCode, String classTopicCode);
        void getClassTeachBack(String classTopicCode);
    }
}
