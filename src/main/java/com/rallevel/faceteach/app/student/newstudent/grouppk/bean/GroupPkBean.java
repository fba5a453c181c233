/*
 * Holds the group list reply: a status code, a message, a count field, and the list of groups.
 * Each group carries an id, a name, a score, a member count and a join flag. Both classes are
 * Parcelable so they can travel in a Bundle. The fragment uses this to pass a single GroupListBean
 * to the member screen. In both classes, writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores values by position and not by key.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupPkBean implements Parcelable {

    /**
     * Code : 1
     * Msg : null
     * UnJoinGroupStuCount : 0
     * GroupList : [{"Id":"6613846130339897797","GroupName":"第1组","GroupScore":1},{"Id":"6613846132429854853","GroupName":"第1组","GroupScore":1},{"Id":"6613973528182664197","GroupName":"第1组","GroupScore":6.9},{"Id":"6613991977536507589","GroupName":"第1组","GroupScore":1},{"Id":"6614257761715283589","GroupName":"第1组","GroupScore":1},{"Id":"6614258205609464453","GroupName":"第1组","GroupScore":1},{"Id":"6613846128742938306","GroupName":"第1组","GroupScore":1},{"Id":"6638354637343338181","GroupName":"第1组","GroupScore":1},{"Id":"6640317874155777669","GroupName":"第1组","GroupScore":6.9},{"Id":"6653313136736952453","GroupName":"第1组","GroupScore":1},{"Id":"6653621574678041541","GroupName":"第1组","GroupScore":1},{"Id":"6655211009432167557","GroupName":"第1组","GroupScore":1},{"Id":"6655228028887373893","GroupName":"第1组","GroupScore":1},{"Id":"6655440336759667267","GroupName":"第5组","GroupScore":4}]
     */

    private int code;
    /**
     * The presenter shows this text when code is not 1, and passes the whole reply to the view
     * only when code is 1.
     */
    private String msg;
    private int unJoinGroupStuCount;
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list through a Parcel as
     * null, and the fragment hands this list straight to the adapter.
     */
    private List<GroupListBean> groupList;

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

    public int getUnJoinGroupStuCount() {
        return unJoinGroupStuCount;
    }

    public void setUnJoinGroupStuCount(int unJoinGroupStuCount) {
        this.unJoinGroupStuCount = unJoinGroupStuCount;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.unJoinGroupStuCount);
        // Each group is written by its own writeToParcel and read back through
        // GroupListBean.CREATOR.
        dest.writeTypedList(this.groupList);
    }

    public GroupPkBean() {
    }

    protected GroupPkBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.unJoinGroupStuCount = in.readInt();
        this.groupList = in.createTypedArrayList(GroupPkBean.GroupListBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel. newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<GroupPkBean> CREATOR = new Parcelable.Creator<GroupPkBean>() {
        @Override
        public GroupPkBean createFromParcel(Parcel source) {
            return new GroupPkBean(source);
        }

        @Override
        public GroupPkBean[] newArray(int size) {
            return new GroupPkBean[size];
        }
    };

    /**
     * One group row. It is the item type of the adapter and the value the fragment puts under TAG
     * for the member screen.
     */
    public static class GroupListBean implements Parcelable {
        /**
         * Id : 6613846130339897797
         * GroupName : 第1组
         * GroupScore : 1
         */

        public static String TAG = "GroupListBean";

        private String Id;
        private String GroupName;
        /**
         * Held as a double so fractional scores such as 6.9 are kept. Java's default formatting
         * prints whole values with ".0".
         */
        private double GroupScore;
        private int GroupStuCount;
        /**
         * A value of 1 makes the adapter show its joined label for this group, and any other
         * value, including the default 0, hides the label.
         */
        private int isJoinGroup;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public double getGroupScore() {
            return GroupScore;
        }

        public void setGroupScore(double GroupScore) {
            this.GroupScore = GroupScore;
        }

        public int getGroupStuCount() {
            return GroupStuCount;
        }

        public void setGroupStuCount(int groupStuCount) {
            GroupStuCount = groupStuCount;
        }

        public int getIsJoinGroup() {
            return isJoinGroup;
        }

        public void setIsJoinGroup(int isJoinGroup) {
            this.isJoinGroup = isJoinGroup;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.GroupName);
            dest.writeDouble(this.GroupScore);
            dest.writeInt(this.GroupStuCount);
            dest.writeInt(this.isJoinGroup);
        }

        public GroupListBean() {
        }

        protected GroupListBean(Parcel in) {
            this.Id = in.readString();
            this.GroupName = in.readString();
            this.GroupScore = in.readDouble();
            this.GroupStuCount = in.readInt();
            this.isJoinGroup = in.readInt();
        }

        public static final Parcelable.Creator<GroupListBean> CREATOR = new Parcelable.Creator<GroupListBean>() {
            @Override
            public GroupListBean createFromParcel(Parcel source) {
                return new GroupListBean(source);
            }

            @Override
            public GroupListBean[] newArray(int size) {
                return new GroupListBean[size];
            }
        };
    }
}
