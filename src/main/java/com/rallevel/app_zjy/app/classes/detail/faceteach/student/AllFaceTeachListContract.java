/*
 * Pairs a view that receives one page of a student's face-teach list, as an untyped object the
 * view must cast, with a presenter that requests a page by course, class and page number.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AllFaceTeachListContract {
    interface View extends BaseView {
         void getFaceTeachListSuccess(Object obj);
    }
    interface  Presenter extends BasePresenter<AllFaceTeachListContract.View>{
        void getAllFaceTeachListByStu(String mCourseOpenId, String mOpenClassId, int currentPage);

    }
}
