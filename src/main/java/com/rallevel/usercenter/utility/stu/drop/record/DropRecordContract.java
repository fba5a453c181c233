/*
 * Pairs the drop-record screen's view callbacks with its presenter requests: the presenter fetches
 * a page of requests or revokes one, and the view gets the result through the two success methods
 * or through the base view's message display.
 */
package com.rallevel.usercenter.utility.stu.drop.record;

import com.rallevel.usercenter.utility.bean.DropCourseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class DropRecordContract {
    interface View extends BaseView{

        void getStuQuitClassListSuccess(DropCourseBean bean);

        void revokeStuQuitClassSuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuQuitClassList(int page);

        void revokeStuQuitClass(String quitClassId);

        void delStuQuitClass(String id);
    }
}
