/*
 * Models the vote response: a numeric code and message, one nested VoteInfo, and a list of
 * per-option results. VoteInfo is both what getVoteInfo hands to the view and what
 * addFaceTeachVote reads to build its request. Its capitalised field names match the keys that
 * request writes, such as Id, CourseOpenId and Title. Everything is Serializable so the whole
 * object can be stored or passed as one serialized value.
 */
package com.rallevel.faceteach.app.teacher.vote.bean;

import com.rallevel.faceteach.bean.FaceTeachImage;
import com.rallevel.faceteach.bean.StuSelectionEntity;

import java.io.Serializable;
import java.util.List;

public class BeanVoteInfo implements Serializable {
    /**
     * Holds the simple class name "BeanVoteInfo", usable as a fixed key.
     */
    public static final String TAG = BeanVoteInfo.class.getSimpleName();

    private String msg;
    private VoteInfo voteInfo;
    /**
     * The presenter treats 1 as success and any other value as a failure whose msg is shown.
     */
    private int code;
    /**
     * Each entry is one option's result with its voters, in the same BeanVoteResult form that
     * VoteDetailFragment displays.
     */
    private List<BeanVoteResult> voteOptionStatic;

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

    public VoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public List<BeanVoteResult> getVoteOptionStatic() {
        return voteOptionStatic;
    }

    public void setVoteOptionStatic(List<BeanVoteResult> voteOptionStatic) {
        this.voteOptionStatic = voteOptionStatic;
    }

    /**
     * Java serialization of this class also needs every FaceTeachImage and StuSelectionEntity in
     * its lists to be Serializable, or writing it fails at run time.
     */
    public static class VoteInfo implements Serializable {

        public int getIsAnonymous() {
            return IsAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            IsAnonymous = isAnonymous;
        }

        /**
         * Sent unchanged as IsAnonymous when a vote is saved.
         */
        private int IsAnonymous;

        private String Id;
        private String CourseOpenId;
        private String ActivityId;
        private String Title;
        private String VoteContent;
        /**
         * Sent unchanged as State. The state the presenter checks for 2 is read from the save
         * response, not from this field.
         */
        private int State;
        /**
         * Values 3 and 4 are both sent as VoteType 3, and the presenter derives SelectType from
         * this value. Setting SelectType therefore has no effect on what addFaceTeachVote sends.
         */
        private int VoteType;
        private int SelectType;
        private int OptionNumber;
        private int StuCount;
        private int VoteStuCount;
        private String StuVoteContent;
        /**
         * Passed as its own argument to addFaceTeachVote, outside the JSON body.
         */
        private String DataJson;
        private List<StuSelectionEntity> StuSelectEntityList;//学生详情列表
        /**
         * Serialized by the presenter with Gson into the DocJson string of the request.
         */
        private List<FaceTeachImage> DocJson;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCourseOpenId() {
            return CourseOpenId;
        }

        public void setCourseOpenId(String CourseOpenId) {
            this.CourseOpenId = CourseOpenId;
        }

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String ActivityId) {
            this.ActivityId = ActivityId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVoteContent() {
            return VoteContent;
        }

        public void setVoteContent(String VoteContent) {
            this.VoteContent = VoteContent;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getVoteType() {
            return VoteType;
        }

        public void setVoteType(int VoteType) {
            this.VoteType = VoteType;
        }

        public int getSelectType() {
            return SelectType;
        }

        public void setSelectType(int SelectType) {
            this.SelectType = SelectType;
        }

        public int getOptionNumber() {
            return OptionNumber;
        }

        public void setOptionNumber(int OptionNumber) {
            this.OptionNumber = OptionNumber;
        }

        public String getDataJson() {
            return DataJson;
        }

        public void setDataJson(String DataJson) {
            this.DataJson = DataJson;
        }

        public int getStuCount() {
            return StuCount;
        }

        public void setStuCount(int stuCount) {
            StuCount = stuCount;
        }

        public int getVoteStuCount() {
            return VoteStuCount;
        }

        public void setVoteStuCount(int voteStuCount) {
            VoteStuCount = voteStuCount;
        }

        public String getStuVoteContent() {
            return StuVoteContent;
        }

        public void setStuVoteContent(String stuVoteContent) {
            StuVoteContent = stuVoteContent;
        }

        public List<FaceTeachImage> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<FaceTeachImage> docJson) {
            DocJson = docJson;
        }

        public List<StuSelectionEntity> getStuSelectEntityList() {
            return StuSelectEntityList;
        }

        public void setStuSelectEntityList(List<StuSelectionEntity> stuSelectEntityList) {
            StuSelectEntityList = stuSelectEntityList;
        }
    }

}
