/*
 * MVP contract for a face-teach session's activity list. Presenter methods load the session's
 * activity list and per-activity details, start a sign-in, and delete an activity. The View
 * declares a separate success callback for each kind of result bean: the list, sign-in,
 * brainstorm, question, vote, discussion, group PK, questionnaire, test, homework, exam and
 * courseware. A presenter is attached to its view through BasePresenter<View>.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import com.rallevel.faceteach.app.teacher.bean.exam.FaceExamBean;
import com.rallevel.faceteach.app.teacher.bean.homework.FaceHomeworkBean;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.BrainStormNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.DiscussListNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.GroupPkNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.QuestionBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.SignNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.VoteInfoNewBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface NewFaceTeachContract {
    /**
     * Each method receives one parsed result bean, except the two delete callbacks, which carry a
     * position or nothing.
     */
    interface View extends BaseView {

        void getOpenClassFaceTeachListSuccess(NewFaceTeachBean data);

        void getSignByIdSuccess(SignNewBean data);

        void getBrainStormNewBean(BrainStormNewBean data);

        void getQuestionByIdSuccess(QuestionBean data);


        void getVoteInfoNewBean(VoteInfoNewBean data);

        void getDiscussListNewBean(DiscussListNewBean data);

        void startSignSuccess(BeanBase data);

        void getGroupPkNewBean(GroupPkNewBean data);

        void getQuestionnaireSuccess(BeanQuestionnaire data);

        void getTestSuccess(BeanTestInfo data);

        void getHomeworkSuccess(FaceHomeworkBean data);

        void getExamSuccess(FaceExamBean data);
        /**
         * Takes a position, matching the position parameter of deleteOption, so the view can drop
         * that row; the failure callback carries no data.
         */
        void deleteOptionSuccess(int position);
        void deleteOptionFailed();

        void getCourseWareSuccess(BeanZjyCellInfoBase data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Loads the activities of one face-teach session (activityId) in courseOpenId for userId.
         * isAsc and type are passed through as given.
         */
        void getOpenClassFaceTeachList(String courseOpenId, String activityId, String userId, int isAsc,
                                       int type);

        /**
         * These take a bean that is already loaded, rather than an id.
         */
        void setExamDetail(FaceExamBean item);

        void getHomeworkDetail(FaceHomeworkBean item);

        void startSign(String smallClassId, String signId);
        void getTestDetail(BeanTestInfo item);

        void getQuestionnaireDetail(BeanQuestionnaire item);
        /**
         * Carries the row position next to the activity id, session and course ids, activity type
         * and class number, so a result can be mapped back to a list row.
         */
        void deleteOption(int position, String id, String openSmallClassId, String courseOpenId, String activityType, int classId);
        /**
         * One entry point for every activity type's detail, selected by the activityType string;
         * the View has a distinct callback for each detail bean.
         */
        void getDetail(String smallClassId, String bizId, String activityType, int classId, String courseOpenId);

    }
}
