/*
 * Holds the list of students who have not yet studied, decoded from JSON with Gson, together with
 * a result code. Each type has four static parsers: a whole-string object parser, a whole-string
 * array parser, and keyed variants that first extract a named property through org.json before
 * Gson decodes it. On a JSONException the keyed object parsers print the trace and return null,
 * while the keyed list parsers return an empty list. The nested entry carries stuId, stuCode,
 * stuName and Avator strings and repeats the same parsers.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeanUnStudyStuList implements Serializable {

    private int code;
    /**
     * Left null by Gson when the unStudyList property is absent, because the field has no
     * initializer.
     */
    private List<UnStudyListBean> unStudyList;

    /**
     * Malformed JSON makes Gson throw here, since nothing catches its exception.
     */
    public static BeanUnStudyStuList objectFromData(String str) {

        return new Gson().fromJson(str, BeanUnStudyStuList.class);
    }

    /**
     * A JSONException, whether from non-object text or a missing key, is printed and gives null;
     * Gson failures on the extracted value are not caught.
     */
    public static BeanUnStudyStuList objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), BeanUnStudyStuList.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The TypeToken subclass preserves ArrayList<BeanUnStudyStuList> at runtime so Gson creates
     * typed elements instead of maps.
     */
    public static List<BeanUnStudyStuList> arrayBeanUnStudyStuListFromData(String str) {

        Type listType = new TypeToken<ArrayList<BeanUnStudyStuList>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Falls back to a new empty list on JSONException, unlike the keyed object parser, which falls
     * back to null.
     */
    public static List<BeanUnStudyStuList> arrayBeanUnStudyStuListFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<BeanUnStudyStuList>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<UnStudyListBean> getUnStudyList() {
        return unStudyList;
    }

    public void setUnStudyList(List<UnStudyListBean> unStudyList) {
        this.unStudyList = unStudyList;
    }

    /**
     * One student who has not studied; Gson fills each field only from a JSON property with
     * exactly the same name, including the capitalised Avator.
     */
    public static class UnStudyListBean implements Serializable {

        private String stuId;
        private String stuCode;
        private String stuName;
        private String Avator;

        public static UnStudyListBean objectFromData(String str) {

            return new Gson().fromJson(str, UnStudyListBean.class);
        }

        /**
         * Mirrors the outer keyed parser: null after printing the trace when the key cannot be
         * read.
         */
        public static UnStudyListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), UnStudyListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<UnStudyListBean> arrayUnStudyListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<UnStudyListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Mirrors the outer keyed list parser: an empty list after a JSONException.
         */
        public static List<UnStudyListBean> arrayUnStudyListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<UnStudyListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuCode() {
            return stuCode;
        }

        public void setStuCode(String stuCode) {
            this.stuCode = stuCode;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }
    }
}
