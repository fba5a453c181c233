/*
 * Holds one OSSClient for the exam credential endpoint. The client is built from an OssEntity, but
 * only the entity's endpoint is used. Its keys are never reused: each time the SDK asks the
 * credential provider for a federation token, the provider makes a blocking HTTP GET to the exam
 * STS path on the zjy base URL. It parses the JSON with Gson into a fresh OssEntity and turns its
 * expiration into a long. State lives in static fields, so every instance shares one client and
 * entity, and both stay null until build runs.
 */
package com.seltavex.compentservice.upload.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.http.HttpConstant;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSExamWrapper {

    /**
     * Static, so it is shared by all instances and replaced by each build or setClient call.
     */
    private static OSSClient mClient;
    private static OssEntity mEntity;
    private static volatile OSSExamWrapper sOSSWrapper;

    public OSSExamWrapper() {
    }

    public static OSSExamWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSExamWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSExamWrapper();
                }
            }
        }
        return sOSSWrapper;
    }

    /**
     * mEntity is stored first because the OSSClient constructor below reads its endpoint, so
     * entity must not be null.
     */
    public void build(OssEntity entity) {
        mEntity = entity;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    String jsonText;
                    // The path is the same as OssService.getExamSTSAssumeSignature, but the
                    // request is made here with HttpURLConnection instead of Retrofit.
                    URL stsServer = new URL(HttpConstant.BASE_ZJY_URL + "newmobileapi/AssistTeacher/getExamSTSAssumeSignature");
                    HttpURLConnection conn = (HttpURLConnection) stsServer.openConnection();
                    InputStream input = conn.getInputStream();
                    jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    OssEntity entity = new Gson().fromJson(jsonText, OssEntity.class);
                    // Expiration arrives as text in yyyy-MM-dd HH:mm:ss form. DateTimeFormatUtil
                    // converts it, and the result is stored back as text. That text must print as
                    // a whole number, or Long.parseLong on the next line throws.
                    entity.setExpiration(String.valueOf(DateTimeFormatUtil.getDateToDate(entity.getExpiration(), "yyyy-MM-dd HH:mm:ss")));
                    return new OSSFederationToken(entity.getAccessKeyId(), entity.getAccessKeySecret(), entity.getSecurityToken(), Long.parseLong(entity.getExpiration()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getFederationToken: ", e.toString());
                }
                return null;
            }
        };
        mClient = new OSSClient(BaseApplication.getInstance(), mEntity.getEndPoint(), credentialProvider);
    }

    public OSSClient getClient() {
        return mClient;
    }

    public void setClient(OSSClient client) {
        mClient = client;
    }

    public OssEntity getEntity() {
        return mEntity;
    }

}
