/*
 * Retrofit interface: each method sends one form-encoded POST whose body fields are its @Field
 * parameters, and returns an RxJava Observable of the parsed reply, which sends nothing until it
 * is subscribed. Ids flow from one reply into the next call: getProcessList yields the moduleId
 * for getTopicList, its topicId feeds getCellList, and a cellId opens viewDirectory and the
 * cellcomment calls. In the discussion a categoryId leads to getDiscussTopic, a topicId to
 * getDiscussReply and a replyId to getChildReply. Retrofit leaves a field out of the body when its
 * argument is null, so an optional id can be passed as null.
 */
package com.rallevel.app_mooc.http;

import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledChildReplyBase;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledCommentBase;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledInterLocutionBase;
import com.rallevel.app_mooc.app.main.RecentStudyBase;
import com.rallevel.app_mooc.app.main.mycourse.BeanCourseBase;
import com.rallevel.app_mooc.bean.BeanAnnouncement;
import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;
import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.rallevel.app_mooc.bean.res.BeanMoocCell;
import com.rallevel.app_mooc.bean.res.BeanMoocProcess;
import com.rallevel.app_mooc.bean.res.BeanMoocTopic;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The MOOC platform's API as the MOOC screens call it. Every call goes to the mooc base address
 * (url_name:mooc) and carries sourceType (2 for the app) and the signed-in user's id.
 */
public interface MoocHttpService {

    //---------------------------首页 课程---------------------------

    //最近学习
    @POST("mobile/coursestudy/getMyRecentStudyList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<RecentStudyBase> getMyRecentStudyList(@Field("sourceType") int sourceType,
                                                     @Field("userId") String userId);

    //所有课程
    @POST("mobile/courseinfo/getMoocCourseList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCourseBase> getMoocCourseList(@Field("sourceType") int sourceType,
                                                 @Field("userId") String userId,
                                                 @Field("page") int page,
                                                 @Field("courseName") String courseName,
                                                 @Field("isFinished") int isFinished);

    //我的授课
    @POST("mobile/courseinfo/getMySetCourseList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BaseBean<List<BeanCourse>>> getMySetCourseList(@Field("sourceType") int sourceType,
                                                              @Field("userId") String userId,
                                                              @Field("isFinished") int isFinished,
                                                              @Field("page") int page);

    //是否是我的课程
    @POST("mobile/courseinfo/getIsMyCourse")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCourse> getIsMyCourse(@Field("sourceType") int sourceType,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("userId") String userId);

    //加入学习、预报名
    @POST("mobile/courseinfo/addCourseStudy")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BaseBean> addCourseStudy(@Field("sourceType") int sourceType,
                                        @Field("courseOpenId") String courseOpenId,
                                        @Field("userId") String userId);

    //课程介绍与大纲
    @POST("mobile/courseinfo/getMoocCourseDetail")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocCourseDetail> getMoocCourseDetail(@Field("sourceType") int sourceType,
                                                         @Field("courseOpenId") String courseOpenId,
                                                         @Field("userId") String userId);

    //---------------------------课件目录---------------------------

    //模块
    @POST("mobile/coursestudy/getProcessList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocProcess> getProcessList(@Field("sourceType") int sourceType,
                                               @Field("courseOpenId") String courseOpenId,
                                               @Field("userId") String userId);

    //专题
    @POST("mobile/coursestudy/getTopicList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocTopic> getTopicList(@Field("sourceType") int sourceType,
                                           @Field("courseOpenId") String courseOpenId,
                                           @Field("moduleId") String moduleId,
                                           @Field("userId") String userId);

    //课件
    @POST("mobile/coursestudy/getCellList")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocCell> getCellList(@Field("sourceType") int sourceType,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("topicId") String topicId,
                                         @Field("userId") String userId);

    //课件详情（打开资源）
    @POST("mobile/coursestudy/viewDirectory")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanMoocRes> viewDirectory(@Field("sourceType") int sourceType,
                                          @Field("courseOpenId") String courseOpenId,
                                          @Field("cellId") String cellId,
                                          @Field("userId") String userId);

    //---------------------------课程公告---------------------------

