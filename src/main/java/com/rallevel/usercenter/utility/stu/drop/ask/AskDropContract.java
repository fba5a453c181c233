/*
 * Pairs the withdrawal form's view and presenter: the presenter submits a request, and the view is
 * called back on success.
 */
package com.rallevel.usercenter.utility.stu.drop.ask;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class AskDropContract {
    interface View extends BaseView {
        void saveStuQuitClassSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes course and class ids, the reason, one approving teacher id and the ids of the
         * extra teachers.
         */
        void saveStuQuitClass(String coureseOpenId, String openClassId, String reason, String teacherId, String[] oldTeacherId);
    }
}
