/*
 * A serializable holder for the transcoding answer: an int status, a message and a nested args
 * object with one text flag per quality tier.
 */
package com.rallevel.resourcecenter.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of a video's transcoding service (GET status under the resource's status address).
 * status 2 means transcoding is done; args says which quality tiers exist ("true" or "false").
 */
public class BeanVideoStatus implements Serializable {

    private int status;
    private String msg;
    /**
     * This stays null when args was never set, so check it before reading any tier.
     */
    private ArgsBean args;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    public static class ArgsBean implements Serializable {
        /**
         * The JSON keys "720p", "480p" and "360p" start with a digit and cannot be Java names.
         * Gson's SerializedName maps them onto these fields, so the field names must not be used
         * as JSON keys.
         */
        @SerializedName("720p")
        private String _$720p;
        @SerializedName("480p")
        private String _$480p;
        @SerializedName("360p")
        private String _$360p;

        /**
         * Returns the text as it arrived, such as "true", or null when the key was absent. It is
         * not turned into a boolean here, so callers must compare the text.
         */
        public String get_$720p() {
            return _$720p;
        }

        public void set_$720p(String _$720p) {
            this._$720p = _$720p;
        }

        public String get_$480p() {
            return _$480p;
        }

        public void set_$480p(String _$480p) {
            this._$480p = _$480p;
        }

        public String get_$360p() {
            return _$360p;
        }

        public void set_$360p(String _$360p) {
            this._$360p = _$360p;
        }
    }
}
