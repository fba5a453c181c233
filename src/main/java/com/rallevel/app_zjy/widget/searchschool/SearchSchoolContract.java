/*
 * Declares the presenter and view sides of school loading: the presenter fetches the full list or
 * searches by key, and the view gets matching callbacks.
 */
package com.rallevel.app_zjy.widget.searchschool;

import android.content.Context;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SearchSchoolContract {
    interface IPresenter extends BasePresenter<IView>{
        void getSchoolList(Context context);

        void getSchoolOrCompany(String key);
    }

    interface IView extends BaseView{
        void getSchoolListSuccess();

        void getSchoolOrCompanySuccess(SearchSchoolBean bean);
    }
}
