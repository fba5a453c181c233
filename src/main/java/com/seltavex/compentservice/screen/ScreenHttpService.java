package com.seltavex.compentservice.screen;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Platform calls of the casting code.
 */
public interface ScreenHttpService {

    //上报投屏日志
    @FormUrlEncoded
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/throwinglogs/saveThrowingLogs")
    Observable<JsonObject> saveThrowingLogs(@Field("userId") String userId,
                                            @Field("type") int type,
                                            @Field("isSuccess") int isSuccess,
                                            @Field("message") String message);
}
