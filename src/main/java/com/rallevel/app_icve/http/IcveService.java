/*
 * Declares the Retrofit endpoints for the course platform, from the index page, course lists and
 * filters through chapters, resources, exams, assignments, quiz tests and topic discussion with
 * praise and replies. Each method returns an RxJava Observable, and the request is sent only when
 * a caller subscribes. Apart from the parameterless GET for the index, every method is a
 * form-encoded POST that takes the user token as a field. Every request carries the same
 * "url_name:icve" header. The exam and assignment groups each pair a preview call with save calls
 * for single answers and for the whole item.
 */
package com.rallevel.app_icve.http;

import com.rallevel.app_icve.app.main.BeanIcveMainBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomework;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IcveService {
    //index
    @GET("index/index")
    @Headers("url_name:icve")
    Observable<BeanIcveMainBase> getIndexData();
    //加入学习
    @POST("course/joinStudy")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanBase> joinStudy(@Field("token") String token, @Field("courseId") String courseId);

    /**
     * The seven fields are sent under exactly the spelled names, including "schollId", so changing
     * an annotation string changes what the server receives. With token "t", type 1, coursetype 0,
     * null likes, null projectId, schollId "5" and page 2, the body is
     * token=t&type=1&coursetype=0&schollId=5&page=2, because the two null strings are left out.
     */
    @POST("course/getAllCourse")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanIcveAllCourseBase> getAllCourse(@Field("token") String token,
                                                   @Field("type") int type,
                                                   @Field("coursetype") int coursetype,
                                                   @Field("likes") String likes,
                                                   @Field("projectId") String projectId,
                                                   @Field("schollId") String schollId,
                                                   @Field("page") int page);

    /**
     * Ints are written in decimal form, so page 3 goes out as page=3. An empty search string is
     * still sent as "search=", while a null search drops the field.
     */
    @POST("course/getProjectAndSchool")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanIcveFilterBase> getProjectAndSchool(@Field("token") String token,
                                                       @Field("type") int type,
                                                       @Field("search") String search,
                                                       @Field("page") int page);

    //获取资源
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("course/getVideo")
    Observable<IcveRecourseBase> getResource(@Field("id") String id,
                                             @Field("courseId") String courseId,
                                             @Field("type") String type,
                                             @Field("token") String token);

    //获取我的课程
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("course/getMyCouse")
    Observable<BeanIcveMyCourseBase> getMyCouse(@Field("token") String token,
                                                @Field("Schedule") int Schedule,
                                                @Field("type") int type,
                                                @Field("page") int page);

    //icve的试卷和试题
    //课程里的获取章节试题
    @POST("exam/getExamList")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<ListIcveBean> getExamList(@Field("token") String token,
                                         @Field("courseId") String courseId,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize);

    //获取章节试题
    @POST("exam/getExamPreview")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<IcveExamBean> getExamPreview(@Field("token") String token,
                                            @Field("examId") String examId
    );

    //保存章节试题
    @POST("exam/saveExamInfo")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanBase> saveExamInfo(@Field("token") String token,
                                      @Field("examId") String examId
    );

    //保存单个试题结果
    @POST("exam/saveQuestionAnswer")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanBase> saveQuestionAnswer(@Field("token") String token,
                                            @Field("examId") String examId,
                                            @Field("questionId") String questionId,
                                            @Field("answer") String answer,
                                            @Field("questionType") int questionType
    );

    //课程章节
    @POST("course/courseChapter")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanIcveCourseDetailBase> courseChapter(@Field("token") String token,
                                                       @Field("courseId") String courseId,
                                                       @Field("type") int type);

    //获取章节内容
    @POST("course/courseInfoNew")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanDirectoryBase> getCourseChapterDetail(@Field("courseId") String courseId,
                                                         @Field("sectionId") String sectionId,
                                                         @Field("token") String token);

    //课程里的获取章节作业
    @POST("assignment/getAssignmentList")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<ListIcveBean> getAssignmentList(@Field("token") String token,
                                               @Field("courseId") String courseId,
                                               @Field("page") int page,
                                               @Field("pageSize") int pageSize);

    //获取作业
    @POST("assignment/getAssignmentPreview")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<IcveStuHomework> getAssignmentPreview(@Field("token") String token,
                                                     @Field("sourceType") int sourceType,
                                                     @Field("assignmentId") String assignmentId
    );

    //附加作业
    @POST("assignment/getAssignmentPreview")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<AnnexHomework> getAnnexAssignmentPreview(@Field("token") String token,
                                                        @Field("sourceType") int sourceType,
                                                        @Field("assignmentId") String assignmentId
    );

    //保存附加作业
    @POST("assignment/saveAssignmentInfo")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanBase> saveAssignmentInfo(@Field("token") String token,
                                            @Field("assignmentId") String assignmentId,
                                            @Field("status") int status,
                                            @Field("studentAnswer") String studentAnswer,
                                            @Field("studentDocs") String studentDocs
    );
    //保存作业试题
    @POST("assignment/saveQuestionAnswer")
    @FormUrlEncoded
    @Headers("url_name:icve")
    Observable<BeanBase> saveHomeworkQuestionAnswer(@Field("token") String token,
                                                    @Field("assignmentId") String assignmentId,
                                                    @Field("questionId") String questionId,
                                                    @Field("answer") String answer
    );
    //话题详情
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/topicInfo")
    Observable<BeanIcveTopicInfoBase> topicInfo(@Field("token") String token,
                                                @Field("cellId") String cellId,
                                                @Field("page") int page);
    //试卷答案更正
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/getCorrect")
    Observable<BeanIcveExam> getCorrect(@Field("token") String token,
                                        @Field("cellId") String cellId);
    //错题解析
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/errorAalysis")
    Observable<BeanIcveExam> errorAalysis(@Field("token") String token,
                                          @Field("cellId") String cellId);


    //课程试题测试
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/getTest")
    Observable<BeanIcveExam> getTest(@Field("token") String token,
                                     @Field("cellId") String cellId);

    //保存测试
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/saveQuzi")
    Observable<BeanBase> submitTest(@Field("token") String token,
                                    @Field("value") String value,
                                    @Field("cellId") String cellId);

    //点赞
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/praise")
    Observable<BeanIcvePraiseBase> praise(@Field("token") String token,
                                          @Field("topicId") String topicId);

    //取消点赞
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/deletePraise")
    Observable<BeanIcvePraiseBase> deletePraise(@Field("token") String token,
                                                @Field("topicId") String topicId);

    //查看回复详情
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/replyInfo")
    Observable<BeanIcveReplyBase> replyInfo(@Field("token") String token, @Field("replyId") String replyId);

    //回复
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/saveReply")
    Observable<BeanBase> saveReply(@Field("token") String token,
                                   @Field("value") String value,
                                   @Field("topicId") String topicId,
                                   @Field("type") int type,
                                   @Field("parentId") String parentId);

    //删除回复
    @FormUrlEncoded
    @Headers("url_name:icve")
    @POST("tiku/deleteReply")
    Observable<BeanBase> deleteReply(@Field("token") String token,
                                     @Field("id") String id);
    //获取所有专业
    @Headers("url_name:icve")
    @FormUrlEncoded
    @POST("projectmanage/project")
    Observable<BeanProfessionBase> getAllProfession(@Field("token") String token);
}
