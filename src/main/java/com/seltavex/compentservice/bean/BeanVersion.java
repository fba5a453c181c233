/*
 * Carries the version answer in three nested levels, BeanVersion, DataBean and AppVersion, which a
 * reader walks in that order with getData and then getAppVersionInfo. Either step returns null
 * when that level is absent, so each one needs a null check before the next. No method holds
 * logic: each getter returns its field as stored and each setter overwrites it.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * Answer of getAppVersion: the newest version of the app under data.appVersionInfo.
 */
public class BeanVersion implements Serializable {

    /**
     * code and msg are the answer's status and sit beside data, not inside it; code reads 0 until
     * something sets it.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and AppVersion are Serializable too, because Java serialization of a BeanVersion
     * walks into data and its appVersionInfo and throws NotSerializableException on any non-null
     * member that is not.
     */
    public static class DataBean implements Serializable {

        private AppVersion appVersionInfo;

        public AppVersion getAppVersionInfo() {
            return appVersionInfo;
        }

        public void setAppVersionInfo(AppVersion appVersionInfo) {
            this.appVersionInfo = appVersionInfo;
        }


        public static class AppVersion implements Serializable {
            /** Compared as a string with the running version name. */
            private String versionCode;
            /**
             * versionName, versionContent and downloadUrl are plain strings taken as given;
             * nothing here checks downloadUrl's form or ties versionName to versionCode.
             */
            private String versionName;
            private String versionContent;
            private String downloadUrl;
            /** 1 when the update may not be skipped. */
            private int isForce;

            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getVersionContent() {
                return versionContent;
            }

            public void setVersionContent(String versionContent) {
                this.versionContent = versionContent;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public int getIsForce() {
                return isForce;
            }

            public void setIsForce(int isForce) {
                this.isForce = isForce;
            }
        }
    }
}
