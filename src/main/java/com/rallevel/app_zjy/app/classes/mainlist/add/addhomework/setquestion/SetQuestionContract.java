/*
 * Declares the MVP pair for picking questions. The Presenter makes three requests: question types,
 * knowledge points and a page of course questions. The View gets each successful result in its
 * matching callback. SetQuestionPresenter calls these callbacks only when the response code is 1,
 * and sends any other code to showMessage.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SetQuestionContract {
    interface View extends BaseView {
        //获取题目类型列表 成功
        void getQueTypeNameListSuccess(QuestionTypeNameBean data);

        //获取知识点列表 成功
        void getKnowledgeListSuccess(KnowledgeListBean data);

        //获取题目列表 成功
        void getCourseQuestionListSuccess(CourseQuestionListBean data);
    }

    /**
     * The implementation passes getCourseQuestionList's six arguments to the service in order,
     * after the school id, and adds a fixed 10 as the last argument. Argument position matters
     * more than the names declared here.
     */
    interface Presenter extends BasePresenter<SetQuestionContract.View> {
        //获取题目类型列表
        void getQueTypeNameList(String courseOpenId, int ztWay,String difficulty,String knowledgeIds);

        //获取知识点列表
        void getKnowledgeList(String courseOpenId);

        //获取题目列表
        void getCourseQuestionList(String cateSubject, int queTypeId, String defficultyLevel, String konwledgeId,String organizationId, int courseId);
    }
}
