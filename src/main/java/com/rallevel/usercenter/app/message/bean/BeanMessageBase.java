/*
 * Holds one page of the user's messages: a status code, a message and the list of entries. Each
 * entry tells what a homework or an exam message is about: its text, when it was created, whether
 * it was read, and the ids of the course, class and homework or exam it points to. Next to the
 * server's fields each entry keeps two list-only flags, whether its check box shows and whether it
 * is ticked, so the list can mark entries without another type.
 */
package com.rallevel.usercenter.app.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages (getUserNewsList). code 1 means success.
 */
public class BeanMessageBase implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null unless set, so a reader checks it before walking the entries.
     */
    private List<BeanMessage> newList;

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

    public List<BeanMessage> getNewList() {
        return newList;
    }

    public void setNewList(List<BeanMessage> newList) {
        this.newList = newList;
    }

    /**
     * One message about a homework (newsType 1) or an exam (newsType 2). datecreated is
     * "yyyy-MM-dd HH:mm:ss"; isRead is 0 unread, 1 read. showCheckBox and checked are the list's own
     * selection state and never come from the server.
     */
    public static class BeanMessage implements Serializable {
        private String id;
        private String userType;
        private int newsType;
        private int isRead;
        private String content;
        private String datecreated;
        /**
         * This id and the three hwOrExam ids identify the course, the class and the homework or
         * exam, the last one a homework or an exam according to newsType.
         */
        private String courseOpenId;
        private String openClassId;
        private String hwOrExamId;
        /**
         * Kept next to hwOrExamId; the two together identify one homework or exam.
         */
        private String hwOrExamTermTimeId;
        /**
         * The homework or exam title, separate from content, the message text.
         */
        private String hwOrExamTitle;
        private int hwOrExamZtway;
        /**
         * transient keeps both flags out of Java serialization, so an entry passed on as
         * Serializable arrives with both false.
         */
        private transient boolean showCheckBox;
        private transient boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDatecreated() {
            return datecreated;
        }

        public void setDatecreated(String datecreated) {
            this.datecreated = datecreated;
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

        public String getHwOrExamId() {
            return hwOrExamId;
        }

        public void setHwOrExamId(String hwOrExamId) {
            this.hwOrExamId = hwOrExamId;
        }

        public String getHwOrExamTermTimeId() {
            return hwOrExamTermTimeId;
        }

        public void setHwOrExamTermTimeId(String hwOrExamTermTimeId) {
            this.hwOrExamTermTimeId = hwOrExamTermTimeId;
        }

        public String getHwOrExamTitle() {
            return hwOrExamTitle;
        }

        public void setHwOrExamTitle(String hwOrExamTitle) {
            this.hwOrExamTitle = hwOrExamTitle;
        }

        public int getHwOrExamZtway() {
            return hwOrExamZtway;
        }

        public void setHwOrExamZtway(int hwOrExamZtway) {
            this.hwOrExamZtway = hwOrExamZtway;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        /**
         * Only changes the list-side flag; nothing here sends it to the server.
         */
        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Like showCheckBox, a list-side flag that Java serialization does not keep.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
