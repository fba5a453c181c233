/*
 * Declares the HTTP endpoints an in-class teaching app uses to create, run, score and delete
 * classroom activities (sign-ins, votes, quizzes, tests, discussions, brainstorms, group contests,
 * questionnaires, evaluations, requirements) and to read grade statistics. Each method is a
 * Retrofit POST that sends its arguments as form-encoded fields named by @Field. Each returns an
 * RxJava Observable that parses the response into the given bean or Gson JsonObject. Several calls
 * pass a whole record as one serialized string in a "data", "dataJson" or similar field, and many
 * pass an int sourceType alongside the ids.
 */
package com.rallevel.faceteach.http;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.app.common.discuss.discussreply.DiscussReplyDetailBean;
import com.rallevel.faceteach.app.common.require.RequireBean;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuestionHistoryBean;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.list.WrongQuesListBean;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques.WrongStuQuesBean;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamDetailBase;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.rallevel.faceteach.app.student.newstudent.evaluation.EvaluationStuBean;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.rallevel.faceteach.app.student.newstudent.performance.PerforStuBean;
import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationBean;
import com.rallevel.faceteach.app.teacher.addexam.ExamBean;
import com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity.AddFaceTeachBean;
import com.rallevel.faceteach.app.teacher.addfaceteach.selectclass.SelectClassBean;
import com.rallevel.faceteach.app.teacher.addhomework.HomeworkBean;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormUnJoinStuBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanModuleBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanTopicBase;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussStuListBase;
import com.rallevel.faceteach.app.teacher.evaluation.BeanEvaluationBase;
import com.rallevel.faceteach.app.teacher.evaluation.StuEvaluationBean;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OfflineBean;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnlineBean;
import com.rallevel.faceteach.app.teacher.grade.statistics.StatisticsBean;
import com.rallevel.faceteach.app.teacher.grade.stustatistics.StuStatistics;
import com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail.StuStatisticsDetailBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.NewFaceTeachBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.BrainStormNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.DiscussListNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.GroupPkNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.QuestionBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.SignNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.VoteInfoNewBean;
import com.rallevel.faceteach.app.teacher.preformance.StuPerformanceBean;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireAddBean;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStuListBean;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanAddSignInfoBase;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignStatisticsBase;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.app.teacher.teaprogress.TeaProgressBean;
import com.rallevel.faceteach.app.teacher.test.bean.AddTestBackBean;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.app.teacher.test.bean.TestInfoBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestOptionStaticsBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsDetailBean;
import com.rallevel.faceteach.app.teacher.test.testing.TestStuListBean;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.rallevel.faceteach.bean.BeanStuVoteData;
import com.rallevel.faceteach.bean.IsAttend;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.bean.LessReturnBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every method carries the same "url_name:zjy" header, which the Retrofit client built from this
 * interface can read when sending the request. Some paths serve more than one method.
 * getStuScoreDetail is bound three times with different result beans and a "state" field.
 * getFaceTeachVoteResult is reached by both getFaceTeachVoteResult and the four-argument
 * getVoteData. addFaceGroupStu is overloaded, and one overload adds isJoinGroup. Only
 * addFaceTeach's path begins with "/", so Retrofit resolves it from the host root instead of under
 * the base URL's path.
 */
public interface FaceTeachService {

    //更换签到类型
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/changeSignType")
    @FormUrlEncoded
    Observable<BeanBase> changeSignType(@Field("data") String data, @Field("userId") String userId);

    //更新签到码
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/updateSignCode")
    @FormUrlEncoded
    Observable<BeanBase> updateSignCode(@Field("signId") String signId);

    //保存课堂活动
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachCell")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachCell(@Field("teaId") String teaId, @Field("activityId") String activityId,@Field("cellIds") String cellIds,
                                           @Field("classState") String classState,@Field("sourceType") int sourceType);

    //保存课堂活动
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachCellNew")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachCellNew(@Field("teaId") String teaId, @Field("activityId") String activityId,@Field("cellJson") String cellJson,
                                           @Field("classState") String classState,@Field("sourceType") int sourceType);

