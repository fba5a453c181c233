/*
 * Holds one OSSClient for the general zjy credential endpoint. The client is built from an
 * OssEntity, but only the entity's endpoint is used. When the SDK asks for a federation token, the
 * credential provider makes a blocking HTTP GET to the STS path on the zjy base URL. It parses the
 * JSON with Gson into a fresh OssEntity and converts its expiration to a long for the token. State
 * lives in static fields, so every instance and getInstance share one client and entity, which are
 * null until build runs.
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

public class OSSWrapper {

    /**
     * Static, so it is shared by all instances and replaced on each build or setClient.
     */
    private static OSSClient mClient;
    private static OssEntity mEntity;
    private static volatile OSSWrapper sOSSWrapper;

    public OSSWrapper() {

    }

    public static OSSWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSWrapper();
                }
            }
        }
        return sOSSWrapper;
    }

    /**
     * Storing mEntity first matters because the OSSClient constructor reads its endpoint, so
     * entity must not be null.
     */
    public void build(OssEntity entity) {
        mEntity = entity;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    String jsonText;
                    // This path is the same as OssService.getSTSAssumeSignature, but the request
                    // goes through HttpURLConnection here.
                    URL stsServer = new URL(HttpConstant.BASE_ZJY_URL + "newmobileapi/AssistTeacher/getSTSAssumeSignature");
                    HttpURLConnection conn = (HttpURLConnection) stsServer.openConnection();
                    InputStream input = conn.getInputStream();
                    jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    OssEntity entity = new Gson().fromJson(jsonText, OssEntity.class);
                    // Converts the server's yyyy-MM-dd HH:mm:ss expiration through
                    // DateTimeFormatUtil and stores the result back as text. That text must be a
                    // whole number, or Long.parseLong below throws.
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
