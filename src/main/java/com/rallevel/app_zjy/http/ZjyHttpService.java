/*
 * Declares, as a Retrofit service interface, the mobile API calls the app makes for schools,
 * courses, classes, course directories, homework, exams, classroom activities, announcements,
 * student review, barrage messages and live class data. Retrofit builds an implementation from
 * these annotations; each method turns its arguments into one HTTP request and returns an RxJava
 * Observable that emits the response body after Gson-style conversion into the named bean. The
 * only state involved is whatever the Retrofit instance holds: its base URL, converter, call
 * adapter and client interceptors. Each request carries a "url_name" header, and the call sequence
 * is left to callers.
 */
package com.rallevel.app_zjy.http;

import com.google.gson.JsonObject;
import com.prinono.widget.other.search.BeanSchoolInfo;
import com.rallevel.app_zjy.app.classes.addclsses.BeanTeacherBase;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.create.BeanClassInfoBase;
import com.rallevel.app_zjy.app.classes.create.BeanTermBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.rallevel.app_zjy.app.classes.detail.exam.student.BeanStuExamBase;
import com.rallevel.app_zjy.app.classes.detail.exam.teacher.BeanExamBase;
import com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist.BeanFilterBase;
import com.rallevel.app_zjy.app.classes.detail.more.InviteBean;
import com.rallevel.app_zjy.app.classes.detail.more.guide.GuidanceReply;
import com.rallevel.app_zjy.app.classes.detail.more.notice.BeanNoticeBase;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.EditExamBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.ExamListBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.OpenClassBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.CourseHomeworkListBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time.ClassListHwTimeBean;
import com.rallevel.app_zjy.app.main.student.barrage.BarrageListBean;
import com.rallevel.app_zjy.app.main.student.invitationcode.InvitationBean;
import com.rallevel.app_zjy.app.main.teacher.addcourse.CourseOpenBean;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification.CertificationCategory;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor.MajorCategory;
import com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse.CourseListBean;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRExamBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRHomeworkBase;
import com.rallevel.app_zjy.app.main.teacher.review.BeanReviewStudentBase;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.rallevel.app_zjy.bean.HomeProjectBean;
import com.rallevel.app_zjy.bean.TyicBean;
import com.rallevel.app_zjy.bean.TyicClassInfoBean;
import com.rallevel.app_zjy.widget.searchschool.SearchSchoolBean;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ZjyHttpService {

    /**
     * 获取学校列表
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/mobilelogin/getSchoolList")
    Observable<BaseBean<List<BeanSchoolInfo>>> getSchoolList(@Field("versionCode") String versionCode);

    /**
     * 搜索学校或单位
     * @param nameOrCode
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/registereduser/getSchoolOrCompany")
    Observable<SearchSchoolBean> getSchoolOrCompany(@Field("nameOrCode") String nameOrCode);

    /**
     * 获取专业类别
     *
     * @param majorName
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/getMajorCategory")
    Observable<MajorCategory> getMajorCategory(@Field("majorName") String majorName);

    /**
     * 获取证书类别
     *
     * @param name
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/getCertificatelist")
    Observable<CertificationCategory> getCertificatelist(@Field("name") String name);

    /**
     * 获取课程列表
     *
     * @param schoolId
     * @param courseNameOrCode
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/getBaseCourseList")
    Observable<CourseListBean> getBaseCourseList(@Field("schoolId") String schoolId, @Field("courseNameOrCode") String courseNameOrCode);

    /**
     * 保存开课
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/saveOpenCourse")
    Observable<BeanBase> saveOpenCourse(@Field("data") String data,
                                        @Field("userId") String userId,
                                        @Field("sourceType") int sourceType,
                                        @Field("certificateJson") String certificateJson);

    /**
     * 获取开课课程信息
     *
     * @param userId
     * @param courseOpenId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/getCourseInfo")
    Observable<CourseOpenBean> getCourseOpenInfo(@Field("userId") String userId,
                                                 @Field("courseOpenId") String courseOpenId);

    /**
     * 学生-获取已加入课程
     *
     * @param stuId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newMobileAPI/Student/getCourseList_new")
    Observable<BeanStuCourseBase> getCourseList_new(@Field("stuId") String stuId, @Field("isPass") int isPass, @Field("page") int page);

    /**
     * 获取我的课程
     * 老师获取我教授的课程
     *
     * @param userId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getMyCourseList")
    Observable<BeanZjyCourseBase> getMyCourseList(@Field("userId") String userId,
                                                  @Field("type") int type);

    /**
     * 我的课程
     * 根据排课，获取老师教授的课程
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designTeacher/getCourseData")
    Observable<BeanZjyCourseBase> getCourseData(@Field("userId") String userId);

    /**
     * 获取班级列表
     *
     * @param userId
     * @param courseOpenId
     * @param openClassState
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getCourseClassList")
    Observable<BeanZjyClassBase> getCourseClassList(@Field("userId") String userId,
                                                    @Field("courseOpenId") String courseOpenId,
                                                    @Field("openClassState") int openClassState);

    /**
     * 我的班级（陪练）
     *
     * @param teaId
     * @param courseOpenId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getMyClassList")
    Observable<BeanZjyClassBase> getMyClassList(@Field("teaId") String teaId,
                                                @Field("courseOpenId") String courseOpenId);

    /**
     * 获取开课信息
     *
     * @param openClassId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designTeacher/getOpenClassInfo_new")
    Observable<BeanClassInfoBase> getOpenClassInfo(@Field("openClassId") String openClassId);

    /**
     * 我的陪练-》老师列表
     *
     * @param teaId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getMyCourse")
    Observable<BeanZjyCourseBase> getMyCourseList(@Field("teaId") String teaId);

    /**
     * 学生获取课程目录，章节列表
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getModuleListByClassId")
    Observable<BeanModuleBase> getModuleListByClassId(@Field("courseOpenId") String courseOpenId,
                                                      @Field("openClassId") String openClassId,
                                                      @Field("stuId") String stuId);

    /**
     * 获取课程目录-根据单元获取主题
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getTopicListByModuleId")
    Observable<BeanTopicBase> getTopicListByModuleId(@Field("openClassId") String openClassId,
                                                     @Field("courseOpenId") String courseOpenId,
                                                     @Field("moduleId") String moduleId);

    /**
     * 获取课程目录-主题获取知识点
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getCellListByTopicId")
    Observable<BeanCellBase> getCellListByTopicId(@Field("openClassId") String openClassId,
                                                  @Field("courseOpenId") String courseOpenId,
                                                  @Field("topicId") String topicId,
                                                  @Field("stuId") String stuId);

    /**
     * 获取知识点信息
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getCellInfoByCellId")
    Observable<BeanZjyCellInfoBase> getCellInfoByCellId(@Field("cellId") String cellId,
                                                        @Field("stuId") String stuId,
                                                        @Field("openClassId") String openClassId,
                                                        @Field("sourceType") int sourceType,
                                                        @Field("isTeaSee") int isTeaSee);

    /**
     * 获取班级成员列表
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getClassMemberList")
    Observable<BeanStudentBase> getClassMemberList(@Field("openClassId") String openClassId,
                                                   @Field("stu") String stu);

    /**
     * 删除班级学生
     *
     * @param openClassId
     * @param stuId
     * @param courseClassStuId
     * @param sourceType
     * @param teaId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistteacher/delClassStuData")
    Observable<BeanBase> delClassStuData(@Field("openClassId") String openClassId,
                                         @Field("stuId") String stuId,
                                         @Field("courseClassStuId") String courseClassStuId,
                                         @Field("sourceType") int sourceType,
                                         @Field("teaId") String teaId);

    /**
     * 获取开课课程导学
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/getCourseNavigation")
    Observable<GuidanceReply> getCourseNavigation(@Field("courseOpenId") String courseOpenId);

    /**
     * 获取邀请码
     *
     * @param openClassId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/student/getOpenClassInviteCode")
    Observable<InviteBean> getOpenClassInviteCode(@Field("openClassId") String openClassId);

    /**
     * 老师-根据开课id获取作业列表
     *
     * @param courseOpenId
     * @param pageSize
     * @param page
     * @param searchTxt
     * @param homeworkType
     * @param hkState
     * @param classId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/homework/getHomeworkList_new")
    Observable<BeanZjyHomeworkBase> getTeaHomeworkList(@Field("courseOpenId") String courseOpenId,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("page") int page,
                                                       @Field("title") String searchTxt,
                                                       @Field("homeworkType") int homeworkType,
                                                       @Field("hkState") int hkState,
                                                       @Field("openClassId") String classId);

    /**
     * 学期
     *
     * @return
     */
    @Headers("url_name:zjy")
    @GET("newmobileapi/designTeacher/getTermList")
    Observable<BeanTermBase> getTermList();

    /**
     * 获取老师列表
     *
     * @param schoolId
     * @param page
     * @param searchTxt
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designTeacher/getSchoolTeacherList")
    Observable<BeanTeacherBase> getSchoolTeacherList(@Field("schoolId") String schoolId,
                                                     @Field("page") int page,
                                                     @Field("teacher") String searchTxt);

    /**
     * 保存开课信息
     *
     * @param openClassId
     * @param openClassType
     * @param className
     * @param termId
     * @param courseOpenId
     * @param subId
     * @param assistTeaData
     * @param assistTeaSchoolId
     * @param sourceType
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designTeacher/saveOpenClassInfo_new")
    Observable<BeanBase> saveOpenClassInfo_new(@Field("openClassId") String openClassId,
                                               @Field("openClassType") int openClassType,
                                               @Field("openClassName") String className,
                                               @Field("termId") String termId,
                                               @Field("courseOpenId") String courseOpenId,
                                               @Field("subId") String subId,
                                               @Field("assistTeaData") String assistTeaData,
                                               @Field("assistTeaSchoolId") String assistTeaSchoolId,
                                               @Field("sourceType") int sourceType);


    /**
     * 确定学校版本
     *
     * @param schoolId
     * @param sourceType
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designteacher/confirmSchoolVersion")
    Observable<BeanBase> confirmSchoolVersion(@Field("schoolId") String schoolId,
                                              @Field("type") int sourceType);

    /**
     * 老师-根据开课id获取考试列表
     *
     * @param courseOpenId
     * @param pageSize
     * @param page
     * @param searchTxt
     * @param exType
     * @param examState
     * @param classId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/onlineExam/getExamList_new")
    Observable<BeanExamBase> getTeaExamList(@Field("courseOpenId") String courseOpenId,
                                            @Field("pageSize") int pageSize,
                                            @Field("page") int page,
                                            @Field("title") String searchTxt,
                                            @Field("exType") int exType,
                                            @Field("examState") int examState,
                                            @Field("openClassId") String classId);


    /**
     * 根据openClassId获取学生班级活动列表
     *
     * @param stuId
     * @param courseOpenId
     * @param openClassId
     * @param faceDate
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getStuFaceTeachList")
    Observable<BeanStuFaceTeachBase> getStuFaceTeachList(@Field("stuId") String stuId,
                                                         @Field("courseOpenId") String courseOpenId,
                                                         @Field("openClassId") String openClassId,
                                                         @Field("faceDate") String faceDate);
    /**
     * 获取班级活动-教师端
     *
     * @param courseOpenId
     * @param openClassId
     * @param stuId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getAllFaceTeachListByStu")
    Observable<BeanStuFaceTeachBase> getAllFaceTeachListByStu(@Field("stuId") String stuId,
                                                              @Field("courseOpenId") String courseOpenId,
                                                              @Field("openClassId") String openClassId,
                                                              @Field("page") int page);

    /**
     * 学生加入课程
     *
     * @param code
     * @param stuId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/student/joinOpenClassByCode")
    Observable<BeanBase> joinOpenClassByCode(@Field("InviteCode") String code,
                                             @Field("stuId") String stuId,
                                             @Field("sourceType") int sourceType);

    /**
     * 老师-根据开课id、课程作业id获取班级列表
     *
     * @param courseOpenId
     * @param userId
     * @param homeworkId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursehomework/getOpenClassListHwTime")
    Observable<ClassListHwTimeBean> getOpenClassListHwTime(@Field("courseOpenId") String courseOpenId,
                                                           @Field("userId") String userId,
                                                           @Field("homeworkId") String homeworkId);

    /**
     * 课程作业列表
     *
     * @param courseOpenId
     * @param searchTxt
     * @param userId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursehomework/getCourseHomeworkList")
    Observable<CourseHomeworkListBean> getCourseHomeworkList(@Field("courseOpenId") String courseOpenId,
                                                             @Field("title") String searchTxt,
                                                             @Field("userId") String userId,
                                                             @Field("page") int page);

    /**
     * 课程考试列表
     *
     * @param courseOpenId
     * @param searchTxt
     * @param userId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/courseonlineexam/getCourseExamList")
    Observable<ExamListBean> getCourseExamList(@Field("courseOpenId") String courseOpenId,
                                               @Field("title") String searchTxt,
                                               @Field("userId") String userId,
                                               @Field("page") int page);

    /**
     * 删除开课考试
     *
     * @param courseOpenId
     * @param examId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/courseonlineexam/delCourseExam")
    Observable<BeanBase> delCourseExam(@Field("courseOpenId") String courseOpenId,
                                       @Field("examId") String examId,
                                       @Field("userId") String userId);

    /**
     * 删除开课作业
     *
     * @param courseOpenId
     * @param homeworkId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursehomework/delCourseHomework")
    Observable<BeanBase> delCourseHomework(@Field("courseOpenId") String courseOpenId,
                                           @Field("homeworkId") String homeworkId,
                                           @Field("userId") String userId,
                                           @Field("homeworkType") int homeworkType);

    /**
     * 获取班级活动日期
     *
     * @param courseOpenId
     * @param openClassId
     * @param userId
     * @param beginTime
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getFaceTeachDate_new")
    Observable<BeanBase> getFaceTeachDate(@Field("faceTeachType") int faceTeachType,
                                          @Field("courseOpenId") String courseOpenId,
                                          @Field("openClassId") String openClassId,
                                          @Field("userId") String userId,
                                          @Field("beginTime") String beginTime,
                                          @Field("endTime") String endTime);

    /**
     * 根据openClassId获取学生作业列表
     *
     * @param openClassId,主键id
     * @param pageSize
     * @param page
     * @param searchTxt
     * @param homeworkType
     * @param hkState
     * @param stuId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/homework/getHomeworkList_new")
    Observable<BeanStuListHomeworkBase> getHomeworkList(@Field("openClassId") String openClassId,
                                                        @Field("courseOpenId") String courseOpenId,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("page") int page,
                                                        @Field("title") String searchTxt,
                                                        @Field("homeworkType") int homeworkType,
                                                        @Field("hkState") int hkState,
                                                        @Field("stuId") String stuId);


    /**
     * 根据课堂活动主键id删除活动
     *
     * @param activityId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("/newmobileapi/faceteach/delFaceTeach")
    Observable<BeanBase> delFaceTeach(@Field("activityId") String activityId,
                                      @Field("userId") String userId);

    /**
     * 保存开课作业时间
     *
     * @param json
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursehomework/saveHkTimeByOpenClass")
    Observable<BeanBase> saveHkTimeByOpenClass(@Field("data") String json, @Field("isEvaluation") int isEvaluation);

    /**
     * 获取学期列表
     *
     * @return
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursequestion/getTermList")
    Observable<SetTimeBean> getTermsList();

    /**
     * 开课作业-选题
     *
     * @param courseOpenId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursequestion/getKnowledgeList")
    Observable<KnowledgeListBean> getKnowledgeList(@Field("courseOpenId") String courseOpenId);

    /**
     * 开课作业-选题
     *
     * @param schoolId
     * @param courseOpenId
     * @param ztWay
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursequestion/getQueTypeNameList")
    Observable<QuestionTypeNameBean> getQueTypeNameList(@Field("schoolId") String schoolId,
                                                        @Field("courseOpenId") String courseOpenId,
                                                        @Field("ztWay") int ztWay,
                                                        @Field("defficulty") String defficulty,
                                                        @Field("knowledgeIds") String knowledgeIds);

    /**
     * 开课作业-选题
     *
     * @param schoolId
     * @param courseOpenId
     * @param questionType
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursequestion/getCourseQuestionList")
    Observable<CourseQuestionListBean> getCourseQuestionList(@Field("schoolId") String schoolId,
                                                             @Field("courseOpenId") String courseOpenId,
                                                             @Field("questionType") int questionType,
                                                             @Field("defficulty") String defficulty,
                                                             @Field("knowledgeIds") String knowledgeIds,
                                                             @Field("title") String title,
                                                             @Field("page") int page,
                                                             @Field("limit") int limit);

    /**
     * 保存开课作业
     *
     * @param hkData
     * @param questionData
     * @param questionAnswerData
     * @return
     */
    @Headers("url_name:security")
    @FormUrlEncoded
    @POST("api/newmobileapi/coursehomework/saveCourseHomework")
    Observable<BeanBase> saveCourseHomework(@Field("hkData") String hkData,
                                            @Field("questionData") String questionData,
                                            @Field("questionAnswerData") String questionAnswerData,
                                            @Field("defficulty") String defficulty,
                                            @Field("knowledgeIds") String knowledgeIds,
                                            @Field("knowledgeTitle") String knowledgeTitle,
                                            @Field("sourceType") int sourceType,
                                            @Field("isUpdateQuesData") int isUpdateQuesData);

    /**
     * 编辑开课作业
     *
     * @param schoolId
     * @param userId
     * @param courseOpenId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/coursehomework/editCourseHomework")
    Observable<EditHomeworkBean> editCourseHomework(@Field("schoolId") String schoolId,
                                                    @Field("userId") String userId,
                                                    @Field("courseOpenId") String courseOpenId,
                                                    @Field("homeworkId") String homeworkId);

    /**
     * 编辑开课考试
     *
     * @param schoolId
     * @param userId
     * @param courseOpenId
     * @param examId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/courseonlineexam/editCourseExam")
    Observable<EditExamBean> editCourseExam(@Field("schoolId") String schoolId,
                                            @Field("userId") String userId,
                                            @Field("courseOpenId") String courseOpenId,
                                            @Field("examId") String examId);

    /**
     * 保存开课考试时间
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/courseonlineexam/saveExamTimeByOpenClass")
    Observable<BeanBase> saveExamTimeByOpenClass(@Field("data") String json);

    /**
     * 获取排课列表
     *
     * @param courseOpenId
     * @param userId
     * @param examId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/courseonlineexam/getOpenClassListByExam")
    Observable<OpenClassBean> getOpenClassListByExam(@Field("courseOpenId") String courseOpenId, @Field("userId") String userId, @Field("examId") String examId);

    /**
     * 保存开课考试
     *
     * @return
     */
    @Headers("url_name:security")
    @FormUrlEncoded
    @POST("api/newmobileapi/courseonlineexam/newSaveCourseExam")
    Observable<BeanBase> saveCourseExam(@Field("examData") String json, @Field("questionData") String questionData,
                                        @Field("defficulty") String defficulty,
                                        @Field("knowledgeIds") String knowledgeIds,
                                        @Field("knowledgeTitle") String knowledgeTitle,
                                        @Field("sourceType") int sourceType,
                                        @Field("isUpdateQuesData") int isUpdateQuesData);

    /**
     * 删除开课班级
     *
     * @param openClassId
     * @param courseOpenId
     * @param userId
     * @param sourceType
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/designTeacher/deleteOpenClass")
    Observable<BeanBase> deleteOpenClass(@Field("openClassId") String openClassId, @Field("courseOpenId") String courseOpenId
            , @Field("userId") String userId, @Field("sourceType") int sourceType);

    /**
     * 删除开课
     *
     * @param userId
     * @param courseOpenId
     * @param sourceType
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/opencourse/deleteOpenCourse")
    Observable<BeanBase> deleteOpenCourse(@Field("userId") String userId, @Field("courseOpenId") String courseOpenId
            , @Field("sourceType") int sourceType);

    /**
     * 发布班级公告
     *
     * @return
     */
    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newmobileapi/Announcement/addClassAnnouncement")
    Observable<BeanBase> addClassAnnouncement(@Field("data") String json);

    /**
     * 获取公告列表
     *
     * @param courseOpenId
     * @param openClassId
     * @param userId
     * @param index
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newMobileAPI/Announcement/getClassAnnouncementList_new")
    Observable<BeanNoticeBase> getClassAnnouncementList_new(@Field("courseOpenId") String courseOpenId,
                                                            @Field("openClassId") String openClassId,
                                                            @Field("userId") String userId,
                                                            @Field("page") int index);

    /**
     * 查看公告
     *
     * @param courseOpenId
     * @param openClassId
     * @param announcementId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/Announcement/lookClassAnnouncement")
    Observable<BeanBase> lookClassAnnouncement(@Field("courseOpenId") String courseOpenId,
                                               @Field("openClassId") String openClassId,
                                               @Field("announcementId") String announcementId,
                                               @Field("userId") String userId);

    /**
     * 删除公告
     *
     * @param Id
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/Announcement/delClassAnnouncement")
    Observable<BeanBase> delClassAnnouncement(@Field("Id") String Id);




    /**
     * 获取老师课程的班级列表
     *
     * @param courseOpenId
     * @param userId
     * @return
     */

    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getFaceCourseClassList")
    Observable<BeanFilterBase> getFaceCourseClassList(@Field("courseOpenId") String courseOpenId,
                                                      @Field("userId") String userId);

    /**
     * 加载老师课程列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getFaceCourseList")
    Observable<BeanFilterBase> getTeaCourseList(@Field("userId") String userId);

    /**
     * app获取课堂活动列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/newGetFaceActivityList")
    Observable<BeanZjyFaceTeachBase> newGetFaceActivityList(@Field("userId") String userId,
                                                            @Field("faceTimeState") int faceTimeState,
                                                            @Field("courseOpenId") String courseOpenId,
                                                            @Field("openClassIds") String openClassIds,
                                                            @Field("faceDate") String faceDate);

    /**
     * app获取老师端-课堂活动列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/newGetAllFaceActivityByTea")
    Observable<BeanZjyFaceTeachBase> newGetAllFaceActivityByTea(@Field("userId") String userId, @Field("courseOpenIds") String courseOpenIds,
                                                                @Field("openClassIds") String openClassIds, @Field("page") int page);

    /**
     * 获取排课列表
     *
     * @param stuId
     * @param courseId
     * @return
     */

    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getClassListByStuId")
    Observable<BeanFilterBase> getClassListByStuId(@Field("stuId") String stuId,
                                                   @Field("courseOpenId") String courseId);

    /**
     * 加载课程列表
     *
     * @param stuId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/faceteach/getCourseListByStuId")
    Observable<BeanFilterBase> getCourseListByStuId(@Field("stuId") String stuId);


    /**
     * 根据openClassId获取考试列表
     *
     * @param openClassId,主键id
     * @param pageSize
     * @param page
     * @param searchTxt
     * @param exType
     * @param examState
     * @param stuId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/onlineExam/getExamList_new")
    Observable<BeanStuExamBase> getExamList(@Field("openClassId") String openClassId,
                                            @Field("courseOpenId") String courseOpenId,
                                            @Field("pageSize") int pageSize,
                                            @Field("page") int page,
                                            @Field("title") String searchTxt,
                                            @Field("exType") int exType,
                                            @Field("examState") int examState,
                                            @Field("stuId") String stuId);


    /**
     * 审核报名学生
     *
     * @param gtStuIds
     * @param teaId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/registereduser/auditsOpenClassStu")
    Observable<BeanBase> auditsClassStu(@Field("gtStuIds") String gtStuIds, @Field("teaId") String teaId);

    /**
     * 忽略报名学生
     *
     * @param gtStuIds
     * @param teaId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/registereduser/ignoreOpenClassStu")
    Observable<BeanBase> ignoreClassStu(@Field("gtStuIds") String gtStuIds, @Field("teaId") String teaId);

    /**
     * APP获取报名成员列表
     *
     * @param teaId
     * @param stuNoOrName
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/registereduser/getRegStuByOpenClass")
    Observable<BeanReviewStudentBase> getRegStuByClass(@Field("teaId") String teaId, @Field("stuNoOrName") String stuNoOrName);

    /**
     * 获取待批阅活动数量
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getMarkActivityCount")
    Observable<JsonObject> getMarkActivityCount(@Field("teaId") String userId);

    /**
     * 老师获取作业列表
     *
     * @param teaId
     * @param courseId
     * @param classId      :openClassId
     * @param dateCreated
     * @param hkTimeIds
     * @return
     */

    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getCheckHomeworkList")
    Observable<BeanRHomeworkBase> getCheckHomeworkList(@Field("teaId") String teaId,
                                                       @Field("courseOpenId") String courseId,
                                                       @Field("openClassId") String classId,
                                                       @Field("dateCreated") String dateCreated,
                                                       @Field("hkTimeIds") String hkTimeIds);

    /**
     * 老师获取考试列表
     *
     * @param teaId
     * @param courseId
     * @param classId      :openClassId
     * @param dateCreated
     * @param hkTimeIds
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/teahomepager/getCheckExamList")
    Observable<BeanRExamBase> getCheckExamList(@Field("teaId") String teaId,
                                               @Field("courseOpenId") String courseId,
                                               @Field("openClassId") String classId,
                                               @Field("dateCreated") String dateCreated,
                                               @Field("hkTimeIds") String hkTimeIds);

    /**
     * 根据邀请码获取房间id
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/barragebyapp/getRoomIdByCode")
    Observable<InvitationBean> getRoomIdByCode(@Field("roomCode") String code);

    /**
     * 加载弹幕列表
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/barragebyapp/getStuBarrage")
    Observable<BarrageListBean> getStuBarrageList(@Field("userId") String userId);


    /**
     * 发布弹幕
     *
     * @param json
     * @return
     */
    @Headers("url_name:zjy")
    @POST("newmobileapi/barragebyapp/saveBarrage")
    @FormUrlEncoded
    Observable<BeanBase> sendBarrage(@Field("data") String json);


    /**
     * 大班课
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/openliteapi/getStuClassTeach")
    Observable<TyicBean> getStuClassTeach(@Field("startTime") String startTime,
                                          @Field("endTime") String endTime,
                                          @Field("courseOpenId") String courseOpenId,
                                          @Field("page") int page);

    /**
     * 教师重置学生密码
     *
     * @param schoolId
     * @param stuIds
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/resetStuPassword")
    Observable<BeanBase> resetStuPassword(@Field("schoolId") String schoolId, @Field("stuIds") String stuIds,
                                          @Field("openClassId") String openClassId);


    /**
     * 获取课堂回放
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/openliteapi/getClassTeachBack")
    Observable<BeanBase> getClassTeachBack(@Field("classTeachId") String classTeachId);


    /**
     * 获取学生上课信息
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/openliteapi/getStuAttendClassInfo")
    Observable<TyicClassInfoBean> getStuAttendClassInfo(@Field("classroomCode") String classroomCode, @Field("classTeachId") String classTeachId);


    /**
     * 判断知识点是否可以打开
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/assistTeacher/canOpenCell")
    Observable<BeanBase> canOpenCell(@Field("openClassId") String openClassId,
                                     @Field("userId") String userId,
                                     @Field("moduleId") String moduleId,
                                     @Field("isFirstModule") int isFirstModule,
                                     @Field("upTopicId") String upTopicId,
                                     @Field("upCellId") String upCellId);


    /**
     * 获取项目
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/AppVersion/getProjectList")
    Observable<HomeProjectBean> getProjectList(@Field("SourceType") int sourceType);

    /**
     * 添加作业批注，根据ID删除批注文件
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/homework/deleteCommentaryFileById")
    Observable<BeanBase> deleteCommentaryFileById(@Field("id") String id);


}
