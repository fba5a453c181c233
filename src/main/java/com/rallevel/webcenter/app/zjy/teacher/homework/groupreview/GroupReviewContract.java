/*
 * MVP pair for reviewing a group submission. Each presenter call has a matching view callback,
 * which receives a BeanGroupHomeworkBase, a BeanGroupMemberBase or a plain BeanBase. The
 * groupTaskGroupId taken by the reject, review and score calls is the one carried in the preview
 * answer, so it must be loaded through getFileGroupHKPreview before those calls can be made.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Reviewing one group's submission: its files and comment, the group's members, a comment for the
 * group, one score for the whole group or a score per member, and sending the work back.
 */
public interface GroupReviewContract {
    interface View extends BaseView {
        void getHomeworkPreviewSuccess(BeanGroupHomeworkBase bean);

        void rejectHomeworkSuccess(BeanBase bean);

        void reviewHomeworkSuccess(BeanBase bean);

        void setAllStuScoreByGroupHK(BeanBase bean);

        /**
         * isLast is the flag the score was sent with: 1 when it was the last member to score.
         */
        void setOneStuScoreByGroupHK(BeanBase bean, int isLast);

        void getClassGroupMemberSuccess(BeanGroupMemberBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getFileGroupHKPreview(String courseOpenId, String openClassId, String homeworkId, String hkTimeId, String groupId);

        /**
         * Takes both groupId and groupTaskGroupId because the group and its submission have
         * separate ids.
         */
        void rejectHomework(String openClassId, String courseOpenId, String groupId, String groupTaskGroupId, String homeworkId, String hkTimeId);

        void reviewHomework(String groupTaskGroupId, String commentary);

        void setAllStuScoreByGroupHK(String openClassId, String groupId, String groupTaskGroupId, String homeworkId,
                                     String hkTimeId, String score);

        /**
         * The score is text. For a group of three members scored one by one, only the third call
         * passes isLast as 1.
         */
        void setOneStuScoreByGroupHK(String openClassId, String groupId, String groupTaskGroupId, String homeworkId,
                                     String hkTimeId, String stuId, String score, int isLast);

        /**
         * Loads the members whose stuId values setOneStuScoreByGroupHK takes.
         */
        void getClassGroupMember(String courseOpenId, String openClassId, String groupId, String homeworkId, String hkTimeId);
    }
}
