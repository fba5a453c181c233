/*
 * Retrofit interface for publishing a lesson. It sends a form-encoded POST with the user id, the
 * lesson JSON and an integer source type, and returns an RxJava Observable of BeanBase. The
 * url_name header is sent with every call.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RecordHttpService {
    /**
     * 发布微课
     */
    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newmobileapi/MicroLesson/saveTeaMicroLessonData")
    Observable<BeanBase> saveTeaMicroLessonData(@Field("userId")String userId,
                                                @Field("lessonContentJson")String lessonContentJson,
                                                @Field("sourceType")int sourceType);
}
