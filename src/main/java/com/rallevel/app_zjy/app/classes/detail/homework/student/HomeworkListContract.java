/*
 * Declares the student homework list's view callback and the presenter request it answers, which
 * takes the course ids, the page, a title filter, and type and state codes.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.student;

import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface HomeworkListContract {
    interface View extends BaseView {
        void getHomeworkListSuccess(BeanStuListHomeworkBase data, int pageIndex);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * hwType and state take the numeric codes held in the fragment's pop lists, where 0 means
         * all.
         */
        void getHomeworkList(
                String courseOpenId,
                String openClassId,
                int pageIndex,
                String title,
                int hwType,
                int state
        );
    }
}
