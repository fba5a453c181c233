/*
 * Pairs a presenter with three requests (a course's chapters by bank course id and flag, one
 * chapter's detail, and a resource by client, course and task id) with a view that has one success
 * callback for each result.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * An ICVE course's directory: its modules, a module's chapters and resources, and the resource
 * behind a row.
 */
public interface DirectoryIcveContract {
    interface View extends BaseView {
        void courseChapterSuccess(BeanIcveCourseDetailBase bean);

        /**
         * The chapterId arrives beside the detail, so each result can be matched to the chapter it
         * answers.
         */
        void getCourseChapterDetailSuccess(BeanDirectoryBase bean, String chapterId);

        void getRecourseSuccess(IcveRecourseBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseChapter(String bankCourseId, int flag);

        void getCourseChapterDetail(String bankCourseId, String chapterId);

        void getRecourse(String clientId, String courseId, String taskId);
    }
}
