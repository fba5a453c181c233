/*
 * Defines the contract between the homework review screen and its presenter. Presenter lists the
 * requests: fetching a file URL, scoring or rejecting a submission, loading a student's file
 * preview and deleting a commentary file. View lists the callbacks that receive server results.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ReviewContract {

    interface View extends BaseView {

        void reviewHomeworkSuccess(BeanBase base);

        void rejectHomeworkSuccess(BeanBase base);

        void getStuFileHomeworkPreviewSuccess(BeanPreviewAnnexBase base);

        /**
         * Takes a position alongside the result, in the same way deleteCommentaryFileById takes
         * one alongside the file id.
         */
        void deleteSuccess(BeanBase base, int position);

        void getUrlInfoSuccess(BeanResource resource);

        void getUnReadStuListSuccess(BeanHomeworkStuBase base);
    }

    interface Presenter extends BasePresenter<View> {

        void getFileHomeworkUrlById(String fileId);

        /**
         * Takes the student's homework, the score, the comment text and the commentary files as JSON.
         */
        void reviewHomework(String homeworkStuId, String getScore, String comment, String commentaryFileData);

        void rejectHomework(String userId);

        /**
         * The student submission is identified by four ids together: course, class, homework and
         * student homework.
         */
        void getStuFileHomeworkPreview(String courseOpenId, String openClassId,String homeworkId, String homeworkStuId);

        void deleteCommentaryFileById(String id, int position);

    }
}
