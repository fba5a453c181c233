/*
 * Parcelable data holder for a response made of a status code, a message, two integer flags and a
 * list of class activities, each activity being a nested Parcelable record of 33 String and int
 * fields. Objects are filled through setters or rebuilt from a Parcel through the static CREATOR
 * fields. The outer writeToParcel writes its scalars and then hands the list to writeTypedList,
 * which calls each item's own writeToParcel. Reading must consume values in exactly the order they
 * were written, so the protected Parcel constructors mirror writeToParcel line for line. No method
 * checks or converts values; getters return what was last set or read.
 */
package com.rallevel.faceteach.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuClassActivityBase implements Parcelable {

    /**
     * code and msg are plain status values; no method here interprets or checks them.
     */
    private int code;
    private String msg;
    /**
     * An instance made with the no-argument constructor leaves this at 0, the first listed value,
     * because int fields default to 0.
     */
    private int isEvaluation;//是否需要评价 0需要1不需要

    public int getFaceEvaluation() {
        return faceEvaluation;
    }

    public void setFaceEvaluation(int faceEvaluation) {
        this.faceEvaluation = faceEvaluation;
    }

    /**
     * Parcelled right after isEvaluation; like every int flag here it defaults to 0 and is stored
     * without any range check.
     */
    private int faceEvaluation;

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    /**
     * May stay null if never set; writeTypedList then writes a -1 length marker and
     * createTypedArrayList reads it back as null, so readers must handle a null list as well as an
     * empty one.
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

    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes
     * this object's list.
     */
    public List<BeanStuClassActivity> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuClassActivity> dataList) {
        this.dataList = dataList;
    }

    /**
     * One activity entry. Every one of its 33 instance fields goes through writeToParcel and comes
     * back in the Parcel constructor, so a new field must be added to both at the same position or
     * all later fields will be read into the wrong slots.
     */
    public static class BeanStuClassActivity implements Parcelable{
        /**
         * Built from the two simple class names, giving
         * "BeanStuClassActivityBase$BeanStuClassActivity", so the value follows the classes if
         * either is renamed.
         */
        public final static String TAG = BeanStuClassActivityBase.class.getSimpleName() + "$" + BeanStuClassActivity.class.getSimpleName();
        private String Id;
        private String Title;
        private String DateCreated;
        private String DataType;
        private String SignType;
        private String Gesture;
        private String CreatorId;
        private int AskType;

        public int getIsFirstModule() {
            return isFirstModule;
        }

        public void setIsFirstModule(int isFirstModule) {
            this.isFirstModule = isFirstModule;
        }

        /**
         * Declared early but parcelled near the end, after isAuthenticate; the parcel order, not
         * the declaration order, is what write and read must share.
         */
        private int isFirstModule;//0否，1是。签到是否是首学模块。
        private String upTopicId;
        private String upCellId;

        public String getUpTopicId() {
            return upTopicId;
        }

        public void setUpTopicId(String upTopicId) {
            this.upTopicId = upTopicId;
        }

        public String getUpCellId() {
            return upCellId;
        }

        public void setUpCellId(String upCellId) {
            this.upCellId = upCellId;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        //判断是否认证，0不认证，1需要认证
        private int isAuthenticate;

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }

        //考试方式 0-未知，1-线上，2-线下
        private int examWays;

        public int getLessonState() {
            return lessonState;
        }

        public void setLessonState(int lessonState) {
            this.lessonState = lessonState;
        }

        //考试课程状态
        private int lessonState;

        /**
         * State作业状态 0未提交 1已提交 2开始 3结束 是否有截止时间 0无  1有截止时间 4自动打分中 5自动打分完成 6人工打分中 7人工打分完成（线下作业） 8待批改 9正在批改 10批改完成
         * ViewAnswer是否查看答案 0不钩选 1钩选 2显示查看答案
         * resourceUrl课件资源
         */
        private int State;
        /**
         * State and ViewAnswer are written as consecutive ints right after AskType; the codes
         * listed above are not validated, so any int set here is kept and parcelled as is.
         */
        private int ViewAnswer;
        private String resourceUrl;
        private int cellType;
        private String categoryName;
        private String moduleId;
        private int hkOrExamType;
        /**
         * Written right after hkOrExamType and read back in that same slot.
         */
        private int paperType;//考试试卷属性

        public String getTermTimeId() {
            return termTimeId;
        }

        public void setTermTimeId(String termTimeId) {
            this.termTimeId = termTimeId;
        }

        /**
         * First String written after the two exam ints hkOrExamType and paperType, so readString
         * must be used at the same place when reading.
         */
        private String termTimeId;

        public int getIsAnswerOrPreview() {
            return isAnswerOrPreview;
        }

        public void setIsAnswerOrPreview(int isAnswerOrPreview) {
            this.isAnswerOrPreview = isAnswerOrPreview;
        }

        //考试是否有人回答或者是否老师预览
        private int isAnswerOrPreview;

        public int getIsPreview() {
            return isPreview;
        }

        public void setIsPreview(int isPreview) {
            this.isPreview = isPreview;
        }

        /**
         * Written and read between isAnswerOrPreview and isForbid; any int other than 0 or 1
         * passes through unchanged.
         */
        private int isPreview;//是否老师预览(是否可以老师作答)，0-不可以,1-可以

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }

        //是否不允许答疑，0-否,1-是
        private int isForbid;

        public String getFixedPublishTime() {
            return fixedPublishTime;
        }

        public void setFixedPublishTime(String fixedPublishTime) {
            this.fixedPublishTime = fixedPublishTime;
        }

        /**
         * Kept as one unparsed String; no code here splits it into separate start and end values.
         */
        private String fixedPublishTime;//考试开始与结束时间


        public String getExamStuId() {
            return examStuId;
        }

        public void setExamStuId(String examStuId) {
            this.examStuId = examStuId;
        }

        //考试学生表id
        private String examStuId;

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

        /**
         * These four identifiers are parcelled together as a block, after lessonState and before
         * examWays.
         */
        private String courseOpenId;
        private String openClassId;
        private String type;
        private String activityId;

        //作业 是否提交 0未提交 1已提交答案  2未提交但开放提交答案
        //考试状态0:未开考1:开考2:延迟考试未提交3:开始考试4:已提交目前是等待分布考试已结束交卷
        //互动 0人气投票 1头脑风暴
        private int classSate;

        public int getClassSate() {
            return classSate;
        }

        public void setClassSate(int classSate) {
            this.classSate = classSate;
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

        /**
         * Leaves every String null and every int 0; writeString accepts null and readString
         * returns it as null, so a blank instance survives a round trip through a Parcel.
         */
        public BeanStuClassActivity() {

        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }


        /**
         * 0 means the parcel content holds no file descriptors, which matches the fact that only
         * Strings and ints are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored. The sequence here is the parcel layout: seven Strings from Id to
         * CreatorId, then AskType, State and ViewAnswer, ending with isFirstModule, upTopicId and
         * upCellId, and the Parcel constructor below must read it in the same order.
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
            dest.writeInt(this.examWays);
            dest.writeInt(this.isAuthenticate);
            dest.writeInt(this.isFirstModule);
            dest.writeString(this.upTopicId);
            dest.writeString(this.upCellId);
        }

        /**
         * Reads one value per field in exactly writeToParcel's order and type; swapping two lines,
         * or reading an int where a String was written, shifts every later value. Being protected,
         * it is reached from outside through CREATOR.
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
            this.examWays = in.readInt();
            this.isAuthenticate = in.readInt();
            this.isFirstModule = in.readInt();
            this.upTopicId = in.readString();
            this.upCellId = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild instances; the outer
         * class also passes it to createTypedArrayList to rebuild each element of dataList.
         */
        public static final Creator<BeanStuClassActivity> CREATOR = new Creator<BeanStuClassActivity>() {
            @Override
            public BeanStuClassActivity createFromParcel(Parcel source) {
                return new BeanStuClassActivity(source);
            }

            @Override
            public BeanStuClassActivity[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null, for when a
                // Parcel holds an array of these entries.
                return new BeanStuClassActivity[size];
            }
        };
    }

    /**
     * 0 because the outer object and its list contain no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four scalars first and the list last; writeTypedList records the size and then
     * each element, marking null elements so they come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.isEvaluation);
        dest.writeInt(this.faceEvaluation);
        dest.writeTypedList(this.dataList);
    }

    /**
     * Leaves code and both flags at 0 and msg and dataList null.
     */
    public BeanStuClassActivityBase() {
    }

    /**
     * Reads back in the same order as writeToParcel; createTypedArrayList applies the nested
     * CREATOR to each element, so a list written with 3 activities comes back as a new ArrayList
     * of 3.
     */
    protected BeanStuClassActivityBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.isEvaluation = in.readInt();
        this.faceEvaluation = in.readInt();
        this.dataList = in.createTypedArrayList(BeanStuClassActivity.CREATOR);
    }

    /**
     * Lets Android rebuild the whole response, list included, from a Parcel, for example when it
     * is passed between components.
     */
    public static final Creator<BeanStuClassActivityBase> CREATOR = new Creator<BeanStuClassActivityBase>() {
        @Override
        public BeanStuClassActivityBase createFromParcel(Parcel source) {
            return new BeanStuClassActivityBase(source);
        }

        @Override
        public BeanStuClassActivityBase[] newArray(int size) {
            return new BeanStuClassActivityBase[size];
        }
    };
}
