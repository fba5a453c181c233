/*
 * Holds a list response of class activities and carries it between Android components through
 * Parcel. The outer type keeps a result code, a message, two integer flags and the list of
 * BeanStuClassActivity items, and each item is a flat record of string and int fields. Both types
 * write their fields to a Parcel in a fixed order and rebuild themselves by reading in that same
 * order through their CREATOR. The outer type delegates the list to the item's CREATOR. Items are
 * also serialized with Gson in SimpleDialogActivity, where the JSON keys are the field names as
 * written.
 */
package com.seltavex.ykt.notice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuClassActivityBase implements Parcelable {

    /**
     * code and msg are only stored and parcelled, never interpreted here; they stay 0 and null
     * until set or read from a Parcel.
     */
    private int code;
    private String msg;
    /**
     * isEvaluation and faceEvaluation are integers that this type only stores, returns and
     * parcels.
     */
    private int isEvaluation;
    private int faceEvaluation;
    /**
     * May be null. A null list survives a Parcel round trip as null, because writeTypedList
     * records a length of -1 and createTypedArrayList returns null for it.
     */
    private List<BeanStuClassActivity> dataList;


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

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public int getFaceEvaluation() {
        return faceEvaluation;
    }

    public void setFaceEvaluation(int faceEvaluation) {
        this.faceEvaluation = faceEvaluation;
    }

    public List<BeanStuClassActivity> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuClassActivity> dataList) {
        this.dataList = dataList;
    }

    /**
     * 0 means no file descriptors are among the parcelled contents; neither this type nor its
     * items write any.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the only schema, because Parcel stores no field names. The protected
     * constructor must read the same types in the same sequence: int, string, int, int, then the
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.isEvaluation);
        dest.writeInt(this.faceEvaluation);
        // Each item is written by its own writeToParcel, so adding a field to BeanStuClassActivity
        // changes this stream too.
        dest.writeTypedList(this.dataList);
    }

    /**
     * Leaves the ints at 0 and msg and dataList at null, so callers of getDataList must allow for
     * null.
     */
    public BeanStuClassActivityBase() {
    }

    /**
     * Mirrors writeToParcel step for step. If the reads of isEvaluation and faceEvaluation were
     * swapped here but not there, an isEvaluation of 1 and a faceEvaluation of 0 would come back
     * as 0 and 1.
     */
    protected BeanStuClassActivityBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.isEvaluation = in.readInt();
        this.faceEvaluation = in.readInt();
        // Rebuilds each element through the item CREATOR, so the list holds new
        // BeanStuClassActivity objects rather than the instances that were written.
        this.dataList = in.createTypedArrayList(BeanStuClassActivity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<BeanStuClassActivityBase> CREATOR = new Parcelable.Creator<BeanStuClassActivityBase>() {
        @Override
        public BeanStuClassActivityBase createFromParcel(Parcel source) {
            return new BeanStuClassActivityBase(source);
        }

        @Override
        public BeanStuClassActivityBase[] newArray(int size) {
            return new BeanStuClassActivityBase[size];
        }
    };

    /**
     * Holds one class activity as 17 string and 12 int fields with plain accessors, parcelled flat
     * with no nested objects.
     */
    public static class BeanStuClassActivity implements Parcelable {


        /**
         * Because the field is static, it is not parcelled, and with Gson's default settings it is
         * not written to JSON either.
         */
        public static final String TAG = "BeanStuClassActivityBase$BeanStuClassActivity";

        /**
         * Field names are kept exactly, including the capitalized ones, because a default Gson
         * uses them verbatim as JSON keys. Renaming Id to id would change the key
         * SimpleDialogActivity sends from Id to id.
         */
        private String Id;
        private String Title;
        private String DateCreated;
        private String DataType;
        private String SignType;
        private String Gesture;
        private String CreatorId;
        private int AskType;
        private int State;
        private int ViewAnswer;
        private int isAttend;
        private String resourceUrl;
        private int cellType;
        private String categoryName;
        private String moduleId;
        private int hkOrExamType;
        private int paperType;
        private String termTimeId;
        private int isAnswerOrPreview;
        private int isPreview;
        private int isForbid;
        private String fixedPublishTime;
        private String examStuId;
        /**
         * SimpleDialogActivity fills this from the push data's getClassState. It is parcelled
         * after examStuId and before lessonState.
         */
        private int classSate;
        private int lessonState;
        private String courseOpenId;
        private String openClassId;
        private String type;
        private String activityId;//课堂活动的id

        public int getLessonState() {
            return lessonState;
        }

        public void setLessonState(int lessonState) {
            this.lessonState = lessonState;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getDataType() {
            return DataType;
        }

        public void setDataType(String DataType) {
            this.DataType = DataType;
        }

        public String getSignType() {
            return SignType;
        }

        public void setSignType(String SignType) {
            this.SignType = SignType;
        }

        public String getGesture() {
            return Gesture;
        }

        public void setGesture(String Gesture) {
            this.Gesture = Gesture;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String CreatorId) {
            this.CreatorId = CreatorId;
        }

        public int getAskType() {
            return AskType;
        }

        public void setAskType(int AskType) {
            this.AskType = AskType;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getViewAnswer() {
            return ViewAnswer;
        }

        public void setViewAnswer(int ViewAnswer) {
            this.ViewAnswer = ViewAnswer;
        }

        public int getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(int isAttend) {
            this.isAttend = isAttend;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public int getHkOrExamType() {
            return hkOrExamType;
        }

        public void setHkOrExamType(int hkOrExamType) {
            this.hkOrExamType = hkOrExamType;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        public String getTermTimeId() {
            return termTimeId;
        }

        public void setTermTimeId(String termTimeId) {
            this.termTimeId = termTimeId;
        }

        public int getIsAnswerOrPreview() {
            return isAnswerOrPreview;
        }

        public void setIsAnswerOrPreview(int isAnswerOrPreview) {
            this.isAnswerOrPreview = isAnswerOrPreview;
        }

        public int getIsPreview() {
            return isPreview;
        }

        public void setIsPreview(int isPreview) {
            this.isPreview = isPreview;
        }

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        public String getFixedPublishTime() {
            return fixedPublishTime;
        }

        public void setFixedPublishTime(String fixedPublishTime) {
            this.fixedPublishTime = fixedPublishTime;
        }

        public String getExamStuId() {
            return examStuId;
        }

        public void setExamStuId(String examStuId) {
            this.examStuId = examStuId;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getClassSate() {
            return classSate;
        }

        public void setClassSate(int classSate) {
            this.classSate = classSate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 29 instance fields in declaration order, strings with writeString and ints
         * with writeInt. The Parcel constructor must read them in exactly this order and with
         * matching types, so a new field has to be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.DateCreated);
            dest.writeString(this.DataType);
            dest.writeString(this.SignType);
            dest.writeString(this.Gesture);
            dest.writeString(this.CreatorId);
            dest.writeInt(this.AskType);
            dest.writeInt(this.State);
            dest.writeInt(this.ViewAnswer);
            dest.writeInt(this.isAttend);
            dest.writeString(this.resourceUrl);
            dest.writeInt(this.cellType);
            dest.writeString(this.categoryName);
            dest.writeString(this.moduleId);
            dest.writeInt(this.hkOrExamType);
            dest.writeInt(this.paperType);
            dest.writeString(this.termTimeId);
            dest.writeInt(this.isAnswerOrPreview);
            dest.writeInt(this.isPreview);
            dest.writeInt(this.isForbid);
            dest.writeString(this.fixedPublishTime);
            dest.writeString(this.examStuId);
            dest.writeInt(this.classSate);
            dest.writeInt(this.lessonState);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.type);
            dest.writeString(this.activityId);
        }

        /**
         * Leaves string fields null and int fields 0. SimpleDialogActivity builds an item this way
         * and sets only the fields taken from a push message.
         */
        public BeanStuClassActivity() {
        }

        /**
         * Reads the 29 values back in the order writeToParcel wrote them, and a mismatched read at
         * any position shifts every later field. For example, reading State before AskType would
         * turn an AskType of 2 and a State of 5 into 5 and 2.
         */
        protected BeanStuClassActivity(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.DateCreated = in.readString();
            this.DataType = in.readString();
            this.SignType = in.readString();
            this.Gesture = in.readString();
            this.CreatorId = in.readString();
            this.AskType = in.readInt();
            this.State = in.readInt();
            this.ViewAnswer = in.readInt();
            this.isAttend = in.readInt();
            this.resourceUrl = in.readString();
            this.cellType = in.readInt();
            this.categoryName = in.readString();
            this.moduleId = in.readString();
            this.hkOrExamType = in.readInt();
            this.paperType = in.readInt();
            this.termTimeId = in.readString();
            this.isAnswerOrPreview = in.readInt();
            this.isPreview = in.readInt();
            this.isForbid = in.readInt();
            this.fixedPublishTime = in.readString();
            this.examStuId = in.readString();
            this.classSate = in.readInt();
            this.lessonState = in.readInt();
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.type = in.readString();
            this.activityId = in.readString();
        }

        /**
         * The outer createTypedArrayList call uses this CREATOR to rebuild each item, as does any
         * other unparcelling of this type.
         */
        public static final Parcelable.Creator<BeanStuClassActivity> CREATOR = new Parcelable.Creator<BeanStuClassActivity>() {
            @Override
            public BeanStuClassActivity createFromParcel(Parcel source) {
                return new BeanStuClassActivity(source);
            }

            @Override
            public BeanStuClassActivity[] newArray(int size) {
                return new BeanStuClassActivity[size];
            }
        };
    }
}