//选择课堂活动
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistteacher/getTopicListByModuleId")
    @FormUrlEncoded
    Observable<BeanTopicBase> getTopicListByModuleId(@Field("courseOpenId") String courseOpenId, @Field("moduleId") String moduleId);


    //选择课堂活动
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistteacher/getCellListByTopicId")
    @FormUrlEncoded
    Observable<BeanCellBase> getCellListByTopicId(@Field("courseOpenId") String courseOpenId, @Field("topicId") String topicId,@Field("openClassId") String openClassId,@Field("stuId") String stuId);

    //选择课堂活动
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistteacher/getModuleListByClassId")
    @FormUrlEncoded
    Observable<BeanModuleBase> getModuleListByClassId(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId,@Field("stuId") String stuId);


    /**
     * 绑定作业
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachHomework")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachHomework(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId,
                                                 @Field("homeworkIds") String homeworkIds, @Field("sourceType") int sourceType,@Field("classState") String classState);    /**
     * 绑定考试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachExam")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachExam(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId,
                                             @Field("examIds") String examIds, @Field("sourceType") int sourceType,@Field("classState") String classState);


//获取考试列表
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getOnlineExamList")
    @FormUrlEncoded
    Observable<ExamBean> getExamList(@Field("courseOpenId") String courseOpenId);


    //获取作业列表
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getHomeworkList")
    @FormUrlEncoded
    Observable<HomeworkBean> getHomeworkList(@Field("courseOpenId") String courseOpenId);

    /**
     * 提交课堂活动
     */
    @Headers("url_name:zjy")
    @POST("/newmobileapi/faceTeach/addFaceTeach")
    @FormUrlEncoded
    Observable<BeanBase> addFaceTeach(@Field("data") String data);

    /**
     * 获取面授课程列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceCourseList")
    @FormUrlEncoded
    Observable<AddFaceTeachBean> getFaceCourseList(@Field("userId") String userId);

    /**
     * 获取面授课程班级列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceCourseClassList")
    @FormUrlEncoded
    Observable<SelectClassBean> getFaceCourseClassList(@Field("userId") String userId, @Field("courseOpenId") String courseOpenId);

    /**
     * 获取面授列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getOpenClassFaceTeachList")
    @FormUrlEncoded
    Observable<NewFaceTeachBean> getOpenClassFaceTeachList(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId, @Field("userId") String userId,
                                                          @Field("isAsc") int isAsc, @Field("type") int type);

    /**
     * 发布签到活动
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/startSign")
    @FormUrlEncoded
    Observable<BeanBase> startSign(@Field("signId") String signId, @Field("title") String title);

    /**
     * 添加签到任务
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addSign")
    @FormUrlEncoded
    Observable<BeanAddSignInfoBase> addSign(@Field("data") String data);



    /**
     * 获取签到详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getSignById")
    @FormUrlEncoded
    Observable<SignNewBean> getSignById(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId, @Field("signId") String signId);

    /**
     * 获取签到统计结果列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/signStatis")
    @FormUrlEncoded
    Observable<BeanSignStatisticsBase> signStatis(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId, @Field("signId") String signId);

    /**
     * 获取签到学生详细信息
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getCheckStuInfo")
    @FormUrlEncoded
    Observable<BeanStuSignInfoBase> getCheckStuInfo(@Field("signId") String signId, @Field("activityId") String activityId, @Field("sourceType") int sourceType);

    /**
     * 关闭签到任务
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/closeSign")
    @FormUrlEncoded
    Observable<BeanBase> closeSign(@Field("signId") String signId, @Field("userId") String userId, @Field("sourceType") int sourceType);

    /**
     * 删除签到
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delSign")
    @FormUrlEncoded
    Observable<BeanBase> delSign(@Field("Id") String Id, @Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId
    ,@Field("teaId") String teaId,@Field("sourceType") int sourceType);

    /**
     * 保存学生签到成绩
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveSignStuScore")
    @FormUrlEncoded
    Observable<BeanBase> saveSignStuScore(@Field("signId") String signId, @Field("signStuIds") String signStuIds, @Field("score") String score);

    /**
     * 选人答题
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getQuizById")
    @FormUrlEncoded
    Observable<QuestionBean> getQuizById(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId, @Field("quizId") String quizId);


    /**
     * 学生签到
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuSignNew")
    @FormUrlEncoded
    Observable<BeanBase> saveStuSign(@Field("signId") String signId, @Field("stuId") String stuId, @Field("openClassId") String openClassId,@Field("sourceType")int sourceType, @Field("checkInCode") String checkInCode, @Field("activityId") String activityId);


    /**
     * 获取投票详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getFaceVoteById")
    @FormUrlEncoded
    Observable<VoteInfoNewBean> getFaceVoteById(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId, @Field("voteId") String voteId, @Field("classState") int classState);


    /**
     * 学生获取投票数据
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getVoteData")
    @FormUrlEncoded
    Observable<BeanStuVoteData> getVoteData(@Field("voteId") String voteId);

    /**
     * 结束投票
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/closeVote")
    @FormUrlEncoded
    Observable<BeanBase> closeVote(@Field("voteId") String voteId, @Field("userId") String userId);

    /**
     * 保存学生投票数据
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStudentVoteData")
    @FormUrlEncoded
    Observable<BeanBase> saveStudentVoteData(@Field("stuVoteData") String stuVoteData);

    /**
     * 获取投票结果
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceTeachVoteResult")
    @FormUrlEncoded
    Observable<BeanVoteInfo> getFaceTeachVoteResult(@Field("voteId") String voteId, @Field("stuId") String stuId);


    /**
     * 面授助手提交的投票数据
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceTeachVote")
    @FormUrlEncoded
    Observable<JsonObject> addFaceTeachVote(@Field("data") String data, @Field("dataJson") String dataJson);

    /**
     * 添加提问
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/newAddQuiz")
    @FormUrlEncoded
    Observable<BeanBase> newAddQuiz(@Field("data") String data, @Field("stuIdList") String stuIdList);

    /**
     * 删除提问
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delQuiz")
    @FormUrlEncoded
    Observable<BeanBase> delQuiz(
            @Field("Id") String Id
            , @Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId
            , @Field("teaId") String teaId, @Field("sourceType") int sourceType);

    /**
     * 结束提问
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/overAsk")
    @FormUrlEncoded
    Observable<BeanBase> overAsk(@Field("askId") String askId, @Field("userId") String userId);

    /**
     * 删除考试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/deleteFaceTeachExam")
    @FormUrlEncoded
    Observable<BeanBase> deleteFaceTeachExam(@Field("activityId") String activityId, @Field("examId") String examId,
                                              @Field("classState") int classState, @Field("teaId") String teaId, @Field("sourceType") int sourceType);
    /**
     * 删除作业
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/deleteFaceHomework")
    @FormUrlEncoded
    Observable<BeanBase> deleteFaceHomework(@Field("activityId") String activityId, @Field("homeworkId") String homeworkId,
                                             @Field("classState") int classState, @Field("teaId") String teaId, @Field("sourceType") int sourceType);
    /**
     * 删除课堂活动
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/deleteFaceTeachCell")
    @FormUrlEncoded
    Observable<BeanBase> deleteFaceTeachCell(@Field("activityId") String activityId, @Field("cellId") String cellId,
                                              @Field("classState") int classState, @Field("teaId") String teaId, @Field("sourceType") int sourceType);

    /**
     * 删除投票
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/deleteVote")
    @FormUrlEncoded
    Observable<BeanBase> deleteVote(@Field("activityId") String activityId, @Field("courseOpenId") String courseOpenId,
                                             @Field("voteId") String voteId, @Field("teaId") String teaId, @Field("sourceType") int sourceType);


    /**
     * 获取题目选项的学生统计结果
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getOptionStuStatis")
    @FormUrlEncoded
    Observable<TestOptionStaticsBean> getOptionStuStatis(@Field("activityId") String activityId, @Field("questionId") String questionId,
                                                         @Field("courseOpenId") String courseOpenId, @Field("classTestId") String classTestId);



    /**
     * 获取学生答题列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuAnswerList")
    @FormUrlEncoded
    Observable<BeanExamReportBase> getStuAnswerList(@Field("courseOpenId") String courseOpenId, @Field("classTestId") String classTestId,
                                                    @Field("stuId") String stuId);


    /**
     * 获取面授助手课堂测试结果统计列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getClassTestStuList")
    @FormUrlEncoded
    Observable<TestStuListBean> getClassTestStuList(@Field("courseOpenId") String courseOpenId, @Field("openClassIds") String openClassIds,
                                                    @Field("activityId") String activityId, @Field("classTestId") String classTestId);

    /**
     * 获取面授助手课堂测试题目
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getClassTestData")
    @FormUrlEncoded
    Observable<TestInfoBean> getClassTestData(@Field("activityId") String activityId, @Field("classTestId") String classTestId);

    /**
     * 开始课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/startClassTest")
    @FormUrlEncoded
    Observable<BeanBase> startClassTest(
            @Field("classTestId") String classTestId
            , @Field("classTestTitle") String classTestTitle
            , @Field("courseOpenId") String courseOpenId
            , @Field("openClassId") String openClassId
            , @Field("userId") String userId
            , @Field("sourceType") int sourceType);

    /**
     * 关闭课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/CloseClassTest")
    @FormUrlEncoded
    Observable<BeanBase> CloseClassTest(@Field("classTestId") String classTestId, @Field("userId") String userId);

    /**
     * 删除课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delClassTest")
    @FormUrlEncoded
    Observable<BeanBase> delClassTest(@Field("Id") String Id, @Field("courseOpenId") String courseOpenId,
                                      @Field("activityId") String activityId, @Field("teaId") String teaId,
                                      @Field("sourceType") int sourceType);

    /**
     * 更新学生课堂测试答案
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/updateTestStuQues")
    @FormUrlEncoded
    Observable<BeanBase> updateTestStuQues(
            @Field("openClassId") String openClassId
            , @Field("classTestId") String classTestId
            , @Field("classTestStuId") String classTestStuId
            , @Field("stuId") String stuId
            , @Field("questionId") String questionId
            , @Field("testStuQuesId") String testStuQuesId
            , @Field("stuAnswer") String stuAnswer
            , @Field("sourceType") int sourceType
    );

    /**
     * 提交课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/submitClassTestStu")
    @FormUrlEncoded
    Observable<BeanBase> submitClassTestStu(
            @Field("classTestStuId") String classTestStuId
            , @Field("useTime") String useTime
            , @Field("sourceType") int sourceType);

    /**
     * 提交课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/newSubmitClassTestStu")
    @FormUrlEncoded
    Observable<BeanBase> newSubmitClassTestStu(
            @Field("classTestStuId") String classTestStuId
            , @Field("useTime") String useTime
            , @Field("sourceType") int sourceType
            , @Field("data") String data);

    /**
     * 课堂测试统计
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/classTestStatis")
    @FormUrlEncoded
    Observable<TestStatisticsBean> classTestStatis(@Field("activityId") String activityId,  @Field("schoolId") String schoolId,
                                                   @Field("courseOpenId") String courseOpenId, @Field("classTestId") String classTestId);

    /**
     * 获取并保存学生答题记录
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getAndSaveStuAnswerRecord")
    @FormUrlEncoded
    Observable<BeanExamDetailBase> getAndSaveStuAnswerRecord(
            @Field("openClassId") String openClassId,
            @Field("classTestId") String classTestId,
            @Field("stuId") String stuId,
            @Field("sourceType") int sourceType);

    /**
     *答案统计
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/classTestQuestionStatis")
    @FormUrlEncoded
    Observable<TestStatisticsDetailBean> classTestQuestionStatis(@Field("activityId") String activityId, @Field("questionId") String questionId,
                                                                 @Field("schoolId") String schoolId, @Field("courseOpenId") String courseOpenId,
                                                                 @Field("classTestId") String classTestId);

    /**
     * 保存课堂测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addClassTest")
    @FormUrlEncoded
    Observable<AddTestBackBean> addClassTest(@Field("data") String data, @Field("questionData") String questionData);

    /**
     * 获取课程固定题目列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getCourseFixedQuestionList")
    @FormUrlEncoded
    Observable<SubjectQuestionBean> getCourseFixedQuestionList(@Field("courseOpenId") String courseOpenId,
                                                               @Field("questionType") int questionType,
                                                               @Field("knowledgeIds") String knowledgeIds,
                                                               @Field("fixQuestionType") int fixQuestionType);

    /**
     * 获取知识点列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/wrongquestion/getKnowledgeList")
    @FormUrlEncoded
    Observable<KnowledgeListBean> getKnowledgeList(@Field("courseOpenId") String courseOpenId);

    /**
     * 获取错题列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/wrongquestion/newGetWrongQuestionList")
    @FormUrlEncoded
    Observable<WrongQuesListBean> newGetWrongQuestionList(@Field("courseOpenId") String courseOpenId,
                                                          @Field("openClassId") String openClassId,
                                                          @Field("hkIdOrExamId") String hkIdOrExamId,
                                                          @Field("hKorExamType") int hKorExamType,
                                                          @Field("userId") String userId,
                                                          @Field("userType") int userType,
                                                          @Field("questionType") int questionType,
                                                          @Field("knowledgeIds") String knowledgeIds,
                                                          @Field("orderColumn") String orderColumn,
                                                          @Field("isAsc") int isAsc,
                                                          @Field("page") int page);

    /**
     * 获取答错某题的学生列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/wrongquestion/getWrongStuListByHkOrExamId")
    @FormUrlEncoded
    Observable<WrongStuQuesBean> getWrongStuListByHkOrExamId(@Field("courseOpenId") String courseOpenId,
                                                             @Field("openClassId") String openClassId,
                                                             @Field("questionId") String questionId,
                                                             @Field("hkOrExamId") String hkOrExamId,
                                                             @Field("hkOrExamType") int hkOrExamType);

    /**
     * 获取学生错题记录
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/wrongquestion/getStuWrongQuestionListByHkOrExamId")
    @FormUrlEncoded
    Observable<WrongQuestionHistoryBean> getStuWrongQuestionListByHkOrExamId(@Field("courseOpenId") String courseOpenId,
                                                                             @Field("openClassId") String openClassId,
                                                                             @Field("questionId") String questionId,
                                                                             @Field("stuId") String stuId,
                                                                             @Field("hkOrExamId") String hkOrExamId,
                                                                             @Field("hkOrExamType") int hkOrExamType);

    /**
     * 获取未参与弹幕讨论的学生
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getUnJoinStuList")
    @FormUrlEncoded
    Observable<BeanBrainStormUnJoinStuBase> getUnJoinStuList(@Field("brainStormId") String brainStormId, @Field("type") int type);


    /**
     * 保存弹幕讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuBrainStorm")
    @FormUrlEncoded
    Observable<BeanBase> saveStuBrainStorm(@Field("activityId") String activityId, @Field("brainStormingId") String brainStormingId,
                                           @Field("docJson") String docJson, @Field("courseOpenId") String courseOpenId,
                                           @Field("openClassId") String openClassId, @Field("content") String content,
                                           @Field("sourceType") int sourceType, @Field("stuId") String stuId);

    /**
     * 获取学生弹幕讨论信息
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getBrainStormStuInfo")
    @FormUrlEncoded
    Observable<BranStormResultBean> getBrainStormStuInfo(@Field("stormId") String stormId, @Field("userId") String userId);


    /**
     * 添加弹幕讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addBrainStorm")
    @FormUrlEncoded
    Observable<BeanBase> addBrainStorm(@Field("data") String data);

    /**
     * 获取弹幕回答的学生信息
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getBrainStromStuInfo")
    @FormUrlEncoded
    Observable<BeanBrainStormReplyBase> getBrainStromStuInfo(@Field("brainStormId") String brainStormId);

    /**
     * 关闭弹幕讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/closeBrainStorm")
    @FormUrlEncoded
    Observable<BeanBase> closeBrainStorm(@Field("brainStormId") String brainStormId, @Field("userId") String userId);


    /**
     * 删除弹幕讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delBrainStorm")
    @FormUrlEncoded
    Observable<BeanBase> delBrainStorm(@Field("Id") String Id, @Field("courseOpenId") String courseOpenId,
                                       @Field("activityId") String activityId, @Field("teaId") String teaId,
                                       @Field("sourceType") int sourceType);

    /**
     * 保存弹幕讨论学生分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuStormScore")
    @FormUrlEncoded
    Observable<BeanBase> saveStuStormScore(@Field("brainStormId") String brainStormId,
                                           @Field("brainStormStuIds") String brainStormStuIds,
                                           @Field("score") String score);

    /**
     * 获取弹幕讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getBrainStormById")
    @FormUrlEncoded
    Observable<BrainStormNewBean> getBrainStormById(@Field("courseOpenId") String courseOpenId,
                                                    @Field("activityId") String activityId,
                                                    @Field("brainStormId") String brainStormId);

    /**
     * 获取分组任务详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getGroupPKById")
    @FormUrlEncoded
    Observable<GroupPkNewBean> getGroupPKById(@Field("courseOpenId") String courseOpenId,
                                              @Field("activityId") String activityId,
                                              @Field("PKId") String PKId);

    /**
     * 获取小组列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceGroupList")
    @FormUrlEncoded
    Observable<GroupPkBean> getFaceGroupList(@Field("PKId") String PKId, @Field("stuId") String stuId);

    /**
     * 添加分组任务
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addGroupPKAndGroup")
    @FormUrlEncoded
    Observable<LessReturnBean> addGroupPKAndGroup(@Field("PKData") String PKData,
                                                  @Field("groupCount") int groupCount, @Field("IsAddGroupStu") int IsAddGroupStu);

    /**
     * 删除分组任务
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delGroupPK")
    @FormUrlEncoded
    Observable<BeanBase> delGroupPK(@Field("PKId") String PKId, @Field("courseOpenId") String courseOpenId,
                                       @Field("activityId") String activityId, @Field("teaId") String teaId,
                                       @Field("sourceType") int sourceType);

    /**
     * 添加小组
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceGroup")
    @FormUrlEncoded
    Observable<BeanBase> addFaceGroup(@Field("PKId") String PKId, @Field("teaId") String teaId, @Field("sourceType") int sourceType);
    /**
     * 删除小组
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delFaceGroup")
    @FormUrlEncoded
    Observable<BeanBase> delFaceGroup(@Field("groupId") String groupId);

    /**
     * 重置小组分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/resetGroupScore")
    @FormUrlEncoded
    Observable<BeanBase> resetGroupScore(@Field("PKId") String PKId);

    /**
     * 获取小组内人员列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceGroupStuList")
    @FormUrlEncoded
    Observable<GroupStuBean> getFaceGroupStuList(@Field("PKId") String PKId, @Field("groupId") String groupId, @Field("stuId") String stuId);


    /**
     * 小组保存分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveGroupScore")
    @FormUrlEncoded
    Observable<BeanBase> saveGroupScore(@Field("PKId") String PKId, @Field("groupId") String groupId, @Field("getScore") int getScore);

    /**
     * 删除小组人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delFaceGroupStu")
    @FormUrlEncoded
    Observable<BeanBase> delFaceGroupStu(@Field("groupId") String groupId, @Field("groupStuIds") String groupStuIds,
                                           @Field("userType") int userType);


    /**
     * 修改分组任务状态
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/changePKState")
    @FormUrlEncoded
    Observable<BeanBase> changePKState(@Field("PKId") String PKId, @Field("userId") String userId,
                                       @Field("state") int state);
    /**
     * 分配小组人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceGroupStu")
    @FormUrlEncoded
    Observable<BeanBase> addFaceGroupStu(@Field("PKId") String PKId, @Field("groupId") String groupId,
                                         @Field("stuData") String stuData, @Field("userType") int userType,
                                         @Field("sourceType") int sourceType);
    /**
     * 分配小组人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceGroupStu")
    @FormUrlEncoded
    Observable<BeanBase> addFaceGroupStu(@Field("PKId") String PKId, @Field("groupId") String groupId,
                                         @Field("stuData") String stuData, @Field("userType") int userType,
                                         @Field("sourceType") int sourceType,@Field("isJoinGroup") int isJoinGroup);
    /**
     * 随机分配小组人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/randomAddGroupStu")
    @FormUrlEncoded
    Observable<BeanBase> randomAddGroupStu(@Field("PKId") String PKId, @Field("sourceType") int sourceType);

    /**
     * 引用班级小组人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/FaceTeach/quoteClassGroupForStu")
    @FormUrlEncoded
    Observable<BeanBase> quoteClassGroupForStu(@Field("PKId") String PKId, @Field("sourceType") int sourceType);






    /**
     * 获取评价统计
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getEvaluationStatistics")
    @FormUrlEncoded
    Observable<BeanEvaluationBase> getEvaluationStatistics(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId);


    /**
     * 获取学生自评列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuSelfEvaluationList")
    @FormUrlEncoded
    Observable<StuEvaluationBean> getStuSelfEvaluationList(@Field("activityId") String activityId);


    /**
     * 保存教师对学生评价
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveEvaluationStuScore")
    @FormUrlEncoded
    Observable<BeanBase> saveEvaluationStuScore(@Field("activityId") String activityId, @Field("evaluationStuData") String evaluationStuData,
                                                @Field("score") int score, @Field("dataType") int dataType,@Field("sourceType") int sourceType);

    /**
     * 添加学生评价
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceTeachEvaluationStu")
    @FormUrlEncoded
    Observable<BeanBase> addFaceTeachEvaluationStu(@Field("data") String data);


    /**
     * 保存课堂自评
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachSelfEvaluation")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachSelfEvaluation(@Field("data") String data);

    /**
     * 获取课堂自评
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceTeachSelfEvaluation")
    @FormUrlEncoded
    Observable<SelfEvaluationBean> getFaceTeachSelfEvaluation(@Field("activityId") String activityId, @Field("userId") String userId);

    /**
     * 保存教师对学生的评分
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveFaceTeachStuScore")
    @FormUrlEncoded
    Observable<BeanBase> saveFaceTeachStuScore(@Field("openClassId") String openClassId, @Field("activityId") String activityId,
                                                @Field("stuId") String stuId, @Field("score") int score,@Field("sourceType") int sourceType);

    /**
     * 获取学生表现
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuPerformance")
    @FormUrlEncoded
    Observable<StuPerformanceBean> getStuPerformance(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId);

    /**
     * 获取学生课堂总结
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuSummary")
    @FormUrlEncoded
    Observable<PerforStuBean> getStuSummary(@Field("courseOpenId") String courseOpenId,
                                            @Field("openClassId") String openClassId,
                                            @Field("activityId") String activityId,
                                            @Field("stuId") String stuId);


    /**
     * 获取课堂数据
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getTeachingProcess")
    @FormUrlEncoded
    Observable<TeaProgressBean> getTeachingProcess(@Field("courseOpenId") String courseOpenId, @Field("activityId") String activityId);

    /**
     * 成绩统计--查看成绩--班级成绩列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistteacher/getClassStuScoreList")
    @FormUrlEncoded
    Observable<StatisticsBean> getClassStuScoreList(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId);

    /**
     * 获取班级学生成绩单
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getStuScore")
    @FormUrlEncoded
    Observable<StuStatistics> getClassStuScoreStatistics(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId, @Field("stuId") String stuId);

    /**
     * 成绩统计--查看成绩--最新成绩详情--线下成绩
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getStuScoreDetail")
    @FormUrlEncoded
    Observable<OfflineBean> getStuScoreDetailStatisticsOffline(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId, @Field("stuId") String stuId, @Field("state") int state);

    /**
     * 成绩统计--查看成绩--最新成绩详情--线上成绩
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getStuScoreDetail")
    @FormUrlEncoded
    Observable<OnlineBean> getStuScoreDetailStatisticsOnline(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId, @Field("stuId") String stuId, @Field("state") int state);


    /**
     * 成绩统计--查看成绩--最新成绩详情--线上测试
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getStuScoreDetail")
    @FormUrlEncoded
    Observable<StuStatisticsDetailBean> getStuScoreDetailStatisticsOnlineExam(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId, @Field("stuId") String stuId, @Field("state") int state);


    /**
     * 判断是否有权限授课-课堂中心
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/IsStudyCellPower")
    @FormUrlEncoded
    Observable<BeanBase> IsStudyCellPower(@Field("openClassId") String openClassId, @Field("userId") String userId, @Field("moduleId") String moduleId);

    /**
     * 获取课堂中心-资源详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getCellInfoByCellId")
    @FormUrlEncoded
    Observable<BeanZjyCellInfoBase> getCellInfoByCellId(@Field("cellId") String cellId
                                                        , @Field("stuId") String stuId
                                                        , @Field("openClassId") String openClassId
                                                        , @Field("sourceType") int sourceType
                                                        , @Field("isTeaSee") int isTeaSee);
    /**
     * 提问学生列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getAllAskStuList")
    @FormUrlEncoded
    Observable<BeanAllAskStuListBase> getAllAskStuList(@Field("courseOpenId") String courseOpenId,
                                                       @Field("activityId") String activityId,
                                                       @Field("askId") String askId,
                                                       @Field("orderColumn") String orderColumn,
                                                       @Field("isAsc") String isAsc,
                                                       @Field("stu") String stu);

    /**
     * 获取学生评价信息
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getstuEvaluationInfo")
    @FormUrlEncoded
    Observable<EvaluationStuBean> getstuEvaluationInfo(@Field("courseOpenId") String courseOpenId,
                                                       @Field("openClassId") String openClassId,
                                                       @Field("activityId") String activityId,
                                                       @Field("stuId") String stuId);

    /**
     * 获取投票数据
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getFaceTeachVoteResult")
    @FormUrlEncoded
    Observable<BeanVoteInfo> getVoteData(@Field("activityId") String activityId,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("schoolId") String schoolId,
                                         @Field("voteId") String voteId);


    /**
     * 添加问卷
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addQuestionnaire")
    @FormUrlEncoded
    Observable<BeanBase> addQuestionnaire(@Field("data") String data);

    /**
     * 删除问卷
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delQuestionnaire")
    @FormUrlEncoded
    Observable<BeanBase> delQuestionnaire(@Field("Id") String Id, @Field("courseOpenId") String courseOpenId,
                                          @Field("activityId") String activityId, @Field("teaId") String teaId,
                                          @Field("sourceType") int sourceType);

    /**
     * 修改问卷状态
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/changeQuestionnaireState")
    @FormUrlEncoded
    Observable<BeanBase> changeQuestionnaireState(@Field("Id") String Id, @Field("userId") String userId, @Field("state") int state);

    /**
     * 获取问卷详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getQuestionnaireData")
    @FormUrlEncoded
    Observable<QuestionnaireBean> getQuestionnaireData(@Field("activityId") String activityId,
                                                       @Field("questionnaireId") String questionnaireId);

    /**
     * 手选答题学生列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getHandSelAskStuList")
    @FormUrlEncoded
    Observable<BeanAllAskStuListBase> getHandSelAskStuList(
            @Field("courseOpenId") String courseOpenId
            ,@Field("activityId") String activityId
            ,@Field("isFilterNoSignStu") int isFilterNoSignStu
            ,@Field("quizId") String quizId
            ,@Field("stu") String stu
            ,@Field("orderColumn") String orderColumn
            ,@Field("isAsc") String isAsc);

    /**
     * 保存手选答题人员
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveQuizStu")
    @FormUrlEncoded
    Observable<BeanSaveQuizStuBase> saveQuizStu(
             @Field("quizId") String quizId
            ,@Field("askType") int askType
            ,@Field("stuIdList") String stuIdList
            ,@Field("stuCount") int stuCount
            ,@Field("sourceType") int sourceType);

    /**
     * 问卷(调查)结果界面列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/questionnaireStatis")
    @FormUrlEncoded
    Observable<QuestionnaireStatisticsBean> questionnaireStatis(@Field("questionnaireId") String questionnaireId);

    /**
     * 问卷题目统计
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/questionnaireQuestionStatis")
    @FormUrlEncoded
    Observable<JsonObject> questionnaireQuestionStatis(@Field("activityId") String activityId,
                                                       @Field("questionnaireId") String questionnaireId,
                                                       @Field("questionId") String questionId);

    /**
     * 活动开始推送到app
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/pushtoapp/PushMessageToFach")
    @FormUrlEncoded
    Observable<BeanBase> pushMessageToFach(@Field("courseOpenId") String courseOpenId
                                           , @Field("activityId") String activityId
                                           , @Field("title") String title
                                           , @Field("dataJson") String dataJson);

    /**
     * 添加问卷题目
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addQuestionnaireQuestion")
    @FormUrlEncoded
    Observable<QuestionnaireAddBean> addQuestionnaireQuestion(@Field("data") String data,
                                                      @Field("teaId") String teaId,
                                                      @Field("classState") int classState);


    /**
     * 删除问卷题目
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delQuestionnaireQuestion")
    @FormUrlEncoded
    Observable<BeanBase> delQuestionnaireQuestion(@Field("Id") String Id);

    /**
     * 删除讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delDiscuss")
    @FormUrlEncoded
    Observable<BeanBase> delDiscuss(@Field("Id") String Id, @Field("courseOpenId") String courseOpenId,
                                    @Field("activityId") String activityId, @Field("teaId") String teaId,
                                    @Field("sourceType") int sourceType);

    /**
     * 获取讨论详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteachbytea/getFaceDiscussById")
    @FormUrlEncoded
    Observable<DiscussListNewBean> getFaceDiscussById(@Field("courseOpenId") String courseOpenId,
                                                      @Field("activityId") String activityId,
                                                      @Field("discussId") String discussId,
                                                      @Field("classState") int classState);

    /**
     * 获取讨论回答详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getDiscussStuReplyList")
    @FormUrlEncoded
    Observable<DiscussReplyDetailBean> getDiscussStuReplyList(@Field("discussId") String discussId,
                                                       @Field("userId") String userId,
                                                       @Field("discussStuId") String discussStuId);

    /**
     * 获取问卷详情列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getQuestionnaireStuList")
    @FormUrlEncoded
    Observable<QuestionnaireStuListBean> getQuestionnaireStuList(@Field("courseOpenId") String courseOpenId,
                                                          @Field("activityId") String activityId,
                                                          @Field("questionnaireId") String questionnaireId);

    /**
     * 保存学生问卷
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuQuestionnaire")
    @FormUrlEncoded
    Observable<BeanBase> saveStuQuestionnaire(@Field("data") String data);

    /**
     * 添加讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addDiscuss")
    @FormUrlEncoded
    Observable<BeanBase> addDiscuss(@Field("data") String data);

    /**
     * 获取未参与讨论的学生列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getUnJoinDiscussStuList")
    @FormUrlEncoded
    Observable<BeanDiscussStuListBase> getUnJoinDiscussStuList(@Field("discussId") String discussId, @Field("type") int type);

    /**
     * 添加讨论回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addDiscussReply")
    @FormUrlEncoded
    Observable<BeanBase> addDiscussReply(@Field("data") String data);

    /**
     * 结束讨论
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/overDiscuss")
    @FormUrlEncoded
    Observable<BeanBase> overDiscuss(@Field("Id") String Id, @Field("userId") String userId);

    /**
     * 删除讨论回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/delDiscussReply")
    @FormUrlEncoded
    Observable<BeanBase> delDiscussReply(@Field("discussReplyId") String discussReplyId);


    /**
     * 保存学生讨论回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveDiscussStuReply")
    @FormUrlEncoded
    Observable<BeanBase> saveDiscussStuReply(@Field("data") String data);


    /**
     * 获取学生讨论回答列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getDiscussReplyList")
    @FormUrlEncoded
    Observable<BeanDiscussReplyBase> getDiscussReplyList(@Field("discussId") String discussId, @Field("userId") String userId);

    /**
     * 保存讨论学生分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuDiscussScore")
    @FormUrlEncoded
    Observable<BeanBase> saveStuDiscussScore(@Field("discussId") String discussId,
                                             @Field("discussStuIds") String discussStuIds,
                                             @Field("replyIds") String replyIds,
                                             @Field("score") int score);
    /**
     * 获取某个提问的学生列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuAskedList")
    @FormUrlEncoded
    Observable<BeanStuAskListBase> getStuAskedList(@Field("askId") String askId);

    /**
     * 为某个提问学生组加分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuAskScore")
    @FormUrlEncoded
    Observable<BeanBase> saveStuAskScore(@Field("score") String score,
                                         @Field("stuIds") String stuIds,
                                         @Field("askId") String askId,
                                         @Field("sourceType") int sourceType);
    /**
     * 学生点赞
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveDisCussPraise")
    @FormUrlEncoded
    Observable<BeanBase> saveDisCussPraise(@Field("data") String data);

    /**
     * 学生取消点赞
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/cancelDisCussPraise")
    @FormUrlEncoded
    Observable<BeanBase> cancelDisCussPraise(@Field("userId") String userId,
                                             @Field("discussId") String discussId,
                                             @Field("resId") String resId,
                                             @Field("resType") int resType);
    /**
     * 判断学生是否回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/isResponsed")
    @FormUrlEncoded
    Observable<BeanBase> isResponsed(@Field("stuId") String stuId, @Field("quizId") String quizId);

    /**
     * 学生设置回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/stuResponsed")
    @FormUrlEncoded
    Observable<BeanBase> stuResponsed(@Field("data") String data);

    /**
     * 保存学生答题
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveStuQuestionAnswer")
    @FormUrlEncoded
    Observable<BeanBase> saveStuQuestionAnswer(@Field("data") String data);


    /**
     * 添加课堂要求
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addFaceTeachRequire")
    @FormUrlEncoded
    Observable<BeanBase> addFaceTeachRequire(@Field("data") String data);

    /**
     * 获取要求回复列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getRequireReplyList")
    @FormUrlEncoded
    Observable<RequireBean> getRequireReplyList(
            @Field("openClassId") String openClassId
            , @Field("activityId") String activityId
            , @Field("requireType") String requireType
            , @Field("stuId") String stuId
            , @Field("sourceType") int sourceType);

    /**
     * 获取要求的学生信息
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getRequireStuInfo")
    @FormUrlEncoded
    Observable<JsonObject> getRequireStuInfo(
            @Field("openClassId") String openClassId
            , @Field("activityId") String activityId
            , @Field("requireId") String requireId);

    /**
     * 保存要求学生分数
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/saveRequireStuScore")
    @FormUrlEncoded
    Observable<BeanBase> saveRequireStuScore(
            @Field("requireId") String requireId
            , @Field("requireStuIds") String requireStuIds
            , @Field("replyStuIds") String replyStuIds
            , @Field("score") String score);



    /**
     * 提交要求回复
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/addRequireReply")
    @FormUrlEncoded
    Observable<BeanBase> addRequireReply(@Field("data") String data);


    /**
     * 课堂活动推送到教师
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/pushtoapp/pushActivityToTea")
    @FormUrlEncoded
    Observable<BeanBase> pushActivityToTea(@Field("creatorId") String creatorId
            , @Field("title") String title
            , @Field("dataJson") String dataJson);

    /**
     * 学生获取课堂活动列表
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/getStuFaceActivityList")
    @FormUrlEncoded
    Observable<BeanStuClassActivityBase> newGetStuFaceActivityList(@Field("activityId") String activityId,
                                                                   @Field("stuId") String stuId,
                                                                   @Field("classState") int classState,
                                                                   @Field("openClassId") String openClassId);

    /**
     * 是否能答题
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/isCanAnswer")
    @FormUrlEncoded
    Observable<BeanBase> isCanAnswer(@Field("courseOpenId") String courseOpenId,
                                     @Field("openClassId") String openClassId,
                                     @Field("stuId") String stuId,
                                     @Field("type") int type,
                                     @Field("hkOrExamId") String hkOrExamId);

    /**
     * 是否参与了活动
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceTeach/isJoinActivities")
    @FormUrlEncoded
    Observable<IsAttend> isJoinActivities(@Field("activityId") String activityId,
                                     @Field("openClassId") String openClassId,
                                     @Field("stuId") String stuId,
                                     @Field("typeId") String typeId,
                                     @Field("type") int type);


    /**
     * 问题详情
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/FaceTeachByTea/getQueInfoString")
    @FormUrlEncoded
    Observable<BeanBase> getQueInfoString(
            @Field("courseOpenId") String courseOpenId,
            @Field("questionId") String questionId);

}
