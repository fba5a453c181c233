/*
 * Declares the Retrofit calls that fetch temporary OSS upload credentials, each emitted once as an
 * OssEntity through an RxJava Observable. Each call is tagged with a url_name header, zjy or icve,
 * next to its relative path.
 */
package com.seltavex.compentservice.upload;

import com.seltavex.compentservice.upload.oss.OssEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OssService {

    @Headers("url_name:zjy")
    @GET("newmobileapi/AssistTeacher/getSTSAssumeSignature")
    Observable<OssEntity> getSTSAssumeSignature();

    @Headers("url_name:zjy")
    @GET("newmobileapi/AssistTeacher/getExamSTSAssumeSignature")
    Observable<OssEntity> getExamSTSAssumeSignature();

    /**
     * This is the only call with an input: FormUrlEncoded makes Retrofit send token as a form
     * field in the POST body.
     */
    @Headers("url_name:icve")
    @FormUrlEncoded
    @POST("assignment/getSignature")
    Observable<OssEntity> getIcveSTSAssumeSignature(@Field("token") String token);

}
