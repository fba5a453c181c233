/*
 * Declares the Retrofit endpoints that the presenters call, each returning an RxJava Observable
 * that sends its request only when subscribed. Most are form-encoded POSTs whose @Field values
 * become the request body, and their relative paths resolve against the base URL of the Retrofit
 * instance that creates the interface. A url_name header marks each of those endpoints as
 * belonging to the zjy group or the mooc group, so one interface covers two sets of paths. Replies
 * are mapped into bean types such as BeanBase or the generic BaseBean, and the presenters here
 * treat a code of 1 as success.
 */
package com.seltavex.compentservice.commonInterface;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.Bean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetMicrolBean;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.commonInterface.preventcheat.Authenticate;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommonInterface {

    //是否开通智教云
    @POST("newmobileapi/mobilelogin/isOpenUpZjy")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<IsOpenZjyBean> isOpenUpZjy(@Field("userId")String userId,
                                          @Field("userType")int userType);

    //获取版本信息
    @POST("newmobileapi/AppVersion/getAppVersion")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanVersion> getAppVersion(@Field("versionCode") String versionCode);

    //注册发送短信
    @POST("newmobileapi/RegisteredUser/checkCodeAndSendMessage")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanBase> checkCodeAndSendMessage(@Field("verifyCode") String verifyCode,
                                           @Field("userName") String userName,
                                           @Field("mobile") String mobile,
                                           @Field("nationality") String nationality,
                                           @Field("sourceType") int sourceType);

    /**
     * getValue is the only GET and the only method with an absolute URL, which Retrofit uses as it
     * stands instead of resolving it against the base URL. It has no url_name header and no
     * parameters. GetAppVersionPresenter reads its Bean reply and clears two global flags when the
     * code is not 1.
     */
    @GET("http://203.0.113.10/safe.json")
    Observable<Bean> getValue();
    //防作弊
    @POST("newmobileapi/onlineExam/getExamIsAuthenticate")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<Authenticate> getExamIsAuthenticate(@Field("examId") String examId,
                                                   @Field("openClassId") String openClassId,
                                                   @Field("stuId") String stuId);
    //添加用户日志
    @POST("newmobileapi/mobilelogin/saveUserLog")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanBase> saveUserLog(@Field("userId") String userId,
                                     @Field("sourceType") int sourceType,
                                     @Field("appVersion") String appVersion,
                                     @Field("clientId") String clientId,
                                     @Field("app_version") String app_version,
                                     @Field("model") String model,
                                     @Field("api_version") String api_version);

    //我的课程列表（通用的）
    @POST("mobile/courseinfo/getMyCourseList")
    @FormUrlEncoded
    @Headers({"url_name:mooc"})
    Observable<BaseBean<List<BeanCourse>>> getMyCourseList(@Field("platType") int platType,
                                                           @Field("isFinished") String isFinished,
                                                           @Field("userId") String userId,
                                                           @Field("sourceType") int sourceType,
                                                           @Field("page") int page);

    //    概念云学习记录
    @POST("mobile/coursestudy/statStuProcessCellLogAndTimeLong")
    @FormUrlEncoded
    @Headers({"url_name:mooc"})
    Observable<BaseBean> statStuProcessCellLogAndTimeLong(@Field("sourceType") int sourceType,
                                                          @Field("courseOpenId") String courseOpenId,
                                                          @Field("cellId") String cellId,
                                                          @Field("auvideoLength") long auvideoLength,
                                                          @Field("videoTimeTotalLong") long videoTimeTotalLong,
                                                          @Field("userId") String userId);
    //智教云学习记录
    @POST("newmobileapi/Student/newStuProcessCellLog")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanBase> newStuProcessCellLog(@Field("courseOpenId") String courseOpenId,
                                                @Field("openClassId") String openClassId,
                                                @Field("cellId") String cellId,
                                                @Field("cellLogId") String cellLogId,
                                                @Field("sourceType") int sourceType,
                                                @Field("picNum") int picNum,
                                                @Field("studyCellTime") long studyCellTime,
                                                @Field("studyNewlyTime") long studyNewlyTime,
                                                @Field("studyNewlyPicNum") int studyNewlyPicNum,
                                                @Field("maxPicNum") int maxPicNum,
                                                @Field("maxStudyCellTime") long maxStudyCellTime,
                                                @Field("token") String token,
                                                @Field("stuId") String stuId,
                                                @Field("answerTime") String answerTime,
                                                @Field("secretKey") String secretKey
                                                );
    //智教云上传单元数据
    @POST("newmobileapi/AssistTeacher/updateDataByCell")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanBase> updateDataByCell(@Field("cellId") String cellId,
                                                 @Field("cellData") String cellData,
                                                 @Field("sourceType") int sourceType);
    //    概念云计算学习时长
    @POST("mobile/coursestudy/computatlearningTimeLong")
    @FormUrlEncoded
    @Headers({"url_name:mooc"})
    Observable<BaseBean> computatlearningTimeLong(@Field("sourceType") int sourceType,
                                                  @Field("moduleId") String moduleId,
                                                  @Field("courseOpenId") String courseOpenId,
                                                  @Field("cellId") String cellId,
                                                  @Field("userId") String userId,
                                                  @Field("auvideoLength") long auvideoLength);
    //获取我的微课列表
    @POST("newmobileapi/MicroLesson/getTeaMicroLessonList")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<InternetMicrolBean> getTeaMicroLessonList(@Field("userId") String userId,
                                                         @Field("page") int page);
    //删除微课
    @POST("newmobileapi/MicroLesson/deleteMicroLesson")
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    Observable<BeanBase> deleteMicroLesson(@Field("docId") String docId);

    //获取文件地址信息
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/mobilelogin/getFileInfoByUrl")
    Observable<BeanBase> getFileInfoByUrl(@Field("url") String url);

    //获取旧作业附件地址信息
    @Headers({"url_name:zjy"})
    @FormUrlEncoded
    @POST("newmobileapi/Homework/getFileHomeworkUrlById")
    Observable<BeanBase> getFileHomeworkUrlById(@Field("Id") String id);

}
