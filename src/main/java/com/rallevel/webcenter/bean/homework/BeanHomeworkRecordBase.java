/*
 * Holds one page of homework records together with the exercise they belong to. It carries a
 * status code, the current time, pagination, a start/end window, two flags, a WorkExamBean and a
 * list of HomeworkRecordDetail rows. Every class is a mutable Serializable holder whose accessors
 * read and write fields directly, with no parsing of the time strings and no derived values.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;
import java.util.List;

public class BeanHomeworkRecordBase implements Serializable {

    /**
     * Kept as a String exactly as given. Nothing here parses it or compares it with
     * homeStartEndTime.
     */
    private String currentTime;
    private int code;
    private PaginationBean pagination;
    private HomeStartEndTimeBean homeStartEndTime;
    /**
     * Both flags are declared on one line. isButton has two accessor pairs, isIsButton/setIsButton
     * and isButton/setButton. Both pairs read and write the same field, so either can be used and
     * they never disagree.
     */
    private boolean isButton, isReturn;
    private WorkExamBean workExam;
    /**
     * Null until setList is called. An unset list and an empty page are different states, and
     * callers have to tell them apart.
     */
    private List<HomeworkRecordDetail> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public HomeStartEndTimeBean getHomeStartEndTime() {
        return homeStartEndTime;
    }

    public void setHomeStartEndTime(HomeStartEndTimeBean homeStartEndTime) {
        this.homeStartEndTime = homeStartEndTime;
    }

    public boolean isIsButton() {
        return isButton;
    }

    public void setIsButton(boolean isButton) {
        this.isButton = isButton;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public WorkExamBean getWorkExam() {
        return workExam;
    }

    public void setWorkExam(WorkExamBean workExam) {
        this.workExam = workExam;
    }

    public List<HomeworkRecordDetail> getList() {
        return list;
    }

    public void setList(List<HomeworkRecordDetail> list) {
        this.list = list;
    }

    public boolean isButton() {
        return isButton;
    }

    public void setButton(boolean button) {
        isButton = button;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    /**
     * Carries only the three numbers as given. No page count or bounds check is derived from them,
     * so pageIndex can fall outside the range that totalCount and pageSize imply.
     */
    public static class PaginationBean implements Serializable {

        private int totalCount;
        private int pageSize;
        private int pageIndex;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    public static class HomeStartEndTimeBean implements Serializable {

        /**
         * The field names are capitalised, but the setters take lowercase parameters, so their
         * bare assignments still reach these fields.
         */
        private String StartTime;
        private String EndTime;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }
    }

    public static class WorkExamBean implements Serializable {

        private String id;
        private String title;
        private int replyCount;
        private int stuWorkCount;
        private String remark;
        /**
         * Accessed through isLook()/setLook(), which under JavaBeans naming forms the property
         * look.
         */
        private boolean isLook;
        private int paperType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getStuWorkCount() {
            return stuWorkCount;
        }

        public void setStuWorkCount(int stuWorkCount) {
            this.stuWorkCount = stuWorkCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isLook() {
            return isLook;
        }

        public void setLook(boolean look) {
            isLook = look;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }
    }

    public static class HomeworkRecordDetail implements Serializable {
        /**
         * A static constant, so Java serialization does not write it with each record.
         */
        public static final String TAG = "BeanHomeworkRecordBase$HomeworkRecordDetail";

        private String id;
        private String dateCreated;
        /**
         * Because the field is named getScore, its getter is getGetScore.
         */
        private double getScore;
        /**
         * Elapsed time is kept in two forms side by side: useTime as a long and strUseTime as
         * text. Setting one does not update the other, so code that changes one must set both.
         */
        private String strUseTime;
        private int state;
        private long useTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getStrUseTime() {
            return strUseTime;
        }

        public void setStrUseTime(String strUseTime) {
            this.strUseTime = strUseTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
    }
}
