/*
 * Retrofit endpoints for single sign-in and sign-out. Each sends form-encoded fields by POST and
 * returns an RxJava Observable that issues the request when subscribed. Both carry the header
 * url_name:zjy.
 */
package com.seltavex.ykt;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AppHttpService {
    /**
     * sourceType goes out as an int form field, alongside the three string fields.
     */
    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newmobileapi/WaChatLogin/singleLogin")
    Observable<UserEntity> singleLogin(@Field("userName") String userName,
                                       @Field("verify") String verify ,
                                       @Field("clientId") String clientId,
                                       @Field("sourceType") int sourceType);

    @Headers("url_name:zjy")
    @FormUrlEncoded
    @POST("newmobileapi/mobilelogin/loginOut")
    Observable<BeanBase> loginOut(@Field("userId") String userId);


}
