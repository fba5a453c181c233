/*
 * Carries a reply listing students who can be picked for a question: a status code, a message, the
 * student entries and a list of strings under selAskStuList. The outer class and each nested
 * student entry can be written to and rebuilt from an Android Parcel. Each writeToParcel writes
 * fields in the exact order its Parcel constructor reads them. The outer constructor uses the
 * nested CREATOR to rebuild the student list.
 */
package com.rallevel.faceteach.app.teacher.ask.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanAllAskStuListBase implements Parcelable {

    /**
     * AskNewPresenter treats code 1 as success and shows msg for any other code.
     */
    private int code;
    private String msg;
    /**
     * Either list may be null. writeTypedList and writeStringList record a null list, and the
     * reading side then gets null back rather than an empty list.
     */
    private List<BeanAllAskStuList> stuList;
    private List<String> selAskStuList;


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

    public List<BeanAllAskStuList> getStuList() {
        return stuList;
    }

    public void setStuList(List<BeanAllAskStuList> stuList) {
        this.stuList = stuList;
    }

    public List<String> getSelAskStuList() {
        return selAskStuList;
    }

    public void setSelAskStuList(List<String> selAskStuList) {
        this.selAskStuList = selAskStuList;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order code, msg, stuList, selAskStuList must match the Parcel constructor
        // exactly; a new field has to go in at the same position in both.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.stuList);
        dest.writeStringList(this.selAskStuList);
    }

    public BeanAllAskStuListBase() {
    }

    protected BeanAllAskStuListBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each student entry is rebuilt through BeanAllAskStuList.CREATOR, which reads the nested
        // class's own field order.
        this.stuList = in.createTypedArrayList(BeanAllAskStuList.CREATOR);
        this.selAskStuList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BeanAllAskStuListBase> CREATOR = new Parcelable.Creator<BeanAllAskStuListBase>() {
        @Override
        public BeanAllAskStuListBase createFromParcel(Parcel source) {
            return new BeanAllAskStuListBase(source);
        }

        @Override
        public BeanAllAskStuListBase[] newArray(int size) {
            return new BeanAllAskStuListBase[size];
        }
    };

    /**
     * One student row. isChecked is selection state that travels through the Parcel along with id,
     * name, number, avatar and two join counters.
     */
    public static class BeanAllAskStuList implements Parcelable {
        private boolean isChecked;
        private String Id;
        private String Name;

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        private String StuNo;
        private String Avator;
        private int joinAskCount;
        private int joinAskScore;

        public int getJoinAskCount() {
            return joinAskCount;
        }

        public void setJoinAskCount(int joinAskCount) {
            this.joinAskCount = joinAskCount;
        }

        public int getJoinAskScore() {
            return joinAskScore;
        }

        public void setJoinAskScore(int joinAskScore) {
            this.joinAskScore = joinAskScore;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // isChecked is stored as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.StuNo);
            dest.writeString(this.Avator);
            // Two ints close the record, so a reader that skipped one of the strings above would
            // misread these counters.
            dest.writeInt(this.joinAskCount);
            dest.writeInt(this.joinAskScore);
        }

        public BeanAllAskStuList() {
        }

        protected BeanAllAskStuList(Parcel in) {
            this.isChecked = in.readByte() != 0;
            this.Id = in.readString();
            this.Name = in.readString();
            this.StuNo = in.readString();
            this.Avator = in.readString();
            this.joinAskCount = in.readInt();
            this.joinAskScore = in.readInt();
        }

        public static final Creator<BeanAllAskStuList> CREATOR = new Creator<BeanAllAskStuList>() {
            @Override
            public BeanAllAskStuList createFromParcel(Parcel source) {
                return new BeanAllAskStuList(source);
            }

            @Override
            public BeanAllAskStuList[] newArray(int size) {
                return new BeanAllAskStuList[size];
            }
        };
    }
}
