/*
 * Holds a course study summary decoded from JSON with Gson: a result code, counts of students who
 * have and have not studied, and the list of students who have. Each class offers four static
 * parsers. One decodes the whole string as a single object and one decodes a JSON array into a
 * list. The keyed variants first read the named property with org.json and then hand that
 * property's string to Gson. On a JSONException, the keyed single-object parsers print the trace
 * and return null, while the keyed list parsers return an empty list; the nested student type
 * repeats the same pattern.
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

public class BeanCourseData implements Serializable {

    /**
     * Compared with 1 by the presenter: 1 sends this object to the view's count update, and any
     * other value shows a no-data message instead.
     */
    private int code;
    /**
     * Written into the first tab title by the fragment's getCourseDataSuccess; unStudyCount goes
     * into the second.
     */
    private int hasStudyCount;
    private int unStudyCount;
    private List<HasStudyListBean> hasStudyList;

    /**
     * Decodes the whole string as one object; malformed JSON makes Gson throw JsonSyntaxException,
     * which is not caught here.
     */
    public static BeanCourseData objectFromData(String str) {

        return new Gson().fromJson(str, BeanCourseData.class);
    }

    /**
     * Any JSONException from parsing the outer text or from getString is printed and turns into a
     * null result; Gson errors on the inner value still propagate.
     */
    public static BeanCourseData objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), BeanCourseData.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * BeanCourseData elements rather than generic maps.
     */
    public static List<BeanCourseData> arrayBeanCourseDataFromData(String str) {

        Type listType = new TypeToken<ArrayList<BeanCourseData>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Unlike the keyed single-object parser, a JSONException here yields a new empty ArrayList, so
     * on that path callers get a list they can iterate.
     */
    public static List<BeanCourseData> arrayBeanCourseDataFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<BeanCourseData>>() {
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

    public int getHasStudyCount() {
        return hasStudyCount;
    }

    public void setHasStudyCount(int hasStudyCount) {
        this.hasStudyCount = hasStudyCount;
    }

    public int getUnStudyCount() {
        return unStudyCount;
    }

    public void setUnStudyCount(int unStudyCount) {
        this.unStudyCount = unStudyCount;
    }

    /**
     * Null when the JSON had no hasStudyList property, since Gson leaves absent fields at their
     * defaults and this field has no initializer.
     */
    public List<HasStudyListBean> getHasStudyList() {
        return hasStudyList;
    }

    public void setHasStudyList(List<HasStudyListBean> hasStudyList) {
        this.hasStudyList = hasStudyList;
    }

    /**
     * One studied student. Gson maps JSON properties to fields by exact name, so the capitalised
     * Avator field only fills from a property spelled the same way.
     */
    public static class HasStudyListBean implements Serializable {

        private String stuId;
        private String stuCode;
        private String stuName;
        private String Avator;

        public static HasStudyListBean objectFromData(String str) {

            return new Gson().fromJson(str, HasStudyListBean.class);
        }

        /**
         * Same keyed pattern as the outer class: a missing key or non-object text gives null after
         * printing the trace.
         */
        public static HasStudyListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), HasStudyListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<HasStudyListBean> arrayHasStudyListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<HasStudyListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Same as the outer keyed list parser: a JSONException gives an empty list instead of
         * null.
         */
        public static List<HasStudyListBean> arrayHasStudyListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<HasStudyListBean>>() {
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
