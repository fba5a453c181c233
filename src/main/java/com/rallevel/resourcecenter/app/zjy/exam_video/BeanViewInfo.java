/*
 * Holds the server reply for an exam video lookup (a result code, a message, a random code shown
 * to the viewer and a preview address) and turns JSON text into one such object or a list of them
 * with Gson. The keyed variants parse the outer text with org.json and pass only the value under
 * the given key to Gson.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeanViewInfo implements Serializable {

    /**
     * ViewVideoPresenter treats 1 as success. Gson leaves it 0 when the field is absent from the
     * JSON.
     */
    private int code;
    private String msg;
    /**
     * ViewVideoFragment shows this next to the video.
     */
    private String randomCode;
    /**
     * ViewVideoFragment gives this to the video builder as the playback URL.
     */
    private String ossPreview;

    public static BeanViewInfo objectFromData(String str) {

        // Unknown JSON fields are ignored, and missing fields keep their Java defaults.
        return new Gson().fromJson(str, BeanViewInfo.class);
    }

    public static BeanViewInfo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // A missing key or malformed outer text raises JSONException. The exception is printed
            // and the method returns null.
            return new Gson().fromJson(jsonObject.getString(key), BeanViewInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<BeanViewInfo> arrayBeanViewInfoFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BeanViewInfo elements rather than maps.
        Type listType = new TypeToken<ArrayList<BeanViewInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<BeanViewInfo> arrayBeanViewInfoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<BeanViewInfo>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variant, a parse failure here yields an empty list rather than
        // null.
        return new ArrayList<>();

    }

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

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getOssPreview() {
        return ossPreview;
    }

    public void setOssPreview(String ossPreview) {
        this.ossPreview = ossPreview;
    }
}
