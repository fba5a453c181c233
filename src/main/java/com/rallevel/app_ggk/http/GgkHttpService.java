/*
 * Retrofit interface for the exam, login and camera-capture endpoints. Each method returns an
 * RxJava Observable that emits the parsed response body. Every request carries a url_name header
 * (exam, ggk or zjy) that names its endpoint group. Paths starting with "/" resolve from the host
 * root, while relative paths such as "api/…" resolve against the base URL's path.
 */
package com.rallevel.app_ggk.http;

import com.rallevel.app_ggk.app.e_exam.doexam.bean.HeadInfoBean;
import com.rallevel.app_ggk.bean.LoginBean;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GgkHttpService {
    /**
     * Takes no arguments and posts with no form fields.
     */
    @Headers({"url_name:exam"})
    @POST("/common/LocalStorage/getHeadInfo")
    Observable<HeadInfoBean> getHeadInfo();

    @Headers("url_name:ggk")
    @FormUrlEncoded
    @POST("api/mobile/login/loginApp")
    Observable<LoginBean> loginApp(@Field("userId") String userId);

    //手机拍照上传
    @FormUrlEncoded
    @Headers("url_name:exam")
    @POST("/study/workexam/saveCameraCutPage")
    Observable<BaseBean> saveCameraCutPage(@Field("workExamStuId") String workExamStuId,
                                           @Field("workExamId") String workExamId,
                                           @Field("browser") String browser,
                                           @Field("url") String url);


    /**
     * Sends the same four form fields as saveCameraCutPage, but to a different path.
     */
    @FormUrlEncoded
    @Headers({"url_name:exam"})
    @POST("/study/workexam/randomSaveCameraPage")
    Observable<BaseBean> randomSaveCameraPage(@Field("workExamStuId") String workExamStuId,
                                              @Field("workExamId") String workExamId,
                                              @Field("browser") String browser,
                                              @Field("url") String url);
    /**
     * Retrofit sends the int sourceType as its decimal text in the form body.
     */
    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newMobileAPI/MobileLogin/newSignIn")
    Observable<UserEntity> login(@Field("clientId") String clientId, @Field("sourceType")   int sourceType,  @Field("userPwd") String userPwd,
                                   @Field("userName") String userName, @Field("appVersion") String appVersion);
}
