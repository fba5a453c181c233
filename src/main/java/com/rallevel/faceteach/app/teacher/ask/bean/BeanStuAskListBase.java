/*
 * Carries one server reply about a question: a status code and message, the question's id, title
 * and text, and the list of student rows, with the nested class holding a single row. Both classes
 * implement Parcelable so they can travel through a Bundle or Intent. For each class,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * outer list is written with writeTypedList and rebuilt through the nested class's CREATOR.
 */
package com.rallevel.faceteach.app.teacher.ask.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanStuAskListBase implements Parcelable {

    /**
     * The presenter treats 1 as success and passes msg to the view for any other value.
     */
    private int code;
    private String msg;
    private String askId;
    private String title;
    private String content;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through the parcel as
     * null.
     */
    private List<BeanStuAskList> dataList;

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

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<BeanStuAskList> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanStuAskList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        // 0 because neither class writes file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: code, msg, askId, title, content, list. The Parcel constructor reads in
        // exactly this order; if one side is reordered, later fields are read into the wrong
        // slots.
        parcel.writeInt(this.code);
        parcel.writeString(this.msg);
        parcel.writeString(this.askId);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        // Each element is flattened by its own writeToParcel, so the row's field order also
        // matters here.
        parcel.writeTypedList(this.dataList);

    }

    public BeanStuAskListBase() {
    }

    /**
     * Mirrors writeToParcel step by step; the list is rebuilt with the row class's CREATOR.
     */
    protected BeanStuAskListBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.askId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.dataList = in.createTypedArrayList(BeanStuAskList.CREATOR);
    }

    /**
     * Android looks up this static field by reflection when unparceling, so its name and modifiers
     * cannot change.
     */
    public static final Creator<BeanStuAskListBase> CREATOR = new Creator<BeanStuAskListBase>() {
        @Override
        public BeanStuAskListBase createFromParcel(Parcel source) {
            return new BeanStuAskListBase(source);
        }

        @Override
        public BeanStuAskListBase[] newArray(int size) {
            return new BeanStuAskListBase[size];
        }
    };

    /**
     * One student row: avatar, name, creation date, student number, id, a performance score and a
     * flag for whether a score has been given.
     */
    public static class BeanStuAskList implements Parcelable {
        /**
         * A plain selection flag; it is also parceled, so a selection survives a trip through a
         * Bundle.
         */
        private boolean isChecked;
        private String Avator;
        private String Name;
        private String DateCreated;
        private String StuNo;
        private String Id;
        private int PerformanceScore;
        /**
         * RobAskAdapter shows PerformanceScore only when this equals 1; any other value is drawn
         * as not yet scored.
         */
        private int IsScore;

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

        public int getPerformanceScore() {
            return PerformanceScore;
        }

        public void setPerformanceScore(int performanceScore) {
            PerformanceScore = performanceScore;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public int getIsScore() {
            return IsScore;
        }

        public void setIsScore(int isScore) {
            IsScore = isScore;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public BeanStuAskList() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte
            // as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            // The write order differs from the declaration order, so the constructor below follows
            // this order and not the field list.
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.StuNo);
            dest.writeInt(this.PerformanceScore);
            dest.writeString(this.Avator);
            dest.writeString(this.DateCreated);
            dest.writeInt(this.IsScore);
        }

        protected BeanStuAskList(Parcel in) {
            // Reads each field back with the same type and in the same order as writeToParcel.
            this.isChecked = in.readByte() != 0;
            this.Id = in.readString();
            this.Name = in.readString();
            this.StuNo = in.readString();
            this.PerformanceScore = in.readInt();
            this.Avator = in.readString();
            this.DateCreated = in.readString();
            this.IsScore = in.readInt();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each list element.
         */
        public static final Creator<BeanStuAskList> CREATOR = new Creator<BeanStuAskList>() {
            @Override
            public BeanStuAskList createFromParcel(Parcel source) {
                return new BeanStuAskList(source);
            }

            @Override
            public BeanStuAskList[] newArray(int size) {
                return new BeanStuAskList[size];
            }
        };
    }
}