    @POST("mobile/coursenews/getCourseNews")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BaseBean<List<BeanAnnouncement>>> getCourseNews(@Field("sourceType") int sourceType,
                                                               @Field("userId") String userId,
                                                               @Field("courseOpenId") String courseOpenId,
                                                               @Field("page") int page);

    /**
     * Fetches one announcement by the courseNewsId of an item from a getCourseNews page. No
     * courseOpenId is sent, so the id alone picks the announcement.
     */
    @POST("mobile/coursenews/getDetailCourseNews")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanAnnouncementDetail> getDetailCourseNews(@Field("sourceType") int sourceType,
                                                           @Field("userId") String userId,
                                                           @Field("courseNewsId") String courseNewsId);

    /**
     * Parameters come in the order courseNewsId, userId, sourceType, unlike the calls around it,
     * which begin with sourceType. Each argument is bound by position to the field name written
     * here. Swapping the two String arguments at a call site therefore still compiles, but it
     * sends the user id as the announcement id and the announcement id as the user id.
     */
    @POST("mobile/coursenews/deleteCourseNews")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> deleteCourseNews(@Field("courseNewsId") String courseNewsId,
                                          @Field("userId") String userId,
                                          @Field("sourceType") int sourceType);

    //添加、修改公告（无重要级别与关键字）
    @POST("mobile/coursenews/saveCourseNews")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> saveCourseNews(@Field("id") String id,
                                        @Field("courseOpenId") String courseOpenId,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("sourceType") int sourceType,
                                        @Field("userId") String userId);

    //添加、修改公告
    @POST("mobile/coursenews/saveNew")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> saveNew(@Field("id") String id,
                                 @Field("courseOpenId") String courseOpenId,
                                 @Field("title") String title,
                                 @Field("content") String content,
                                 @Field("sourceType") int sourceType,
                                 @Field("userId") String userId,
                                 @Field("importantLevel") int importantLevel,
                                 @Field("keyWord") String keyWord);

    //---------------------------讨论区---------------------------

    //论坛版块
    @POST("mobile/discuss/getDiscussNews")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanForum> getDiscussNews(@Field("sourceType") int sourceType,
                                         @Field("userId") String userId,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("page") int page);

    //添加、修改版块
    @POST("mobile/discuss/addOrSaveCateGory")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> addOrSaveCateGory(@Field("sourceType") int sourceType,
                                           @Field("userId") String userId,
                                           @Field("courseOpenId") String courseOpenId,
                                           @Field("content") String content,
                                           @Field("categoryId") String categoryId,
                                           @Field("title") String title);

    //删除版块
    @POST("mobile/discuss/deleteCateGory")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> deleteCateGory(@Field("sourceType") int sourceType,
                                        @Field("userId") String userId,
                                        @Field("courseOpenId") String courseOpenId,
                                        @Field("categoryId") String categoryId);

    //版块的主题
    @POST("mobile/discuss/getDiscussTopic")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanTopicReplyBase> getDiscussTopic(@Field("sourceType") int sourceType,
                                                   @Field("page") int page,
                                                   @Field("categoryId") String categoryId,
                                                   @Field("userId") String userId,
                                                   @Field("sort") String sort,
                                                   @Field("search") String search,
                                                   @Field("courseOpenId") String courseOpenId);

    //发布主题
    @POST("mobile/discuss/addPublishTopic")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> addPublishTopic(@Field("userId") String userId,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("categoryId") String categoryId,
                                         @Field("title") String title,
                                         @Field("content") String content,
                                         @Field("sourceType") int sourceType,
                                         @Field("docJson") String docJson);

    //删除主题
    @POST("mobile/discuss/deleteTopic")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> deleteTopic(@Field("sourceType") int sourceType,
                                     @Field("topicId") String topicId,
                                     @Field("userId") String userId);

    //主题的回复
    @POST("mobile/discuss/getDiscussReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCommentReplyBase> getDiscussReply(@Field("sourceType") int sourceType,
                                                     @Field("page") int page,
                                                     @Field("topicId") String topicId,
                                                     @Field("userId") String userId);

