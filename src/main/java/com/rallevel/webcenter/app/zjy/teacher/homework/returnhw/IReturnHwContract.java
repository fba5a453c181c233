/*
 * Defines how returning homework is split between view and presenter: the presenter can reject one
 * student's submission or a whole group's, and both report success through the single
 * rejectHomeworkSuccess callback.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.returnhw;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.GroupRejectBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IReturnHwContract {

    interface View extends BaseView{

        void rejectHomeworkSuccess(BeanBase beanBase);

    }

    interface Presenter extends BasePresenter<View>{

        void rejectHomework(String stuHkId,String reason);

        void rejectGroupHomeWork(GroupRejectBean groupRejectBean, String reason);
    }


}
