/*
 * Carries a list of student replies to a brainstorm with a status code, a message and a student
 * count, and moves them between Android components as a Parcelable. The outer object writes code,
 * msg and the count, then the reply list through writeTypedList. Its Parcel constructor reads them
 * back in the same order and uses BeanBrainStormReply.CREATOR for each reply. Each reply holds the
 * student's identity, the reply content, a score and attached BeanDocBase documents, plus two
 * selection flags that are also parceled, so the checked state survives the transfer. Both levels
 * depend on the reads matching the writes field by field.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltavex.compentservice.upload.BeanDocBase;

import java.util.ArrayList;
import java.util.List;

public class BeanBrainStormReplyBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * Student count carried beside the replies and parceled between msg and the list.
     */
    private int BrainStormStuCount;
    private List<BeanBrainStormReply> datalist;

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

    public int getBrainStormStuCount() {
        return BrainStormStuCount;
    }

    public void setBrainStormStuCount(int brainStormStuCount) {
        BrainStormStuCount = brainStormStuCount;
    }

    public List<BeanBrainStormReply> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<BeanBrainStormReply> datalist) {
        this.datalist = datalist;
    }

    /**
     * One student's reply, plus selection flags and a score marker that travel with it in the
     * Parcel.
     */
    public static class BeanBrainStormReply implements Parcelable {
        public static final String TAG = "BeanBrainStormReplyBase$BeanBrainStormReply";

        private String Id;
        private String StuId;//学生id
        private String StuName;
        private String StuCode;
        private String DateCreated;
        private String Avator;
        private String Content;
        private int PerformanceScore;

        private boolean isChecked;//是否勾选
        private boolean showCheckBox;//是否显示多选框
        /**
         * Kept as an int rather than a boolean and parceled right after PerformanceScore.
         */
        private int isScore;

        /**
         * Attachments are written with writeList and read back into a fresh ArrayList using the
         * BeanDocBase class loader.
         */
        private List<BeanDocBase> DocJson;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String stuId) {
            StuId = stuId;
        }

        public String getStuName() {
            return StuName;
        }

        public void setStuName(String stuName) {
            StuName = stuName;
        }

        public String getStuCode() {
            return StuCode;
        }

        public void setStuCode(String stuCode) {
            StuCode = stuCode;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getPerformanceScore() {
            return PerformanceScore;
        }

        public void setPerformanceScore(int performanceScore) {
            PerformanceScore = performanceScore;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public int getIsScore() {
            return isScore;
        }

        public void setIsScore(int isScore) {
            this.isScore = isScore;
        }

        public List<BeanDocBase> getDocJson() {
            return DocJson;
        }

        public void setDocJson(List<BeanDocBase> docJson) {
            DocJson = docJson;
        }

        public BeanBrainStormReply() {
        }

        /**
         * Zero means none of the parceled fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The two booleans go first, each as one byte holding 1 or 0, and the constructor reads
         * those two bytes before any string, so moving them would shift every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showCheckBox ? (byte) 1 : (byte) 0);
            dest.writeString(this.Id);
            dest.writeString(this.StuId);
            dest.writeString(this.StuName);
            dest.writeString(this.StuCode);
            dest.writeString(this.DateCreated);
            dest.writeString(this.Avator);
            dest.writeString(this.Content);
            // PerformanceScore goes first and isScore second, the same int order the constructor
            // reads back.
            dest.writeInt(this.PerformanceScore);
            dest.writeInt(this.isScore);
            dest.writeList(this.DocJson);
        }

        protected BeanBrainStormReply(Parcel in) {
            // Any nonzero byte reads as true, so a written 1 comes back true and a 0 comes back
            // false.
            this.isChecked = in.readByte() != 0;
            this.showCheckBox = in.readByte() != 0;
            this.Id = in.readString();
            this.StuId = in.readString();
            this.StuName = in.readString();
            this.StuCode = in.readString();
            this.DateCreated = in.readString();
            this.Avator = in.readString();
            this.Content = in.readString();
            this.PerformanceScore = in.readInt();
            this.isScore = in.readInt();
            // The list is created first, so DocJson is never null after unparceling.
            this.DocJson = new ArrayList<BeanDocBase>();
            in.readList(this.DocJson, BeanDocBase.class.getClassLoader());
        }

        /**
         * The outer class uses this in createTypedArrayList to rebuild each reply.
         */
        public static final Parcelable.Creator<BeanBrainStormReply> CREATOR = new Parcelable.Creator<BeanBrainStormReply>() {
            @Override
            public BeanBrainStormReply createFromParcel(Parcel source) {
                return new BeanBrainStormReply(source);
            }

            @Override
            public BeanBrainStormReply[] newArray(int size) {
                return new BeanBrainStormReply[size];
            }
        };
    }

    /**
     * No-argument constructor that leaves every field at its default, for callers that fill the
     * object through setters.
     */
    public BeanBrainStormReplyBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeInt(this.BrainStormStuCount);
        // Each reply is written by its own writeToParcel without a per-element class name, so
        // reading it back requires BeanBrainStormReply.CREATOR.
        dest.writeTypedList(this.datalist);
    }

    /**
     * Reads code, msg, the count and then the replies, mirroring writeToParcel.
     */
    protected BeanBrainStormReplyBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.BrainStormStuCount = in.readInt();
        this.datalist = in.createTypedArrayList(BeanBrainStormReply.CREATOR);
    }

    public static final Parcelable.Creator<BeanBrainStormReplyBase> CREATOR = new Parcelable.Creator<BeanBrainStormReplyBase>() {
        @Override
        public BeanBrainStormReplyBase createFromParcel(Parcel source) {
            return new BeanBrainStormReplyBase(source);
        }

        @Override
        public BeanBrainStormReplyBase[] newArray(int size) {
            return new BeanBrainStormReplyBase[size];
        }
    };
}
