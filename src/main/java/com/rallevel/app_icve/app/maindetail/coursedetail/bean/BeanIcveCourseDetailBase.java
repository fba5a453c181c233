/*
 * Holds one course detail response as plain serializable data: a numeric code and message, one
 * CourseBean with its nested ExtAttrsBean, an ishas integer, and a list of SlistBean entries.
 * Every class here only stores and returns values through getters and setters; none validates,
 * converts or copies what it is given. SlistBean also plugs into the recyclerview widget library
 * by extending AbstractExpandableItem, typed to BeanDirectoryBase.ChapterList.ChapterBean, and
 * implementing MultiItemEntity, and it answers constant values for item type and level. The top
 * bean and each nested bean implement Serializable, so they are marked for Java serialization
 * together.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;

import java.io.Serializable;
import java.util.List;

/**
 * Unset int fields read as 0 and unset reference fields as null, so a caller cannot tell a zero
 * code or ishas from one that was never set.
 */
public class BeanIcveCourseDetailBase implements Serializable {

    private int code;
    private CourseBean course;
    private int ishas;
    /**
     * getSlist returns the same list instance that was passed to setSlist, so edits made through
     * either reference show in the bean; it is null until set.
     */
    private List<SlistBean> slist;
    private String Msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public int getIshas() {
        return ishas;
    }

    public void setIshas(int ishas) {
        this.ishas = ishas;
    }

    public List<SlistBean> getSlist() {
        return slist;
    }

    public void setSlist(List<SlistBean> slist) {
        this.slist = slist;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Course values are kept raw: dates, ids, tags and the video address are plain Strings with no
     * parsing or format check, so any such check falls to the caller.
     */
    public static class CourseBean implements Serializable {

        private String Id;
        private String DateCreated;
        private String UserId;
        private String Title;
        private String Cover;
        private String CategoryId;
        private String DatePublish;
        private String ResId;
        private String Tags;
        private String CourseDes;
        private String RecommendWord;
        private String KnowleadgeNodeStr;
        private String PropertyId;
        private String State;
        private String AuditView;
        /**
         * StudyHours and StudyScore are doubles while Cost and StudyCount are ints, so a
         * fractional value such as 1.5 survives in the first two but cannot be stored in the last
         * two.
         */
        private double StudyHours;
        private double StudyScore;
        private int CourseType;
        private int Classify;
        private int CourseClassify;
        private int Cost;
        private String VideoUrl;
        private int StudyCount;
        /**
         * PropertyName and PropertyValue are typed Object; Java serialization of a CourseBean
         * throws NotSerializableException if either one holds an instance of a class that is not
         * Serializable.
         */
        private Object PropertyName;
        private Object PropertyValue;
        /**
         * Held by reference and null unless set, so callers must check it before reading its count
         * or keys.
         */
        private ExtAttrsBean ExtAttrs;
        private String TableName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getDatePublish() {
            return DatePublish;
        }

        public void setDatePublish(String DatePublish) {
            this.DatePublish = DatePublish;
        }

        public String getResId() {
            return ResId;
        }

        public void setResId(String ResId) {
            this.ResId = ResId;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public String getCourseDes() {
            return CourseDes;
        }

        public void setCourseDes(String CourseDes) {
            this.CourseDes = CourseDes;
        }

        public String getRecommendWord() {
            return RecommendWord;
        }

        public void setRecommendWord(String RecommendWord) {
            this.RecommendWord = RecommendWord;
        }

        public String getKnowleadgeNodeStr() {
            return KnowleadgeNodeStr;
        }

        public void setKnowleadgeNodeStr(String KnowleadgeNodeStr) {
            this.KnowleadgeNodeStr = KnowleadgeNodeStr;
        }

        public String getPropertyId() {
            return PropertyId;
        }

        public void setPropertyId(String PropertyId) {
            this.PropertyId = PropertyId;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getAuditView() {
            return AuditView;
        }

        public void setAuditView(String AuditView) {
            this.AuditView = AuditView;
        }

        public double getStudyHours() {
            return StudyHours;
        }

        public void setStudyHours(double StudyHours) {
            this.StudyHours = StudyHours;
        }

        public double getStudyScore() {
            return StudyScore;
        }

        public void setStudyScore(double StudyScore) {
            this.StudyScore = StudyScore;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public int getClassify() {
            return Classify;
        }

        public void setClassify(int Classify) {
            this.Classify = Classify;
        }

        public int getCourseClassify() {
            return CourseClassify;
        }

        public void setCourseClassify(int CourseClassify) {
            this.CourseClassify = CourseClassify;
        }

        public int getCost() {
            return Cost;
        }

        public void setCost(int Cost) {
            this.Cost = Cost;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getStudyCount() {
            return StudyCount;
        }

        public void setStudyCount(int StudyCount) {
            this.StudyCount = StudyCount;
        }

        public Object getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(Object PropertyName) {
            this.PropertyName = PropertyName;
        }

        public Object getPropertyValue() {
            return PropertyValue;
        }

        public void setPropertyValue(Object PropertyValue) {
            this.PropertyValue = PropertyValue;
        }

        public ExtAttrsBean getExtAttrs() {
            return ExtAttrs;
        }

        public void setExtAttrs(ExtAttrsBean ExtAttrs) {
            this.ExtAttrs = ExtAttrs;
        }

        public String getTableName() {
            return TableName;
        }

        public void setTableName(String TableName) {
            this.TableName = TableName;
        }

        /**
         * ExtendedAttributesCount and Keys are set independently, and neither setter updates the
         * other, so the count need not equal Keys.size().
         */
        public static class ExtAttrsBean implements Serializable{

            private int ExtendedAttributesCount;
            /**
             * A wildcard list, so its elements can only be read as Object; serializing it has the
             * same requirement as PropertyValue, namely that the list and its elements be
             * Serializable.
             */
            private List<?> Keys;

            public int getExtendedAttributesCount() {
                return ExtendedAttributesCount;
            }

            public void setExtendedAttributesCount(int ExtendedAttributesCount) {
                this.ExtendedAttributesCount = ExtendedAttributesCount;
            }

            public List<?> getKeys() {
                return Keys;
            }

            public void setKeys(List<?> Keys) {
                this.Keys = Keys;
            }
        }
    }

    /**
     * The AbstractExpandableItem type argument fixes the sub-item type of every SlistBean entry as
     * BeanDirectoryBase.ChapterList.ChapterBean.
     */
    public static class SlistBean extends AbstractExpandableItem<BeanDirectoryBase.ChapterList.ChapterBean> implements MultiItemEntity,Serializable{

        private int ResType;
        private String Title;
        private String Id;
        private int SortOrder;
        private String CellType;
        private String TableName;
        private String CourseId;
        private String UserId;
        private String DateCreated;
        /**
         * status and CellType are free Strings with no allowed set enforced here, while ResType is
         * an int that defaults to 0 when unset.
         */
        private String status;


        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String CourseId) {
            this.CourseId = CourseId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int SortOrder) {
            this.SortOrder = SortOrder;
        }

        public String getTableName() {
            return TableName;
        }

        public void setTableName(String TableName) {
            this.TableName = TableName;
        }

        public String getCellType() {
            return CellType;
        }

        public void setCellType(String CellType) {
            this.CellType = CellType;
        }

        public int getResType() {
            return ResType;
        }

        public void setResType(int ResType) {
            this.ResType = ResType;
        }
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        /**
         * Returns 0 for every instance whatever ResType or CellType holds, so all SlistBean
         * entries report one and the same item type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Also a constant 0, so every SlistBean reports the same level regardless of its data.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
