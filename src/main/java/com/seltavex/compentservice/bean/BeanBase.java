/*
 * Serializable data holder for many kinds of server replies: a status code and message, course and
 * class ids, check-in and quiz ids, notice counts, a date list, video and upload URLs, and a
 * nested discussion object. Each field is private and has a plain getter and setter that store or
 * return the value as is, with no checks or copies. Unset int fields read as 0, booleans as false
 * and references as null. Because the class implements Serializable, any nested value kept in it,
 * such as the discussion object, must also be serializable when the whole bean is written.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 基础参数
 */

public class BeanBase implements Serializable {
    /**
     * The field name starts with a capital letter; it is read and written through getIsZjyUser and
     * setIsZjyUser.
     */
    private int IsZjyUser;//是否是智教云用户1：是、0：否
    private String courseOpenId;
    private String openClassId;
    private int code;//状态码
    private int isCan;//能否访问状态码
    private String msg;//提示信息
    private String checkInCode;
    /**
     * The list reference is stored and returned directly, so any change made through it by one
     * holder is seen by every other holder of the same bean.
     */
    private List<String> dateList;
    private String url;//视频播放地址
    private String prefixUrl;
    private String categoryName;
    private String brainStormId;//创建头脑风暴需要的Id
    private int openClassStuCount;//多少人加入班级
    private boolean isMyCourse;
    private String schoolMobile;
    /**
     * Null until a value is stored, so callers reading discussion fields should check for null
     * first.
     */
    private DiscussObjBean discussObj;
    private String ossUploadUrl;
    private String quizId;//隨堂练习
    private String questionContent;
    private String record_url;
    private boolean needNotify;


    public int getIsCan() {
        return isCan;
    }

    public void setIsCan(int isCan) {
        this.isCan = isCan;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getRecord_url() {
        return record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    //头条通知
    private int allannouncementCount;
    private int announcementCount;
    private int courseNewsCount;
    private int noticesCount;//首页课程通知数

    public int getAllannouncementCount() {
        return allannouncementCount;
    }

    public void setAllannouncementCount(int allannouncementCount) {
        this.allannouncementCount = allannouncementCount;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public int getCourseNewsCount() {
        return courseNewsCount;
    }

    public void setCourseNewsCount(int courseNewsCount) {
        this.courseNewsCount = courseNewsCount;
    }

    private int newsCount;//要闻数
    public int getNoticesCount() {
        return noticesCount;
    }

    public void setNoticesCount(int noticesCount) {
        this.noticesCount = noticesCount;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public int getIsZjyUser() {
        return IsZjyUser;
    }

    public void setIsZjyUser(int isZjytUser) {
        this.IsZjyUser = isZjytUser;
    }

    public int getCode() {
        return code;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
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

    public String getCheckInCode() {
        return checkInCode;
    }

    public void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrainStormId() {
        return brainStormId;
    }

    public void setBrainStormId(String brainStormId) {
        this.brainStormId = brainStormId;
    }

    public int getOpenClassStuCount() {
        return openClassStuCount;
    }

    public void setOpenClassStuCount(int stuCount) {
        this.openClassStuCount = stuCount;
    }

    /**
     * The getter for this flag is named getisMyCourse and the setter setMyCourse, so code that
     * reads or writes it must use these exact names.
     */
    public boolean getisMyCourse() {
        return isMyCourse;
    }

    public void setMyCourse(boolean myCourse) {
        isMyCourse = myCourse;
    }

    public String getSchoolMobile() {
        return schoolMobile;
    }

    public void setSchoolMobile(String schoolMobile) {
        this.schoolMobile = schoolMobile;
    }

    public DiscussObjBean getDiscussObj() {
        return discussObj;
    }

    public void setDiscussObj(DiscussObjBean discussObj) {
        this.discussObj = discussObj;
    }

    public String getOssUploadUrl() {
        return ossUploadUrl;
    }

    public void setOssUploadUrl(String ossUploadUrl) {
        this.ossUploadUrl = ossUploadUrl;
    }

    public String getQuizId() {
        return quizId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    /**
     * A static nested class, so it needs no BeanBase instance. It implements Serializable so that
     * a BeanBase holding one can be serialized; otherwise writing the outer bean would throw
     * NotSerializableException.
     */
    public static class DiscussObjBean implements Serializable {

        private String Id;
        private String CreatorId;
        private String Title;
        private String Content;
        /**
         * The element type is left open; serializing the bean also requires every element in this
         * list to be serializable.
         */
        private List<?> DocJson;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public List<?> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<?> DocJson) {
            this.DocJson = DocJson;
        }
    }
}