    //回复的子回复
    @POST("mobile/discuss/getChildReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCommentReplyBase> getChildReply(@Field("sourceType") int sourceType,
                                                   @Field("page") int page,
                                                   @Field("replyId") String replyId,
                                                   @Field("userId") String userId);

    //回复主题，replyId 为空时回复主题，否则回复该条回复
    @POST("mobile/discuss/addTopicReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> addTopicReply(@Field("sourceType") int sourceType,
                                       @Field("courseOpenId") String courseOpenId,
                                       @Field("topicId") String topicId,
                                       @Field("content") String content,
                                       @Field("replyId") String replyId,
                                       @Field("userId") String userId,
                                       @Field("docJson") String docJson);

    //删除回复
    @POST("mobile/discuss/deleteReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> deleteReply(@Field("sourceType") int sourceType,
                                     @Field("replyId") String replyId,
                                     @Field("userId") String userId);

    //点赞、取消点赞
    @POST("mobile/discuss/addAndCancelVotes")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> addAndCancelVotes(@Field("sourceType") int sourceType,
                                           @Field("topicId") String topicId,
                                           @Field("replyId") String replyId,
                                           @Field("isVotes") int isVotes,
                                           @Field("userId") String userId);

    //---------------------------课件评价、问答、笔记、反馈---------------------------

    //dType 2评价 3笔记 4反馈
    @POST("mobile/cellcomment/getCellCommentData")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCelledCommentBase> getCellCommentData(@Field("sourceType") int sourceType,
                                                         @Field("userId") String userId,
                                                         @Field("courseOpenId") String courseOpenId,
                                                         @Field("cellId") String cellId,
                                                         @Field("dType") int dType,
                                                         @Field("page") int page);

    //问答
    @POST("mobile/cellcomment/getCellInterLocutionData")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCelledInterLocutionBase> getCellInterLocutionData(@Field("sourceType") int sourceType,
                                                                     @Field("userId") String userId,
                                                                     @Field("courseOpenId") String courseOpenId,
                                                                     @Field("cellId") String cellId,
                                                                     @Field("dType") int dType,
                                                                     @Field("page") int page);

    //一条评价、问答、笔记的回复
    @POST("mobile/cellcomment/getCellChildReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanCelledChildReplyBase> getCellChildReply(@Field("sourceType") int sourceType,
                                                           @Field("userId") String userId,
                                                           @Field("courseOpenId") String courseOpenId,
                                                           @Field("cellId") String cellId,
                                                           @Field("replyId") String replyId,
                                                           @Field("dType") int dType,
                                                           @Field("page") int page);

    //添加评价、问答、笔记、反馈
    @POST("mobile/cellcomment/saveAllReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> saveAllReply(@Field("sourceType") int sourceType,
                                      @Field("categoryId") String categoryId,
                                      @Field("cellId") String cellId,
                                      @Field("content") String content,
                                      @Field("courseOpenId") String courseOpenId,
                                      @Field("dType") int dType,
                                      @Field("isOpen") String isOpen,
                                      @Field("star") int star,
                                      @Field("docJson") String docJson,
                                      @Field("userId") String userId);

    //回复评价、问答、笔记
    @POST("mobile/cellcomment/saveReply")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> saveReply(@Field("sourceType") int sourceType,
                                   @Field("categoryId") String categoryId,
                                   @Field("cellId") String cellId,
                                   @Field("content") String content,
                                   @Field("courseOpenId") String courseOpenId,
                                   @Field("dType") int dType,
                                   @Field("parentId") String parentId,
                                   @Field("replyToDisplayName") String replyToDisplayName,
                                   @Field("replyToUserId") String replyToUserId,
                                   @Field("isOpen") int isOpen,
                                   @Field("id") String id,
                                   @Field("docJson") String docJson,
                                   @Field("userId") String userId);

    //删除评价、问答、笔记、反馈或其回复
    @POST("mobile/cellcomment/deleteComment")
    @FormUrlEncoded
    @Headers("url_name:mooc")
    Observable<BeanBase> deleteComment(@Field("sourceType") int sourceType,
                                       @Field("userId") String userId,
                                       @Field("dType") int dType,
                                       @Field("id") String id);
}
