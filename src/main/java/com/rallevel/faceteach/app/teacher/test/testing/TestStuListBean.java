/*
 * Carries the server's reply for one class test: a result code and message, the counts of tested
 * and untested students, and a MemberInfoBean list for each group. It implements Parcelable so it
 * can travel through a Parcel. writeToParcel writes the fields in the order code, msg, the two
 * counts, then the two lists, and the Parcel constructor must read them back in exactly that
 * order. CREATOR is the hook Android uses to rebuild an instance, or an array of them.
 */
package com.rallevel.faceteach.app.teacher.test.testing;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.MemberInfoBean;

import java.util.List;

public class TestStuListBean implements Parcelable {

    /**
     * TestingPresenter treats 1 as success and passes the bean on; any other value makes it show
     * msg instead.
     */
    private int code;
    private String msg;
    /**
     * TestingFragment shows this as the tested count and adds unClassTestStuCount to it for the
     * total.
     */
    private int classTestStuCount;
    private int unClassTestStuCount;
    private List<MemberInfoBean> classTestStuList;
    private List<MemberInfoBean> unClassTestStuList;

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

    public int getClassTestStuCount() {
        return classTestStuCount;
    }

    public void setClassTestStuCount(int classTestStuCount) {
        this.classTestStuCount = classTestStuCount;
    }

    public int getUnClassTestStuCount() {
        return unClassTestStuCount;
    }

    public void setUnClassTestStuCount(int unClassTestStuCount) {
        this.unClassTestStuCount = unClassTestStuCount;
    }

    public List<MemberInfoBean> getClassTestStuList() {
        return classTestStuList;
    }

    public void setClassTestStuList(List<MemberInfoBean> classTestStuList) {
        this.classTestStuList = classTestStuList;
    }

    public List<MemberInfoBean> getUnClassTestStuList() {
        return unClassTestStuList;
    }

    public void setUnClassTestStuList(List<MemberInfoBean> unClassTestStuList) {
        this.unClassTestStuList = unClassTestStuList;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.classTestStuCount);
        dest.writeInt(this.unClassTestStuCount);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as -1 and reads back as null.
        dest.writeTypedList(this.classTestStuList);
        dest.writeTypedList(this.unClassTestStuList);
    }

    public TestStuListBean() {
    }

    /**
     * Each read must match the write at the same position, so a new field has to be added at the
     * same place in both methods.
     */
    protected TestStuListBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.classTestStuCount = in.readInt();
        this.unClassTestStuCount = in.readInt();
        // MemberInfoBean.CREATOR rebuilds each element; the result is a new ArrayList, or null
        // when a null list was written.
        this.classTestStuList = in.createTypedArrayList(MemberInfoBean.CREATOR);
        this.unClassTestStuList = in.createTypedArrayList(MemberInfoBean.CREATOR);
    }

    public static final Creator<TestStuListBean> CREATOR = new Creator<TestStuListBean>() {
        @Override
        public TestStuListBean createFromParcel(Parcel source) {
            return new TestStuListBean(source);
        }

        @Override
        public TestStuListBean[] newArray(int size) {
            return new TestStuListBean[size];
        }
    };
}
