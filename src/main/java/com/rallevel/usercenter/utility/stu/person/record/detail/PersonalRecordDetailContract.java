/*
 * Declares the contract shared by both detail screens: the presenter loads one change record by
 * id, and the view receives it in getEditInfoDetailSuccess.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class PersonalRecordDetailContract {
    interface View extends BaseView {
       void getEditInfoDetailSuccess(PersonEditDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getEditInfoDetail(String sid);
    }
}
