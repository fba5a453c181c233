package com.rallevel.screencenter.http;

import com.google.gson.JsonObject;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//请求接口
public interface ScrHttpService {
    //获取MQTT信息
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mqtt/getMqttInfoByApp")
    Observable<JsonObject> getMqttQrCode(@Field("Id") String mqttId);

    //扫码加入班级
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/student/stuJoinOpenClassByScan")
    Observable<BeanBase> joinOpenClassByScan(@Field("openClassId") String openClassId, @Field("stuId") String stuId, @Field("sourceType") int sourceType);

    //上报日志
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/throwinglogs/saveThrowingLogs")
    Observable<JsonObject> saveThrowingLogs(@Field("userId") String userId, @Field("type") int type, @Field("isSuccess") int isSuccess, @Field("message") String message);
    //加入公开课程班级
    @FormUrlEncoded
    @Headers("url_name:zjy")
    @POST("newmobileapi/mobilelogin/addStuToClassFromIcve")
    Observable<BeanBase> addStuToClassFromIcve(@Field("stuId") String stuId, @Field("openClassId") String openClassId, @Field("sourceType") int sourceType);

    //加入班级
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/student/joinOpenClassByCode")
    Observable<BeanBase> joinOpenClassByCode(@Field("InviteCode") String InviteCode, @Field("stuId") String stuId, @Field("sourceType") int sourceType);

    /**
     * 获取面授活动列表
     */
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/faceTeach/newGetFaceActivityList")
    Observable<BeanZjyFaceTeachBase> getFaceTeachList(@Field("userId") String userId,
                                                      @Field("faceTimeState") int faceTimeState,
                                                      @Field("courseOpenId") String courseOpenId,
                                                      @Field("openClassIds") String openClassIds,
                                                      @Field("faceDate") String faceDate);

    /**
     * 删除面授活动
     */
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("/newmobileapi/faceTeach/delFaceTeach")
    Observable<BeanBase> delFaceTeach(@Field("activityId") String activityId,
                                      @Field("userId") String userId);
}
