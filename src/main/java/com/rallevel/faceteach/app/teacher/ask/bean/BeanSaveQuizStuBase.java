/*
 * Holds a reply listing students for a saved quiz: a status code, a message and stuList of
 * BeanSaveQuizStu entries. Each entry holds an id, a student number, a name, an avatar and two int
 * score fields. Both the wrapper and the entries are Parcelable, and each writeToParcel writes
 * fields in the exact order its Parcel constructor reads them. The wrapper rebuilds its list
 * through the nested CREATOR.
 */
package com.rallevel.faceteach.app.teacher.ask.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanSaveQuizStuBase implements Parcelable{


    private int code;
    private String msg;
    /**
     * May be null. writeTypedList records that, and the Parcel constructor then restores null
     * rather than an empty list.
     */
    private List<BeanSaveQuizStu> stuList;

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

    public List<BeanSaveQuizStu> getStuList() {
        return stuList;
    }

    public void setStuList(List<BeanSaveQuizStu> stuList) {
        this.stuList = stuList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, msg, stuList must match the Parcel constructor below.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.stuList);
    }

    public BeanSaveQuizStuBase() {
    }

    protected BeanSaveQuizStuBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is read with BeanSaveQuizStu.CREATOR, so a change to the nested field order
        // affects every entry in the list.
        this.stuList = in.createTypedArrayList(BeanSaveQuizStu.CREATOR);
    }

    public static final Creator<BeanSaveQuizStuBase> CREATOR = new Creator<BeanSaveQuizStuBase>() {
        @Override
        public BeanSaveQuizStuBase createFromParcel(Parcel source) {
            return new BeanSaveQuizStuBase(source);
        }

        @Override
        public BeanSaveQuizStuBase[] newArray(int size) {
            return new BeanSaveQuizStuBase[size];
        }
    };

    /**
     * IsScore is an int rather than a boolean; whatever value arrives is stored and parcelled
     * unchanged.
     */
    public static class BeanSaveQuizStu implements Parcelable{

        private String Id;
        private String StuNo;
        private String Name;
        private int IsScore;
        private int PerformanceScore;
        private String Avator;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getStuNo() {
            return StuNo;
        }

        public void setStuNo(String stuNo) {
            StuNo = stuNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getIsScore() {
            return IsScore;
        }

        public void setIsScore(int isScore) {
            IsScore = isScore;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints are interleaved as Id, StuNo, Name, IsScore, PerformanceScore,
            // Avator, and the constructor must read them in this same sequence.
            dest.writeString(this.Id);
            dest.writeString(this.StuNo);
            dest.writeString(this.Name);
            dest.writeInt(this.IsScore);
            dest.writeInt(this.PerformanceScore);
            dest.writeString(this.Avator);
        }

        public BeanSaveQuizStu() {
        }

        protected BeanSaveQuizStu(Parcel in) {
            this.Id = in.readString();
            this.StuNo = in.readString();
            this.Name = in.readString();
            this.IsScore = in.readInt();
            this.PerformanceScore = in.readInt();
            this.Avator = in.readString();
        }

        /**
         * newArray only allocates the array; its slots stay null until createFromParcel fills
         * them.
         */
        public static final Creator<BeanSaveQuizStu> CREATOR = new Creator<BeanSaveQuizStu>() {
            @Override
            public BeanSaveQuizStu createFromParcel(Parcel source) {
                return new BeanSaveQuizStu(source);
            }

            @Override
            public BeanSaveQuizStu[] newArray(int size) {
                return new BeanSaveQuizStu[size];
            }
        };
    }
}
