/*
 * Holds one OSSClient for the icve credential endpoint. The client is built from an OssEntity, but
 * only the entity's endpoint is used. When the SDK asks for a federation token, the credential
 * provider makes a blocking HTTP GET to the icve signature path. It passes Constant.getUserId() as
 * a token query parameter, parses the JSON with Gson into a fresh OssEntity and converts its
 * expiration to a long. State lives in static fields, so every instance shares one client and
 * entity, and both stay null until build runs.
 */
package com.seltavex.compentservice.upload.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.http.HttpConstant;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSIcveWrapper {

    /**
     * Static, so it is shared by all instances and replaced by each build or setClient call.
     */
    private static OSSClient mClient;
    private static OssEntity mEntity;
    private static volatile OSSIcveWrapper sOSSWrapper;

    public OSSIcveWrapper() {
    }

    public static OSSIcveWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSIcveWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSIcveWrapper();
                }
            }
        }
        return sOSSWrapper;
    }

    /**
     * mEntity must be set before the OSSClient constructor below reads its endpoint, so entity
     * must not be null.
     */
    public void build(OssEntity entity) {
        mEntity = entity;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    String jsonText;
                    // OssService.getIcveSTSAssumeSignature posts the token as a form field. Here
                    // it goes as a query parameter on a GET, read from Constant.getUserId() at the
                    // time of each refresh.
                    URL stsServer = new URL(HttpConstant.BASE_ICVE_URL + "assignment/getSignature?token=" + Constant.getUserId());
                    HttpURLConnection conn = (HttpURLConnection) stsServer.openConnection();
                    InputStream input = conn.getInputStream();
                    jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    OssEntity entity = new Gson().fromJson(jsonText, OssEntity.class);
                    // Rewrites Expiration in place from a date string to the number text that
                    // Long.parseLong needs on the next line. If the text is not a whole number,
                    // parsing throws.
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
