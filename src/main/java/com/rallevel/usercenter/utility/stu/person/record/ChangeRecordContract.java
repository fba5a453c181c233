/*
 * Declares the view and presenter pair for the change-record list. The presenter fetches a page of
 * records or revokes one by id, and reports back through the view's two success callbacks.
 */
package com.rallevel.usercenter.utility.stu.person.record;

import com.rallevel.usercenter.utility.bean.PersonEditBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class ChangeRecordContract {
    interface View extends BaseView{
        void getStuEditInfoListSuccess(PersonEditBean data);
        void revokeStuEditInfoSuccess(BeanBase data);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuEditInfoList(int pageIndex);
        void revokeStuEditInfo(String sid);
    }
}
