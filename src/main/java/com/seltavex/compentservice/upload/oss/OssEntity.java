/*
 * Carries one credential response: the OSS endpoint and bucket, the temporary key pair, the
 * security token and expiration, plus callback, space, identity and upload-URL fields. Gson fills
 * it by field name, so the capitalized field names must match the JSON keys. A renamed field is
 * simply left null. Instances are Serializable, and the credential providers rewrite Expiration in
 * place.
 */
package com.seltavex.compentservice.upload.oss;

import java.io.Serializable;

public class OssEntity implements Serializable {
    /**
     * Lowercase unlike the other fields, so it maps to a JSON key spelled code.
     */
    private int code;
    /**
     * The only field the wrappers' build methods read. It becomes the OSSClient endpoint.
     */
    private String EndPoint;
    private String Bucket;
    private String SpacePath;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Holds the server's text until a credential provider replaces it with the numeric form that
     * Long.parseLong reads.
     */
    private String Expiration;
    private String CallbackUrl;
    private String Space;
    private String Identity;
    /**
     * OSS上传地址
     */
    private String OSSUploadUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }

    public String getBucket() {
        return Bucket;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public String getSpacePath() {
        return SpacePath;
    }

    public void setSpacePath(String spacePath) {
        SpacePath = spacePath;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getCallbackUrl() {
        return CallbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        CallbackUrl = callbackUrl;
    }

    public String getSpace() {
        return Space;
    }

    public void setSpace(String space) {
        Space = space;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public String getOSSUploadUrl() {
        return OSSUploadUrl;
    }

    public void setOSSUploadUrl(String OSSUploadUrl) {
        this.OSSUploadUrl = OSSUploadUrl;
    }
}
