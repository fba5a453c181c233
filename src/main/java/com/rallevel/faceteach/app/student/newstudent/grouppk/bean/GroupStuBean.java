/*
 * Holds a group member reply: a status code and message, the current student's join flag and
 * membership id, and the list of students. This class and its item class are Serializable rather
 * than Parcelable, so they move between components through Java serialization. Every field of the
 * item class, isChecked included, is non-transient and is therefore serialized with the rest.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupStuBean implements Serializable {

    /**
     * code : 1
     * msg : null
     * isJoinGroup : 1
     * groupStuId : id of the current student's group membership
     * groupStuList : [{"stuId":...,"stuName":...,"stuNo":...,"avatarUrl":...,"avatorurl":null}]
     */
    private int code;
    private String msg;
    private int isJoinGroup;
    private String groupStuId;
    /**
     * Declared as ArrayList, which implements Serializable, rather than as the List interface,
     * which does not.
     */
    private ArrayList<GroupStuListBean> groupStuList;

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

    public int getIsJoinGroup() {
        return isJoinGroup;
    }

    public void setIsJoinGroup(int isJoinGroup) {
        this.isJoinGroup = isJoinGroup;
    }

    public String getGroupStuId() {
        return groupStuId;
    }

    public void setGroupStuId(String groupStuId) {
        this.groupStuId = groupStuId;
    }

    public ArrayList<GroupStuListBean> getGroupStuList() {
        return groupStuList;
    }

    public void setGroupStuList(ArrayList<GroupStuListBean> groupStuList) {
        this.groupStuList = groupStuList;
    }

    /**
     * One student row. AvatarUrl and AvatorUrl are separate fields with separate accessors, so
     * reading one never falls back to the other.
     */
    public static class GroupStuListBean implements Serializable {
        /**
         * stuId, stuName, stuNo, avatarUrl, avatorurl
         */
        private String Id;
        private String OpenClassId;
        private String StuId;
        private String StuNo;
        private String StuName;
        private String AvatarUrl;
        private String AvatorUrl;
        /**
         * isChecked is not among the reply keys listed above. It is false on a newly constructed
         * object, and since it is not transient it is serialized along with the other fields.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOpenClassId() {
            return OpenClassId;
        }

        public void setOpenClassId(String openClassId) {
            OpenClassId = openClassId;
        }

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
        }

        public String getStuName() {
            return StuName;
        }

        public void setStuName(String stuName) {
            StuName = stuName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getAvatorUrl() {
            return AvatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            AvatorUrl = avatorUrl;
        }

    }
}
