/*
 * Models the group homework list response: a result code and message, a homework time id, a flag,
 * the groups and the homework's identifiers. BeanGroup is a row in an expandable list. It reports
 * item type 0 and level 0, and its child type is BeanGroupDetail, whose rows report type 1. All
 * three classes implement Parcelable so the data can travel in an Intent or Bundle. In each one,
 * writeToParcel and the Parcel constructor handle the fields in the same sequence, and that
 * sequence must stay matched whenever a field is added or moved.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * 所有小组数据
 **/

public class BeanGroupBase implements Parcelable{
    /**
     * GroupInfoListPresenter treats 1 as success. Other values lead it to display msg.
     */
    private int code;
    private String msg;
    private String hkTimeId;
    /**
     * The presenter iterates this list directly when stamping state on a read-list response.
     */
    private List<BeanGroup> groupList;
    private HomeworkInfoBean homeworkInfo;

    //是否查看标记
    private int isShowEva;
    public int getIsShowEva() {
        return isShowEva;
    }

    public void setIsShowEva(int isShowEva) {
        this.isShowEva = isShowEva;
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

    public String getHkTimeId() {
        return hkTimeId;
    }

    public void setHkTimeId(String hkTimeId) {
        this.hkTimeId = hkTimeId;
    }

    public List<BeanGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<BeanGroup> groupList) {
        this.groupList = groupList;
    }

    public HomeworkInfoBean getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(HomeworkInfoBean homeworkInfo) {
        this.homeworkInfo = homeworkInfo;
    }

    /**
     * Group header row for the expandable list. Its two student lists are plain fields, separate
     * from the sub-items held by AbstractExpandableItem.
     */
    public static class BeanGroup extends AbstractExpandableItem<BeanGroupDetail> implements MultiItemEntity,
            Parcelable {
        public static final String TAG = "BeanGroupBase$BeanGroup";
        /**
         * For read-list responses, the presenter overwrites this with the requested state.
         */
        private int status;
        private String groupId;
        private String groupName;
        private String dateCreated;
        /**
         * Only entries in this list get their state stamped by the presenter. stuNameList is left
         * as parsed.
         */
        private List<BeanGroupDetail> stuScoreNameList;
        private List<BeanGroupDetail> stuNameList;


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public List<BeanGroupDetail> getStuScoreNameList() {
            return stuScoreNameList;
        }

        public void setStuScoreNameList(List<BeanGroupDetail> stuScoreNameList) {
            this.stuScoreNameList = stuScoreNameList;
        }

        public List<BeanGroupDetail> getStuNameList() {
            return stuNameList;
        }

        public void setStuNameList(List<BeanGroupDetail> stuNameList) {
            this.stuNameList = stuNameList;
        }

        @Override
        public int getItemType() {
            // Type 0 separates group headers from student rows, which return 1. An adapter
            // choosing a layout by type depends on the two values differing.
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 places groups at the top of the expandable hierarchy.
            return 0;
        }

        public BeanGroup() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is status, groupId, groupName, dateCreated, scored list, name list.
            // BeanGroup(Parcel) must read them in exactly this order, or later fields get the
            // wrong bytes.
            dest.writeInt(this.status);
            dest.writeString(this.groupId);
            dest.writeString(this.groupName);
            dest.writeString(this.dateCreated);
            // writeTypedList records a null list distinctly, and createTypedArrayList returns null
            // for it, so a missing list stays null after the round trip.
            dest.writeTypedList(this.stuScoreNameList);
            dest.writeTypedList(this.stuNameList);
        }

        protected BeanGroup(Parcel in) {
            this.status = in.readInt();
            this.groupId = in.readString();
            this.groupName = in.readString();
            this.dateCreated = in.readString();
            // Each student is rebuilt through BeanGroupDetail.CREATOR, which calls
            // BeanGroupDetail's own Parcel constructor.
            this.stuScoreNameList = in.createTypedArrayList(BeanGroupDetail.CREATOR);
            this.stuNameList = in.createTypedArrayList(BeanGroupDetail.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name when unparcelling a BeanGroup, so it must keep
         * the name CREATOR.
         */
        public static final Creator<BeanGroup> CREATOR = new Creator<BeanGroup>() {
            @Override
            public BeanGroup createFromParcel(Parcel source) {
                return new BeanGroup(source);
            }

            @Override
            public BeanGroup[] newArray(int size) {
                return new BeanGroup[size];
            }
        };
    }

    /**
     * Holds the four identifiers that match the parameters GroupInfoListPresenter sends with its
     * requests.
     */
    public static class HomeworkInfoBean implements Parcelable{
        private String courseOpenId;
        private String openClassId;
        private String homeworkId;
        private String homeworkTermTimeId;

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

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworkTermTimeId() {
            return homeworkTermTimeId;
        }

        public void setHomeworkTermTimeId(String homeworkTermTimeId) {
            this.homeworkTermTimeId = homeworkTermTimeId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four strings are written in the same order the HomeworkInfoBean(Parcel)
            // constructor reads them.
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.homeworkId);
            dest.writeString(this.homeworkTermTimeId);
        }

        public HomeworkInfoBean() {
        }

        protected HomeworkInfoBean(Parcel in) {
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.homeworkId = in.readString();
            this.homeworkTermTimeId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HomeworkInfoBean> CREATOR = new Creator<HomeworkInfoBean>() {
            @Override
            public HomeworkInfoBean createFromParcel(Parcel source) {
                return new HomeworkInfoBean(source);
            }

            @Override
            public HomeworkInfoBean[] newArray(int size) {
                return new HomeworkInfoBean[size];
            }
        };
    }

    public BeanGroupBase() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is code, msg, hkTimeId, isShowEva, groupList, mirrored by BeanGroupBase(Parcel).
        // isShowEva sits between the strings and the list, so moving it on one side only would
        // misread the group list.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.hkTimeId);
        dest.writeInt(this.isShowEva);
        dest.writeTypedList(this.groupList);
    }

    protected BeanGroupBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.hkTimeId = in.readString();
        this.isShowEva = in.readInt();
        // Groups are rebuilt with BeanGroup.CREATOR, which in turn rebuilds each student list.
        this.groupList = in.createTypedArrayList(BeanGroup.CREATOR);
    }

    /**
     * Looked up by name when a BeanGroupBase is read from a Parcel, such as an Intent extra.
     */
    public static final Parcelable.Creator<BeanGroupBase> CREATOR = new Parcelable.Creator<BeanGroupBase>() {
        @Override
        public BeanGroupBase createFromParcel(Parcel source) {
            return new BeanGroupBase(source);
        }

        @Override
        public BeanGroupBase[] newArray(int size) {
            return new BeanGroupBase[size];
        }
    };
}
