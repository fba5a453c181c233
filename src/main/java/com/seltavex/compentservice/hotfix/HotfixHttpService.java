package com.seltavex.compentservice.hotfix;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Platform calls made when a push arrives.
 */
public interface HotfixHttpService {

    //学生是否在该课堂的班级中: answers code and IsClassStu (1 yes)
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/faceTeach/isInClassStu")
    Observable<JsonObject> isInClassStu(@Field("courseOpenId") String courseOpenId,
                                        @Field("openClassId") String openClassId,
                                        @Field("stuId") String stuId);
}
