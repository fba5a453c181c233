/*
 * Declares the MVP pair for the course list: the presenter fetches one page of courses for a
 * search word, and the view receives the wrapped list through onCourseSuccess.
 */
package com.seltavex.compentservice.commonInterface.mooc;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

/**
 * MVP的View和PreSenter
 */
public interface MyCourseContract {
    interface View extends BaseView {
        void onCourseSuccess(BaseBean<List<BeanCourse>> bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * @param searchWord 搜索词
         * @param page       页码
         */
        void getMyCourseList(String searchWord, int page);

    }
}
