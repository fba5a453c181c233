/*
 * Declares the remote endpoints the app calls for homework, exams, group tasks, grading,
 * proctoring and report screens, as a Retrofit interface whose methods only describe requests;
 * Retrofit builds the implementation at runtime. Every method is a form-encoded POST. Each @Field
 * argument becomes one key=value pair named by the annotation, not by the Java parameter name, and
 * primitives are sent as their decimal or true/false text. A url_name header, whose value starts
 * with mooc, zjy or security, tags each request for the rest of the HTTP client. The response body
 * is parsed into the bean named in the Observable type. No state is kept here, and any order
 * between calls is left to the callers.
 */
package com.rallevel.webcenter.http;

import com.rallevel.webcenter.app.mooc.exam.questions.preview.tea.TeaPreviewBean;
import com.rallevel.webcenter.app.zjy.student.exam.BeanData;
import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.rallevel.webcenter.app.zjy.student.exam.ProctorMqttBean;
import com.rallevel.webcenter.app.zjy.student.exam.preventcheat.PrevenCheatCode;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationStuBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuContentBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuHomeworkAnnex;
import com.rallevel.webcenter.app.zjy.student.preview.NewHomeworkRecordBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail.DataInvaliDetail;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail.DataStatisticsDetail;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail.GradeDetail;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail.HwDataDetail;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail.HwGradeDetail;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record.RecordListBean;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanExamStuBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.annexreview.BeanHomeworkDownload;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanExamTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanHomeworkTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.BeanGroupHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.app.zjy.teacher.preview.PreviewHwBean;
import com.rallevel.webcenter.app.zjy.teacher.preview.question.SigleQuestionBean;
import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.rallevel.webcenter.bean.StuHomeworkByPy;
import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.bean.homework.BeanHomeworkRecordBase;
import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WebHttpService {

    //---------------------------教学-------------------------------

    @POST("mobile/workexam/addStudentWorkExamRecord")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> addStudentWorkExamRecord(@Field("sourceType")int sourceType,
                                                      @Field("courseOpenId")String courseOpenId,
                                                      @Field("workExamId")String workExamId,
                                                      @Field("workExamType")int workExamType,
                                                      @Field("userId")String userId);

    //zjy

    @POST("newmobileapi/homework/previewHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<PreviewHwBean> commonPreviewHomework(@Field("homeWorkId")String homeWorkId,
                                                    @Field("hkResId")String hkResId);
    /**
     * Posts to mobile/workexam/delFileAnswer with the mooc tag. isWD is a boolean, so it reaches
     * the server as the text true or false. The first id is sent under the capitalised key Id,
     * next to questionId and uniqueId. Retrofit leaves a null String argument out of the body
     * instead of sending it empty, so the server sees that key as absent.
     */
    @POST("mobile/workexam/delFileAnswer")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> delFileAnswer(@Field("sourceType")int sourceType,
                                           @Field("userId")String userId,
                                           @Field("Id")String Id,
                                           @Field("questionId")String questionId,
                                           @Field("uniqueId")String uniqueId,
                                           @Field("isWD")boolean isWD);

    /**
     * Shares the getPreview path and its five keys with getPreview further down. The only
     * difference is that the reply is parsed into StuHomeworkAnnex here instead of StuHomework, so
     * the same route is read through a different bean. sourceType is an int sent as its decimal
     * text, so 2 becomes "2". A change to the path or keys of one of these two methods affects a
     * request to the same route as the other.
     */
    @POST("newmobileapi/homework/getPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<StuHomeworkAnnex> getAnnexHomeworkPreview(@Field("openClassId") String openClassId,
                                                         @Field("homeworkId") String homeworkId,
                                                         @Field("stuId") String stuId,
                                                         @Field("homeworkStuId") String homeworkStuId,
                                                         @Field("sourceType") int sourceType);

    //分组任务

    @POST("newmobileapi/homework/getReadGroupHKList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanGroupBase> getReadGroupHKList(@Field("courseOpenId") String courseOpenId,
                                             @Field("openClassId") String openClassId,
                                             @Field("homeWorkId") String homeWorkId,
                                             @Field("hkTimeId") String hkTimeId,
                                             @Field("state") int state);

    /**
     * The fourth argument is named hkTimeId in Java but travels under the key homeworkTermTimeId,
     * because the annotation string, not the parameter name, sets the form key. getReadGroupHKList
     * sends its fourth value under hkTimeId and also adds a state key, so the two group-list calls
     * do not share the same body shape.
     */
    @POST("newmobileapi/homework/getUnSubmitGroupHKList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanGroupBase> getUnSubmitGroupHKList(@Field("courseOpenId") String courseOpenId,
                                               @Field("openClassId") String openClassId,
                                               @Field("homeWorkId") String homeWorkId,
                                               @Field("homeworkTermTimeId") String hkTimeId);

    //分组任务预览


    @POST("newmobileapi/homework/getFileGroupHKPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanGroupHomeworkBase> getFileGroupHKPreview(@Field("courseOpenId") String courseOpenId,
                                                                     @Field("openClassId") String openClassId,
                                                                     @Field("homeworkId") String homeworkId,
                                                                     @Field("hkTimeId") String hkTimeId,
                                                                     @Field("groupId") String groupId);

    /**
     * Posts five string keys with the zjy tag to the HomeworkEvaluate controller and parses the
     * reply into StuContentBean. courseOpenId, openClassId, homeworkId and homeworkTermTimeId are
     * the same four keys that the other HomeworkEvaluate calls here send. An id passed as null is
     * omitted from the body rather than sent as an empty value.
     */
    @POST("newmobileapi/HomeworkEvaluate/getStuContentByOwn")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<StuContentBean> getStuContentByOwn(@Field("courseOpenId") String courseOpenId,
                                              @Field("openClassId") String openClassId,
                                              @Field("homeworkId") String homeworkId,
                                              @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                              @Field("stuId") String stuId);
    /**
     * This call is paged. page is an int sent as decimal text, so page 3 posts page=3. How pages
     * are numbered and where the list ends is decided by the server and shows only in
     * HomeworkEvaluationListBean. Nothing here clamps or checks the value, so zero or negative
     * numbers are sent unchanged.
     */
    @POST("newmobileapi/HomeworkEvaluate/getEvaContentListByStu")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HomeworkEvaluationListBean> getEvaContentListByStu(@Field("courseOpenId") String courseOpenId,
                                                  @Field("openClassId") String openClassId,
                                                  @Field("homeworkId") String homeworkId,
                                                  @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                                  @Field("stuId") String stuId,
                                                  @Field("page") int page);
    @POST("newmobileapi/HomeworkEvaluate/spotPraiseByClassStu")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> spotPraiseByClassStu(@Field("courseOpenId") String courseOpenId,
                                                          @Field("openClassId") String openClassId,
                                                          @Field("homeworkId") String homeworkId,
                                                          @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                                          @Field("stuId") String stuId,
                                                          @Field("stuName") String stuName,
                                                          @Field("content") String content,
                                                          @Field("type") int type);
    /**
     * Unlike getEvaContentListByStu, this takes no stuId. It sends the same four course, class,
     * homework and term-time ids plus a page number, and parses the reply into
     * HomeworkEvaluationBean. page goes out as its decimal text and is not checked here.
     */
    @POST("newmobileapi/HomeworkEvaluate/getEvaClassmateStu")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HomeworkEvaluationBean> getEvaClassmateStu(@Field("courseOpenId") String courseOpenId,
                                                          @Field("openClassId") String openClassId,
                                                          @Field("homeworkId") String homeworkId,
                                                          @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                                          @Field("page") int page);

    /**
     * Adds groupId to the four shared homework keys and stuId, six keys in all, and reads the
     * reply as HomeworkEvaluationStuBean. The body follows parameter order, so groupId is the last
     * pair sent.
     */
    @POST("newmobileapi/HomeworkEvaluate/getGroupStuFileList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HomeworkEvaluationStuBean> getGroupStuFileList(@Field("courseOpenId") String courseOpenId,
                                              @Field("openClassId") String openClassId,
                                              @Field("homeworkId") String homeworkId,
                                              @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                              @Field("stuId") String stuId,
                                              @Field("groupId") String groupId);

    /**
     * Posts only courseOpenId, openClassId and stuId to the Student controller. The result type
     * BeanGroupMemberBase is the same one getClassGroupMember returns, but that call identifies
     * the group by openClassGroupId, homeworkId and hkTimeId, so the two requests need different
     * inputs for the same kind of reply.
     */
    @POST("newmobileapi/Student/getGroupStuByGroupId")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanGroupMemberBase> getGroupStuByGroupId(@Field("courseOpenId") String courseOpenId,
                                                                @Field("openClassId") String openClassId,
                                                                @Field("stuId") String stuId);

        /**
         * Exam counterpart of getUnSubmitList. It has the same shape, with examId and
         * examTermTimeId in place of the homework ids, is sent to the onlineExam controller and is
         * parsed into BeanExamStuBase. Unlike getExamReadStuList it carries no state key.
         */
        @POST("newmobileapi/onlineExam/getUnSubmitStuList")
        @FormUrlEncoded
        @Headers("url_name:zjy")
        Observable<BeanExamStuBase> getExamUnSubmitList(@Field("courseOpenId") String courseOpenId,
                                                     @Field("openClassId") String openClassId,
                                                     @Field("examId") String examId,
                                                         @Field("examTermTimeId") String examTermTimeId);

    /**
     * state is an int filter sent as decimal text, and the values it accepts are defined by the
     * server, not here. This call shares BeanExamStuBase with getExamUnSubmitList, so both exam
     * student lists parse into one type.
     */
    @POST("newmobileapi/onlineExam/getReadStuList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanExamStuBase> getExamReadStuList(@Field("courseOpenId") String courseOpenId,
                                                 @Field("openClassId") String openClassId,
                                                 @Field("examId") String examId,
                                                 @Field("examTermTimeId") String examTermTimeId,
                                                 @Field("state") int state);
    //zhy_未提交
        @POST("newmobileapi/homework/getUnSubmitStuList")
        @FormUrlEncoded
        @Headers("url_name:zjy")
        Observable<BeanHomeworkStuBase> getUnSubmitList(@Field("courseOpenId") String courseOpenId,
                                             @Field("openClassId") String openClassId,
                                             @Field("homeWorkId") String homeWorkId,
                                                        @Field("homeworkTermTimeId") String hkTimeId);

        /**
         * As in getUnSubmitList, the Java parameter hkTimeId is posted under homeworkTermTimeId,
         * and the homework id uses the key homeWorkId with a capital W. Form keys are
         * case-sensitive, so these exact spellings are what the body carries. state is posted as
         * decimal text.
         */
        @POST("newmobileapi/homework/getReadStuList")
        @FormUrlEncoded
        @Headers("url_name:zjy")
        Observable<BeanHomeworkStuBase> getReadStuList(@Field("courseOpenId") String courseOpenId,
                                                       @Field("openClassId") String openClassId,
                                                       @Field("homeWorkId") String homeWorkId,
                                                       @Field("homeworkTermTimeId") String hkTimeId,
                                                       @Field("state") int state);

    /**
     * Identifies the group by openClassGroupId and scopes it to one homework and its time entry
     * through homeworkId and hkTimeId. Note the lowercase w in homeworkId here, against homeWorkId
     * in the group-list calls. It returns BeanGroupMemberBase, the same type as
     * getGroupStuByGroupId.
     */
    @POST("newmobileapi/homework/getClassGroupMember")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanGroupMemberBase> getClassGroupMember(@Field("courseOpenId") String courseOpenId,
                                                @Field("openClassId") String openClassId,
                                                @Field("openClassGroupId") String openClassGroupId,
                                                @Field("homeworkId") String homeworkId,
                                                @Field("hkTimeId") String hkTimeId);

    //分组任务设置所有组员得分

    @POST("newmobileapi/homework/setAllStuScoreByGroupHK")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> setAllStuScoreByGroupHK(@Field("openClassId") String openClassId,
                                                        @Field("openClassGroupId") String openClassGroupId,
                                                        @Field("groupTaskGroupId") String groupTaskGroupId,
                                                        @Field("homeworkId") String homeworkId,
                                                        @Field("hkTimeId") String hkTimeId,
                                                        @Field("getScore") String getScore);

    //分组任务单个组员评分

    @POST("newmobileapi/homework/setOneStuScoreByGroupHK")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> setOneStuScoreByGroupHK(@Field("openClassId") String openClassId,
                                                 @Field("openClassGroupId") String openClassGroupId,
                                                 @Field("groupTaskGroupId") String groupTaskGroupId,
                                                 @Field("homeworkId") String homeworkId,
                                                 @Field("hkTimeId") String hkTimeId,
                                                 @Field("stuId") String stuId,
                                                 @Field("getScore") String getScore,
                                                 @Field("isLast") int isLast);

    //分组任务设置批语

    @POST("newmobileapi/homework/setAllStuRemarkByGroupHK")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> setAllStuRemarkByGroupHK(@Field("groupTaskGroupId") String groupTaskGroupId,
                                                 @Field("commentary") String commentary);

    //分组任务退回组内重做!!
    @POST("newmobileapi/homework/rejectGroupHomeWork")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> rejectGroupHomeWork(@Field("courseOpenId") String courseOpenId,
                                                 @Field("openClassId") String openClassId,
                                                 @Field("openClassGroupId") String openClassGroupId,
                                                 @Field("groupTaskGroupId") String groupTaskGroupId,
                                                 @Field("homeworkId") String homeworkId,
                                                 @Field("hkTimeId") String hkTimeId,
                                             @Field("reason") String reason);

    //获取资源类作业预览（老师根据学生id获取）

    @POST("newmobileapi/homework/getStuFileHomeworkPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanPreviewAnnexBase> getStuFileHomeworkPreview(@Field("openClassId") String openClassId,
                                                       @Field("courseOpenId") String courseOpenId,
                                                       @Field("homeworkId") String homeworkId,
                                                       @Field("stuId") String stuId,
                                                               @Field("homeworkStuId") String homeworkStuId,
                                                       @Field("type") int type);

    /**
     * The third parameter is spelled homeworktimeId in Java, but the form key is homeworkTimeId,
     * because only the annotation counts. The call takes no courseOpenId, just the class, homework
     * and time ids. The result is BeanHomeworkTimeInfoBase. saveHomeworkTimeInfo posts to the
     * neighbouring save path.
     */
    @POST("newmobileapi/homework/getHomeworkTimeInfo")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanHomeworkTimeInfoBase> getHomeworkTimeInfo(@Field("openClassId") String openClassId,
                                                             @Field("homeworkId") String homeworkId,
                                                             @Field("homeworkTimeId") String homeworktimeId);

    /**
     * All settings travel as one string under the key data, so its format is built by the caller
     * and not by Retrofit, and the string is URL-encoded as a whole. isEvaluation is an int sent
     * as its decimal text, so 1 goes out as "1". Only a BeanBase comes back.
     */
    @POST("newmobileapi/homework/saveHomeworkTimeInfo")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveHomeworkTimeInfo(@Field("data") String data,
                                              @Field("isEvaluation") int isEvaluation);

    //获取考试发布时间
    @POST("newmobileapi/onlineExam/getExamTimeInfo")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanExamTimeInfoBase> getExamTimeInfo(@Field("openClassId") String openClassId,
                                                             @Field("examId") String examId,
                                                             @Field("examTimeId") String examTimeId);

    /**
     * Exam version of saveHomeworkTimeInfo, with a single data field and no isEvaluation key. The
     * caller serialises the whole payload into that one string before calling, and the string is
     * percent-encoded as one value.
     */
    @POST("newmobileapi/onlineExam/saveExamTimeInfo")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveExamTimeInfo(@Field("data") String data);

    /**
     * Asks the server for a sorted list. orderColumn names the sort column as free text, and isAsc
     * is an int sent as decimal text. The same orderColumn and isAsc pair appears on the other
     * report calls in this interface, so the same sort arguments can be passed to each of them.
     * The result is AnswerHwBean.
     */
    @POST("newmobileapi/homeworkreport/getHkStuListByAnswerTime")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<AnswerHwBean> getHkStuListByAnswerTime(@Field("courseOpenId") String courseOpenId,
                                                      @Field("openClassId") String openClassId,
                                                      @Field("homeworkId") String homeworkId,
                                                      @Field("userId") String userId,
                                                      @Field("orderColumn") String orderColumn,
                                                      @Field("isAsc") int isAsc);


    /**
     * Sends two keys, uniqueId and stuId. The reply is parsed only as the generic BeanBase, so
     * whatever count the server returns has to be read from that type, as no dedicated bean exists
     * for it here.
     */
    @POST("newmobileapi/homework/getUnDoQuestionCount")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> getUnDoQuestionCount(@Field("uniqueId") String uniqueId,
                                      @Field("stuId") String stuId);

//----------------------------- 数据分析
      //zjy

       @POST("newmobileapi/onlineExam/getRandomCodeByExamStu")
       @FormUrlEncoded
       @Headers("url_name:zjy")
       Observable<PrevenCheatCode> getRandomCodeByExamStu(@Field("stuId") String stuId,
                                                         @Field("courseOpenId") String courseOpenId,
                                                         @Field("openClassId") String openClassId,
                                                         @Field("examId") String examId,
                                                         @Field("examTermTimeId") String examTermTimeId);

   /**
    * Unlike most calls, sourceType is a String here and is sent verbatim instead of being
    * converted from an int, so the caller chooses its exact text. randomCode is a separate
    * argument; getRandomCodeByExamStu is the call in this interface that returns a PrevenCheatCode
    * for the same student and exam ids. examDocUrl and macAddress are posted as given. The reply
    * type is BaseBean, not BeanBase.
    */
   @POST("newmobileapi/onlineExam/saveExamStuVideo_new")
   @FormUrlEncoded
   @Headers("url_name:zjy")
   Observable<BaseBean> saveExamStuVideo_new(@Field("courseOpenId") String courseOpenId,
                                             @Field("openClassId") String openClassId,
                                           @Field("examId") String examId,
                                           @Field("examTermTimeId") String examTermTimeId,
                                           @Field("examDocUrl") String examDocUrl,
                                           @Field("sourceType") String sourceType,
                                           @Field("randomCode") String randomCode,
                                           @Field("macAddress") String macAddress);


   /**
    * Posts to the onlineexamreport controller and parses the reply into DetailBean, the same type
    * getStuListByAnswerTime uses, so both lists share one response type. Sorting is requested
    * through the orderColumn text and isAsc as an int.
    */
   @POST("newmobileapi/onlineexamreport/getCutScreenStuList")
   @FormUrlEncoded
   @Headers("url_name:zjy")
   Observable<DetailBean> getCutScreenStuList(@Field("courseOpenId") String courseOpenId,
                                                   @Field("openClassId") String openClassId,
                                                   @Field("examId") String examId,
                                                   @Field("userId") String userId,
                                                   @Field("orderColumn") String orderColumn,
                                                   @Field("isAsc") int isAsc);

    //data_statistics 考试详情


    @POST("newmobileapi/onlineexamreport/getExamUnpaidStuList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<DataStatisticsDetail> getExamUnpaidStuList(@Field("courseOpenId") String courseOpenId,
                                                          @Field("openClassId") String openClassId,
                                                          @Field("examId") String examId,
                                                          @Field("userId") String userId,
                                                          @Field("orderColumn") String orderColumn,
                                                          @Field("isAsc") int isAsc);

    /**
     * Homework mirror of getExamUnpaidStuList. homeworkId replaces examId, the path moves to
     * homeworkreport, and the body is parsed into HwDataDetail instead of DataStatisticsDetail. It
     * sends the same six keys in the same order.
     */
    @POST("newmobileapi/homeworkreport/getHkUnpaidStuList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HwDataDetail> getHkUnpaidStuList(@Field("courseOpenId") String courseOpenId,
                                                        @Field("openClassId") String openClassId,
                                                        @Field("homeworkId") String homeworkId,
                                                        @Field("userId") String userId,
                                                        @Field("orderColumn") String orderColumn,
                                                        @Field("isAsc") int isAsc);

    /**
     * Exam counterpart of getHkStuListByAnswerTime. It returns DetailBean, not AnswerHwBean, so
     * the exam and homework answer-time lists parse into different types even though their six
     * keys match apart from examId and homeworkId.
     */
    @POST("newmobileapi/onlineexamreport/getStuListByAnswerTime")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<DetailBean> getStuListByAnswerTime(@Field("courseOpenId") String courseOpenId,
                                                          @Field("openClassId") String openClassId,
                                                          @Field("examId") String examId,
                                                          @Field("userId") String userId,
                                                          @Field("orderColumn") String orderColumn,
                                                          @Field("isAsc") int isAsc);

    /**
     * Sends the same six-key report request as the other exam lists, with courseOpenId,
     * openClassId, examId, userId and the sort pair. Only the path and the response type,
     * DataInvaliDetail, differ, so swapping this call for a sibling changes the route and the bean
     * the reply is read into.
     */
    @POST("newmobileapi/onlineexamreport/getExamInvalidStuList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<DataInvaliDetail>getExamInvalidStuList(@Field("courseOpenId") String courseOpenId,
                                                                @Field("openClassId") String openClassId,
                                                                @Field("examId") String examId,
                                                                @Field("userId") String userId,
                                                                @Field("orderColumn") String orderColumn,
                                                                @Field("isAsc") int isAsc);

//成绩统计
@POST("newmobileapi/onlineexamreport/getStuSocreStatistics")
@FormUrlEncoded
@Headers("url_name:zjy")
Observable<GradeDetail>getStuSocreStatistics(@Field("courseOpenId") String courseOpenId,
                                                      @Field("openClassId") String openClassId,
                                                      @Field("examId") String examId,
                                                      @Field("userId") String userId,
                                                      @Field("scoreSelect") int scoreSelect,
                                                      @Field("orderColumn") String orderColumn,
                                                      @Field("isAsc") int isAsc);

    /**
     * Homework mirror of getStuSocreStatistics. It adds scoreSelect, an int sent as decimal text,
     * before the sort pair, and homeworkId stands in for examId. Parameter order sets only the
     * order of the pairs in the body. The reply is read as HwGradeDetail.
     */
    @POST("newmobileapi/homeworkreport/getStuSocreStatByHk")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HwGradeDetail>getStuSocreStatByHk(@Field("courseOpenId") String courseOpenId,
                                               @Field("openClassId") String openClassId,
                                               @Field("homeworkId") String homeworkId,
                                               @Field("userId") String userId,
                                               @Field("scoreSelect") int scoreSelect,
                                               @Field("orderColumn") String orderColumn,
                                               @Field("isAsc") int isAsc);



    //---------------------------教师考试---------------------------
    //zjy
    //复盘分析
    @POST("newmobileapi/onlineexamreport/isOpenExamAnalysis")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HwExAnalysisBean>isOpenExamAnalysis(@Field("examTimeId") String examTimeId);

    /**
     * Two ints, type and sourceType, are posted as decimal text after the four ids, and their
     * accepted values are decided by the server. isOpenExamAnalysis takes only examTimeId and
     * returns HwExAnalysisBean as a separate request. Nothing here makes one call wait for the
     * other.
     */
    @POST("newmobileapi/onlineexamreport/getOnlineExamAnalysis")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<AnalysisBean> getOnlineExamAnalysis(@Field("courseOpenId") String courseOpenId,
                                                  @Field("openClassId") String openClassId,
                                                  @Field("examId") String examId,
                                                  @Field("userId") String userId,
                                                   @Field("type") int type,
                                                   @Field("sourceType") int sourceType);

    /**
     * Posts only openClassId and examId to the superviseonlineexam controller. The reply is parsed
     * into ProctorMqttBean, and what is done with it is up to the caller.
     */
    @POST("newmobileapi/superviseonlineexam/getMqttTokenByExam")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<ProctorMqttBean> getMqttTokenByExam(@Field("openClassId") String openClassId,
                                                   @Field("examId") String examId);

    //批改
    //zjy

    @POST("newmobileapi/onlineExam/markingStuExam")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> markingStuExam(@Field("openClassId") String openClassId,
                                        @Field("examId") String examId,
                                        @Field("examTermTimeId") String examTermTimeId,
                                    @Field("stuId") String stuId,
                                    @Field("examStuId") String examStuId,
                                    @Field("teaId") String teaId,
                                    @Field("sourceType") int sourceType,
                                    @Field("getScore") double getScore);

    /**
     * Sends only examStuId and teaId. Unlike the three-argument rejectHomework, it carries no
     * reason text, and only a BeanBase is returned.
     */
    @POST("newmobileapi/onlineExam/rejectExam")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> rejectExam(@Field("examStuId") String examStuId,
                                        @Field("teaId") String teaId);
    /**
     * Both screen-switch reporters post openClassId, examId and userId to superviseonlineexam.
     * This one adds sourceType as an int in decimal text, while saveStuCuttingScreen sends no
     * source type. Each returns only a BeanBase.
     */
    @POST("newmobileapi/superviseonlineexam/saveStuCutintoScreen")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveStuCutintoScreen(@Field("openClassId") String openClassId,
                                        @Field("examId") String examId,
                                        @Field("userId") String userId,
                                        @Field("sourceType") int sourceType);

    /**
     * Sends three string keys and no sourceType. Calling it more than once sends more than one
     * request, because nothing in this interface suppresses duplicates.
     */
    @POST("newmobileapi/superviseonlineexam/saveStuCuttingScreen")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveStuCuttingScreen(@Field("openClassId") String openClassId,
                                        @Field("examId") String examId,
                                        @Field("userId") String userId);

    /**
     * state is an int sent as decimal text. reasonText is free text percent-encoded by the form
     * encoder, and a null reasonText drops the key from the body entirely instead of sending an
     * empty reason.
     */
    @POST("newmobileapi/superviseonlineexam/setExamValid")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> setExamValid(@Field("examStuId") String examStuId,
                                      @Field("state") int state,
                                      @Field("reasonText") String reasonText);

    //zhy
    @POST("newmobileapi/homework/markingStuHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> markingStuHomework(@Field("teaId") String teaId, @Field("courseOpenId") String courseOpenId,
                                      @Field("openClassId") String openClassId, @Field("homeWorkId") String homeWorkId,
                                      @Field("homeworkTermTimeId") String homeworkTermTimeId, @Field("homeworkStuId") String homeworkStuId,
                                      @Field("stuId") String stuId, @Field("sourceType") int sourceType, @Field("getScore") double getScore);

   //资源型作业预览

    @POST("newmobileapi/homework/previewHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanPreviewAnnexBase> previewHomework(@Field("homeworkId") String homeworkId);

    //主观题打分
    //tea_exam
    @POST("newmobileapi/onlineExam/saveStuExamQuestionScore")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveStuExamQuestionScore(@Field("paperStuQuestionId") String paperStuQuestionId,
                                      @Field("getScore") float getScore,
                                      @Field("commentary") String commentary,
                                      @Field("commentaryFileData") String commentaryFileData,
                                      @Field("sourceType") int sourceType);




    //---------------------------教师作业---------------------------
    //zhy
    @POST("newmobileapi/homework/rejectHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> rejectHomework(@Field("homeworkStuId") String homeworkStuId,
                                        @Field("teaId") String teaId,
                                        @Field("reason") String reason);


    //taq_handwork
    @POST("newmobileapi/homework/saveStuHomeworkQuestionScore")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> saveStuHomeworkQuestionScore(@Field("paperStuQuestionId") String paperStuQuestionId,
                                                  @Field("getScore") float getScore,
                                                  @Field("commentary") String commentary,
                                                  @Field("commentaryFileData") String commentaryFileData,
                                                  @Field("teaId") String teaId,
                                                      @Field("sourceType") int sourceType);






    /**
     * This is an overload of rejectHomework that Java resolves by argument count, picking it when
     * exactly two Strings are passed. It posts to the same path as the three-argument version but
     * sends no reason key, and teaId comes first in the body.
     */
    @POST("newmobileapi/homework/rejectHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> rejectHomework(@Field("teaId") String teaId,@Field("homeworkStuId") String homeworkStuId);



    //单个学生批阅

    @POST("newmobileapi/homework/readFileHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> readFileHomework(@Field("teaId") String teaId,
                                          @Field("homeworkStuId") String homeworkStuId,
                                          @Field("getScore") String getScore,
                                          @Field("commentary") String commentary,
                                          @Field("commentaryFileData") String commentaryFileData,
                                          @Field("sourceType") int sourceType);

    /**
     * Sends a single key spelled id in lowercase. The reply is read as BeanBase.
     */
    @POST("newmobileapi/homework/deleteCommentaryFileById")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> deleteCommentaryFileById(@Field("id") String id);

    ///批量
    @POST("newmobileapi/homework/readStusFileHomework")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanBase> readStusFileHomework(@Field("teaId") String teaId, @Field("openClassId") String openClassId,
                                                    @Field("homeworkId") String homeworkId,
                                                    @Field("homeworkStuIds") String homeworkStuIds,
                                              @Field("getScore") String getScore,
                                              @Field("commentary") String commentary,
                                                    @Field("sourceType")int sourceType);



    //---------------------------学生作答---------------------------
    //zjy

    @POST("api/newmobileapi/onlineExam/newStuSaveExamQuestion")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanExam> newStuSaveExamQuestion(@Field("data") String data);
    //作业保存
//taq_handwork
    @POST("api/newmobileapi/homework/newStuSaveHomeworkQuestion")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanBase> newStuSaveHomeworkQuestion(@Field("data") String data);
    //zjy
    @POST("api/newmobileapi/onlineExam/newStuSubmitExam")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanBase> newStuSubmitExam(@Field("stuExamId") String stuExamId, @Field("examId") String examId,
                                    @Field("openClassId") String openClassId, @Field("examTermTimeId") String examTermTimeId,
                                    @Field("uniqueId") String uniqueId, @Field("paperStructUnique") String paperStructUnique,
                                    @Field("useTime") long useTime, @Field("stuId") String stuId , @Field("sourceType") int sourceType ,@Field("data") String data , @Field("submitExtraData") String submitExtraData);
  //taq_handwork
    @POST("api/newmobileapi/homework/newStuSubmitHomework")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanBase> newStuSubmitHomework(@Field("openClassId") String openClassId, @Field("homeworkStuId") String homeworkStuId,
                                        @Field("homeworkId") String homeworkId, @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                        @Field("uniqueId") String uniqueId, @Field("paperStructUnique") String paperStructUnique,
                                        @Field("useTime") long useTime, @Field("sourceType") int sourceType , @Field("isDraft") int isDraft , @Field("stuId") String stuId,
                                              @Field("data") String data);

    /**
     * Unlike its neighbours under api/newmobileapi, this one is tagged zjy rather than security.
     * The whole answer set travels as one JSON string under stuAnswerJson, built by the caller.
     * The reply is parsed into BeanExam, the same type newStuSaveExamQuestion returns.
     */
    @POST("api/newmobileapi/onlineExam/stuSaveExamQuestionAnswerJson")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanExam> stuSaveExamQuestionAnswerJson(@Field("openClassId") String openClassId, @Field("examId") String examId,
                                    @Field("examTimeId") String examTimeId, @Field("stuAnswerJson") String stuAnswerJson);
    /**
     * Sends the same ids as newStuSubmitExam, with useTime as a long in decimal text and
     * submitExtraData, but has no data field, so this request carries no answer payload of its
     * own. sourceType is an int sent as decimal text.
     */
    @POST("api/newmobileapi/onlineExam/stuSubmitExam")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanBase> stuSubmitExam(@Field("stuExamId") String stuExamId, @Field("examId") String examId,
                                          @Field("openClassId") String openClassId, @Field("examTermTimeId") String examTermTimeId,
                                          @Field("uniqueId") String uniqueId, @Field("paperStructUnique") String paperStructUnique,
                                          @Field("useTime") long useTime, @Field("stuId") String stuId, @Field("sourceType") int sourceType ,
                                            @Field("submitExtraData") String submitExtraData);
    /**
     * Matches newStuSubmitHomework key for key, except that data is absent. isDraft is an int sent
     * as decimal text, and useTime is a long, so 125000 goes out as "125000".
     */
    @POST("api/newmobileapi/homework/stuSubmitHomework")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanBase> stuSubmitHomework(@Field("openClassId") String openClassId, @Field("homeworkStuId") String homeworkStuId,
                                        @Field("homeworkId") String homeworkId, @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                        @Field("uniqueId") String uniqueId, @Field("paperStructUnique") String paperStructUnique,
                                        @Field("useTime") long useTime, @Field("sourceType") int sourceType , @Field("isDraft") int isDraft , @Field("stuId") String stuId);
    /**
     * Saves a single answer per request. stuAnswer is one string sent together with
     * paperStuQuestionId, questionId and subQuestionId. A null subQuestionId is omitted from the
     * body instead of being sent as empty. The reply is read as BeanExam.
     */
    @POST("api/newmobileapi/onlineExam/stuSaveExamQuestion_new")
    @FormUrlEncoded
    @Headers("url_name:security")
    Observable<BeanExam> stuSaveExamQuestion_new(@Field("paperStuQuestionId") String paperStuQuestionId,
                                                 @Field("openClassId") String openClassId,
                                                 @Field("examId") String examId,
                                                 @Field("stuId") String stuId,
                                                 @Field("examTimeId") String examTimeId,
                                                 @Field("questionId") String questionId,
                                                 @Field("stuAnswer") String stuAnswer,
                                                 @Field("subQuestionId") String subQuestionId);


    //zhy 资源型作业
    @POST("newmobileapi/homework/getHomeworkStuRecord")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanStuHomeworkRecordBase> getHomeworkStuRecord(@Field("openClassId") String openClassId,
                                                    @Field("homeworkId") String homeworkId,
                                                    @Field("stuId") String stuId,
                                                    @Field("userType") int userType,
                                                    @Field("homeworkTermTimeId") String homeworkTermTimeId);

    /**
     * Sends a single key spelled Id with a capital I. Form keys are case-sensitive, so Id and id
     * are different fields. The path also capitalises Homework. The reply is BeanHomeworkDownload.
     */
    @POST("newmobileapi/Homework/getFileHomeworkUrlById")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanHomeworkDownload> getFileHomeworkUrlById(@Field("Id") String Id);

  /**
   * Submits typed text in answerContent and document data as a caller-built string in
   * stuAnswerDocJson. isDraft is an int and useTime a long, each sent as decimal text. Like the
   * other student submit calls, it posts both homeworkStuId and stuId.
   */
  @POST("api/newmobileapi/homework/stuSubmitFileHomework")
  @FormUrlEncoded
  @Headers({"url_name:security,Content-Type: application/json", "Accept: application/json"})
  Observable<BeanBase> stuSubmitFileHomework(@Field("openClassId") String openClassId,
                                                  @Field("homeworkId") String homeworkId,
                                                  @Field("homeworkTermTimeId") String homeworkTermTimeId,
                                                  @Field("answerContent") String answerContent,
                                                  @Field("stuAnswerDocJson") String stuAnswerDocJson,
                                                  @Field("useTime") long useTime,
                                                  @Field("stuId") String stuId,
                                                  @Field("isDraft") int isDraft,
                                             @Field("homeworkStuId") String homeworkStuId,
                                             @Field("sourceType") int sourceType
                                            );

    //---------------------------MOOC接口---------------------------
    @POST("mobile/workexam/getHomeWorkAndTestCorrect")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocQuestionList> getHomeWorkAndTestCorrect(@Field("sourceType")int sourceType ,
                                                               @Field("courseOpenId") String courseOpenId,
                                                               @Field("workExamId") String workExamId ,
                                                               @Field("studentWorkId") String studentWorkId ,
                                                               @Field("workExamType") String workExamType ,
                                                               @Field("userId") String userId );
//for mooc
@POST("mobile/workexam/detail")
@FormUrlEncoded
@Headers("url_name:mooc")
Observable<BeanHomeworkRecordBase> getWorkexamDetail(@Field("sourceType") int sourceType,
                                          @Field("courseOpenId") String courseOpenId, @Field("workExamId") String workExamId,
                                          @Field("workExamType") int workExamType, @Field("page") String page,
                                          @Field("userId") String userId );

    /**
     * The examId parameter is sent under the key examId here.
     */
    @POST("mobile/workexam/onlineExamSave")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> onlineExamSave(@Field("sourceType") int sourceType, @Field("userId") String userId,
                                      @Field("uniqueId") String uniqueId, @Field("courseOpenId") String courseOpenId,
                                      @Field("examId") String examId,@Field("useTime") long useTime);

    /**
     * Sends a document alongside the text answer. docAnswer, docSize, docTitle, docType and MD5
     * are plain Strings passed through unchanged, so sizes and hashes must be formatted by the
     * caller. MD5 and online keep their exact spelling as form keys.
     */
    @POST("mobile/workexam/onlineHomeworkAnswer")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> onlineHomeworkAnswer(@Field("sourceType") int sourceType, @Field("userId") String userId,
                                            @Field("workExamType") int workExamType, @Field("uniqueId") String uniqueId,
                                            @Field("answer") String answer,
                                            @Field("docAnswer") String docAnswer,
                                            @Field("docSize") String docSize, @Field("docTitle") String docTitle,
                                            @Field("docType") String docType, @Field("MD5") String MD5,
                                            @Field("online") String online, @Field("questionId") String questionId);

    /**
     * Sends one answer string per questionId and uniqueId. workExamType is an int sent as decimal
     * text, as it is in onlineHomeworkAnswer and onlineHomeworkSubAnswer.
     */
    @POST("mobile/workexam/onlineHomeworkMatch")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> onlineHomeworkMatch(@Field("sourceType") int sourceType, @Field("userId") String userId,
                                           @Field("answer") String answer, @Field("questionId") String questionId,
                                           @Field("uniqueId") String uniqueId,@Field("workExamType") int workExamType);

    /**
     * Adds subQuestionId and subScore to the fields of onlineHomeworkMatch. subScore is a String,
     * so a score of 2.5 must be formatted by the caller as "2.5" before it is sent.
     */
    @POST("mobile/workexam/onlineHomeworkSubAnswer")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> onlineHomeworkSubAnswer(@Field("sourceType") int sourceType, @Field("userId") String userId,
                                               @Field("answer") String answer, @Field("questionId") String questionId,
                                               @Field("subQuestionId") String subQuestionId, @Field("subScore") String subScore,
                                               @Field("uniqueId") String uniqueId,@Field("workExamType") int workExamType);
    /**
     * Sends the answer under answerJson rather than answer, unlike the other mooc online calls.
     * The JSON is built by the caller and URL-encoded as one value. workExamType goes out as
     * decimal text.
     */
    @POST("mobile/workexam/onlineHomeworkCheckSpace")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> onlineHomeworkCheckSpace(@Field("sourceType") int sourceType,@Field("answerJson") String answerJson,
                                                      @Field("questionId") String questionId, @Field("uniqueId") String uniqueId,
                                                      @Field("workExamType") int workExamType,@Field("userId") String userId );



    //preview

    @POST("mobile/workexam/preview")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<TeaPreviewBean> preview(@Field("courseOpenId") String courseOpenId, @Field("workExamId") String workExamId,
                                 @Field("sourceType") int sourceType, @Field("userId") String userId);

    /**
     * Identifies the attempt by uniqueId and workExamId. workExamType and useTime are numeric and
     * sent as decimal text. onlineExamSave posts a similar save under examId and has no
     * workExamType.
     */
    @POST("mobile/workexam/workExamSave")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanExamWork> workExamSave(@Field("sourceType") int sourceType, @Field("courseOpenId") String courseOpenId,
                                    @Field("uniqueId") String uniqueId, @Field("workExamId") String workExamId, @Field("workExamType") int workExamType,
                                    @Field("useTime") long useTime ,@Field("userId") String userId);
    //for_mooc

    @POST("mobile/workexam/workExamPreview_New")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocQuestionList> workExamPreview_New(@Field("sourceType") int sourceType,
                                                         @Field("courseOpenId") String courseOpenId,
                                                          @Field("workExamId") String workExamId,
                                                     @Field("userId") String userId);

    // for_zhy

    @POST("newmobileapi/onlineExam/previewOnlineExam")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<PreviewHwBean> previewOnlineExam(@Field("examId") String examId,@Field("examResId") String examResId);


    //zjy
    @POST("newmobileapi/onlineExam/getStuExamPreviewNew")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanData> getStuExamPreviewNew(@Field("examStuId") String examStuId, @Field("openClassId") String openClassId,
                                                                  @Field("courseOpenId") String courseOpenId,
                                                                  @Field("examId") String examId);

    /**
     * Sends the same five keys as getNewExamPreview, in the same order, and parses the reply into
     * the same BeanExam. The two differ only in the path, so which reply each gives is settled by
     * the server.
     */
    @POST("newmobileapi/onlineExam/getNewExamPreviewNew")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanExam> getNewExamPreviewNew(@Field("openClassId") String openClassId,
                                              @Field("courseOpenId") String courseOpenId,
                                              @Field("examId") String examId,
                                              @Field("stuId") String stuId,
                                                     @Field("sourceType") int sourceType);
//新考试预览
    @POST("newmobileapi/onlineExam/getNewExamPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanExam> getNewExamPreview(@Field("openClassId") String openClassId,
                                           @Field("courseOpenId") String courseOpenId,
                                           @Field("examId") String examId,
                                           @Field("stuId") String stuId,
                                           @Field("sourceType") int sourceType);

    /**
     * Reads the getPreview reply as StuHomework. getAnnexHomeworkPreview posts identical keys to
     * this path and reads the reply as StuHomeworkAnnex.
     */
    @POST("newmobileapi/homework/getPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<StuHomework> getPreview(@Field("openClassId") String openClassId,
                                       @Field("homeworkId") String homeworkId,
                                       @Field("stuId") String stuId,
                                       @Field("homeworkStuId") String homeworkStuId,
                                       @Field("sourceType") int sourceType);

    /**
     * Posts to getNewStuHomeworkPreview. It adds courseOpenId to the keys getPreview sends and
     * parses the reply into StuHomeworkByPy. sourceType goes out as decimal text.
     */
    @POST("newmobileapi/homework/getNewStuHomeworkPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<StuHomeworkByPy> getStuHomeworkPreviewByPy(@Field("openClassId") String openClassId, @Field("courseOpenId") String courseOpenId,
                                                          @Field("homeworkId") String homeworkId,
                                                          @Field("stuId") String stuId,
                                                          @Field("homeworkStuId") String homeworkStuId,
                                                          @Field("sourceType") int sourceType);

    /**
     * Posts to the same path, with the same four keys, as getStuPreviewFromExamEnd. Only the
     * response type differs: BeanPreviewAnnexBase here, StuHomework there. Like
     * getFileHomeworkUrlById, the path capitalises Homework.
     */
    @POST("newmobileapi/Homework/getStuPreviewFromExamEnd")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<BeanPreviewAnnexBase> getStuPreviewFromExamEndAnnex(@Field("openClassId") String openClassId,
                                       @Field("homeworkId") String homeworkId,
                                       @Field("stuId") String stuId,
                                       @Field("sourceType") int sourceType);

    /**
     * Twin of getStuPreviewFromExamEndAnnex that reads the same route as StuHomework. sourceType
     * is posted as its decimal text.
     */
    @POST("newmobileapi/Homework/getStuPreviewFromExamEnd")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<StuHomework> getStuPreviewFromExamEnd(@Field("openClassId") String openClassId,
                                       @Field("homeworkId") String homeworkId,
                                       @Field("stuId") String stuId,
                                       @Field("sourceType") int sourceType);

    //----------------------------------预览接口-----------------------------

    @POST("newmobileapi/wrongquestion/getQuestionInfo")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<SigleQuestionBean>getQuestionInfo(@Field("questionId") String questionId,
                                    @Field("openClassId") String openClassId,
                                    @Field("hkOrExamId") String hkOrExamId,
                                                 @Field("type") int type);

    //list

    @POST("newmobileapi/wrongquestion/newGetWrongQuestionList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<WrongQuesListBean>newGetWrongQuestionList(@Field("courseOpenId") String courseOpenId,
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

    //知识点

    @POST("newmobileapi/wrongquestion/getKnowledgeList")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<KnowledgeListBean> getKnowledgeList(@Field("courseOpenId") String courseOpenId);


    //分析报告
    //zjy

    @POST("newmobileapi/homeworkreport/isOpenHkAnalysis")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HwExAnalysisBean>isOpenHkAnalysis(@Field("hkTimeId") String hkTimeId);

    /**
     * Homework mirror of getOnlineExamAnalysis. It sends the same type and sourceType ints after
     * the ids, with homeworkId in place of examId, and parses the reply into HkDataAnalysisBean.
     * isOpenHkAnalysis takes hkTimeId and is a separate request.
     */
    @POST("newmobileapi/homeworkreport/getHkDataAnalysis")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<HkDataAnalysisBean> getHkDataAnalysis(@Field("courseOpenId") String courseOpenId,
                                                @Field("openClassId") String openClassId,
                                                @Field("homeworkId") String homeworkId,
                                                @Field("userId") String userId,
                                                @Field("type") int type,
                                                @Field("sourceType") int sourceType);

    /**
     * Posts homeWorkId with a capital W, while getStuHkQueDetails uses homeworkId. The two
     * spellings are distinct form keys. The reply is read as NewHomeworkRecordBean.
     */
    @POST("newmobileapi/homework/stuGetHkPreview")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<NewHomeworkRecordBean> getStuGetHkPreview(@Field("courseOpenId") String courseOpenId,
                                                      @Field("openClassId") String openClassId,
                                                      @Field("homeWorkId") String homeWorkId,
                                                      @Field("homeworkStuId") String homeworkStuId,
                                                      @Field("stuId") String stuId);




    //作业预览

    @POST("newmobileapi/homeworkreport/getStuHkQueDetails")
    @FormUrlEncoded
    @Headers("url_name:zjy")
    Observable<RecordListBean> getStuHkQueDetails(@Field("courseOpenId") String courseOpenId,
                                                  @Field("openClassId") String openClassId,
                                                  @Field("homeworkId") String homeworkId,
                                                  @Field("stuId") String stuId,
                                                  @Field("homeworkStuId") String homeworkStuId,
                                                  @Field("sourceType") int sourceType,
                                                  @Field("orderColumn") String orderColumn,
                                                  @Field("isAsc") int isAsc);


}
