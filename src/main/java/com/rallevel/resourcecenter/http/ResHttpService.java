/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from the
 * annotations. Each method returns an RxJava Observable that emits the parsed reply. Most calls
 * are form-encoded POSTs whose @Field parameters become body fields, covering discussion posts and
 * replies, teaching-assistant statistics, video duration and questions, document previews and
 * questionnaires. Each POST carries a fixed url_name header whose value is zjy, icve or mooc; the
 * two GET status calls carry no header. Reply types differ per call, from the shared BeanBase to a
 * raw JsonObject.
 */
package com.rallevel.resourcecenter.http;

import com.google.gson.JsonObject;
import com.rallevel.resourcecenter.app.mooc.BeanMoocDocRes;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.app.zjy.exam_video.BeanViewInfo;
import com.rallevel.resourcecenter.app.zjy.graphic.BeanGraphicBase;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.bean.IcveDataBean;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ResHttpService {



    //增*加*互*动圈留言
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/addCellNote")
    Observable<BeanBase> addCellNote(@Field("data") String content);

    //新增问老师或者问同学信息点评;
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/addCellComment")
    Observable<BeanBase> addCellComment(@Field("data") String content);

    //新增问老师或者问同学答疑回复;
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/addCellAskAnswer")
    Observable<BeanBase> addCellAskAnswer(@Field("data") String content);

    //新增问老师或者问同学回复;
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/addCellReply")
    Observable<BeanBase> addCellReply(@Field("replyData") String replyData, @Field("cellReplyType") int cellReplyType);

    //新增问老师或者问同学纠错;
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/addCellError")
    Observable<BeanBase> addCellError(@Field("data") String data);

    //获取互动圈留言回复列表
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/getCellBBSReplyList")
    Observable<BeanCellBBSReplyBase> getCellBBSReplyList(@Field("Id") String Id);


    //回*答*管*理*问*老*师*,*问*同*学*,*新*增*互*动*圈*留*言*端*-*采*纳*或*者*取*消*采*纳
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/acceptError")
    Observable<BeanBase> acceptError(@Field("Id") String Id, @Field("IsAccept") int IsAccept, @Field("OpenClassId") String OpenClassId, @Field("CourseOpenId") String CourseOpenId);


    //获*取*互*动圈反*馈*/问*老*师*/*同*学
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/getCellBBSList")
    Observable<BeanCellBBSListBase> getCellBBSList(@Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId,
                                                   @Field("cellId") String cellId, @Field("activeType") int activeType,
                                                   @Field("userId") String userId, @Field("page") int page, @Field("pageSize") int pageSize, @Field("sourceType") int sourceType);

    //删除
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/bbs/deleteComment")
    Observable<BeanBase> deleteComment(@Field("Id") String id, @Field("userId") String userId, @Field("activeType") int activeType,
                                       @Field("delType") int delType,
                                       @Field("courseOpenId") String courseOpenId, @Field("openClassId") String openClassId, @Field("sourceType") int sourceType);


    /**
     * Posts openClassId and cellId as form fields and maps the reply to BeanUnStudyStuList. The
     * path is spelled NewMobileAPI, unlike the lowercase newmobileapi paths above. URL paths can
     * be case-sensitive on the server, so keep the spelling as written.
     */
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("NewMobileAPI/assistteacher/getUnStudyStuList")
    Observable<BeanUnStudyStuList> getUnStudyStuList(@Field("openClassId") String openClassId, @Field("cellId") String cellId);

    /**
     * Takes the same openClassId and cellId pair as the call above, under the same path prefix,
     * but the reply is parsed into BeanCourseData instead.
     */
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("NewMobileAPI/assistteacher/getCourseData")
    Observable<BeanCourseData> getCourseData(@Field("openClassId") String openClassId, @Field("cellId") String cellId);

    /**
     * Unlike the two calls above, this one sends courseOpenId rather than openClassId alongside
     * cellId. Its path uses yet another casing, newmobileapi/AssistTeacher, and the reply is
     * parsed into BeanGraphicBase.
     */
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/AssistTeacher/getImgTextUrl")
    Observable<BeanGraphicBase> getImgTextUrl(@Field("courseOpenId") String courseOpenId, @Field("cellId") String cellId);



//实验 课程api
    @Headers({"url_name:icve"})
    @FormUrlEncoded
    @POST("course/getVideo")
    Observable<JsonObject> getVideoLength(@Field("id") String id, @Field("courseId") String courseId, @Field("type") String type, @Field("token") String token);

    /**
     * The parameter named toke is sent as the form field token. The long length goes into the body
     * as its decimal text. getVideoLength above returns a raw JsonObject, so its caller must read
     * the reply's fields by name.
     */
    @Headers({"url_name:icve"})
    @FormUrlEncoded
    @POST("course/updataDur")
    Observable<BeanBase> updataDur(@Field("token") String toke, @Field("cellId") String cellId, @Field("userId") String userId, @Field("length") long length);
    //底下是 mooc docWeb 文档 预览接口

    //获取文档预览地址
    @Headers("url_name:mooc")
    @FormUrlEncoded
    @POST("mobile/workexam/getDocByUrl")
    Observable<BeanMoocDocRes> getDocByUrl(@Field("url") String url);

    //通过地址获取文件信息
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/mobilelogin/getFileInfoByUrl")
    Observable<BeanBase> getFileInfoByUrl(@Field("url") String url);

    //获取预览文件地址 zjy
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/Homework/getFileHomeworkUrlById")
    Observable<BeanBase> getFileHomeworkUrlById(@Field("Id") String id);

    //获取icve预览地址
    @Headers({"url_name:icve"})
    @FormUrlEncoded
    @POST("assignment/getPreviewUrl")
    Observable<IcveDataBean> getIcvePreviewUrl(@Field("token") String token, @Field("url") String url);


    /**
     * A GET with no header, parameters or form body, resolved against the base URL of whichever
     * Retrofit instance created this service. The reply is parsed into BeanOfficeStatus.
     */
    @GET("status")
    Observable<BeanOfficeStatus> getOfficeStatus();

    //通过知识点id 获取视频playkey 等 相关信息
    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newmobileapi/onlineExam/getExamStuVideo")
    Observable<BeanViewInfo> getExamStuVideo(@Field("stuId") String stuId, @Field("openClassId") String openClassId, @Field("examId") String examId);

    /**
     * Same relative path, status, as getOfficeStatus. The two differ only in the type the body is
     * parsed into, so which server answers depends on the base URL the service was built with.
     */
    @GET("status")
    Observable<BeanVideoStatus> getVideoStatus();


    //视频卡片习题 获取题目 只有选择和判断题
    @Headers({"url_name:mooc"})
    @FormUrlEncoded
    @POST("mobile/coursestudy/getQuestionInfo")
    Observable<BeanQuesionPrompt> getQuestionInfo(@Field("userId") String userId, @Field("questionId") String questionId);


    //视频卡片习题 提交方法
    @Headers("url_name:mooc")
    @FormUrlEncoded
    @POST("mobile/coursestudy/videoQuestionAnswer")
    Observable<BeanQuestionAnswer> videoQuestionAnswer(@Field("answer") String answer, @Field("questionId") String quesionId,
                                                       @Field("cellId") String cellId, @Field("userId") String userId, @Field("sourceType") int sourceType);


    /*************************************************************
     * 底下是 问卷浏览 接口 start
     **********************************************************************/
    //问卷浏览
    @Headers("url_name:mooc")
    @FormUrlEncoded
    @POST("mobile/questionnaire/getQuestionnairePreview")
    Observable<QuestionnairePreview> getQuestionnairePreview(@Field("courseOpenId") String courseOpenId,
                                                             @Field("questionnairId") String questionnairId, @Field("userId") String userId, @Field("sourceType") int sourceType);

    //问卷保存提交
    @Headers({"url_name:mooc"})
    @FormUrlEncoded
    @POST("mobile/questionnaire/saveAnswer")
    Observable<BeanBase> getSendQuestionReply(@Field("questionId") String questionId, @Field("questionnaireStuId") String questionnaireStuId,
                                              @Field("answer") String answer, @Field("customAnswer") String customAnswer, @Field("saveType") int saveType, @Field("userId") String userId, @Field("sourceType") int sourceType);

    //提交问卷回复
    @Headers({"url_name:mooc"})
    @FormUrlEncoded
    @POST("mobile/questionnaire/saveQuestionnaire")
    Observable<BeanBase> getEndInvestigationReply(@Field("courseOpenId") String courseOpenId, @Field("questionnaireStuId") String questionnaireStuId,
                                                  @Field("useTime") String useTime,
                                                  @Field("userId") String userId, @Field("sourceType") int sourceType);
}
