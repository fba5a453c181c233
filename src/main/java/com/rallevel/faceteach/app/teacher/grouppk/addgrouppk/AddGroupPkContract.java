/*
 * The presenter sends a group PK as a JSON string along with a group count and a quick-grouping
 * flag, and the view receives the new PK's id on success.
 */
package com.rallevel.faceteach.app.teacher.grouppk.addgrouppk;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddGroupPkContract {
    interface Presenter extends BasePresenter<View>{
        void addGroupPKAndGroup(String jsonModel, int groupCount, int isAddGroupStu);
    }

    interface View extends BaseView{
        void addGroupPKAndGroupSuccess(String Id);
    }
}
