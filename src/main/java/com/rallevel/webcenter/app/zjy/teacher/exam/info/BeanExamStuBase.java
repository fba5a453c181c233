/*
 * Holds a response made of a code, a message and a list of BeanExamStu rows. Each row describes
 * one student's exam record: ids, student number and name, avatar URL, score and status flags.
 * Both levels implement Parcelable, and each writeToParcel writes fields in the same order and
 * types that its Parcel constructor reads. The outer list is rebuilt element by element through
 * BeanExamStu.CREATOR.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanExamStuBase implements Parcelable {

    private int code;
    private String msg;
    /**
     * Can be null after a round trip when it was null before, because writeTypedList writes a null
     * marker and createTypedArrayList returns null for it.
     */
    private List<BeanExamStu> examStuList;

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

    public List<BeanExamStu> getExamStuList() {
        return examStuList;
    }

    public void setExamStuList(List<BeanExamStu> examStuList) {
        this.examStuList = examStuList;
    }

    /**
     * One student's record in the list; each instance is parcelled on its own through
     * writeTypedList and CREATOR.
     */
    public static class BeanExamStu implements Parcelable{
        private int status;
        private int examType;//1语音考试   2随gsz考试
        private String examStuId;
        private String stuId;
        private String stuNo;
        private String stuName;
        private String avatorUrl;
        /**
         * This score is a double, written with writeDouble. The field name getScore is why its
         * accessors are called getGetScore and setGetScore.
         */
        private double getScore;
        private int isStuVideo;//0 监考人员 1监考学生
        private int isValidExam;//0 显示无效考试标识 1正常
        private String reasonText;

        public int getIsValidExam() {
            return isValidExam;
        }

        public void setIsValidExam(int isValidExam) {
            this.isValidExam = isValidExam;
        }

        public String getReasonText() {
            return reasonText;
        }

        public void setReasonText(String reasonText) {
            this.reasonText = reasonText;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public String getExamStuId() {
            return examStuId;
        }

        public void setExamStuId(String examStuId) {
            this.examStuId = examStuId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
        public BeanExamStu() {
        }

        public int getIsStuVideo() {
            return isStuVideo;
        }

        public void setIsStuVideo(int isStuVideo) {
            this.isStuVideo = isStuVideo;
        }

        /**
         * Writes the 11 fields in declaration order. getScore is the only double among them, so
         * its read in the constructor must stay readDouble.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeInt(this.examType);
            dest.writeString(this.examStuId);
            dest.writeString(this.stuId);
            dest.writeString(this.stuNo);
            dest.writeString(this.stuName);
            dest.writeString(this.avatorUrl);
            dest.writeDouble(this.getScore);
            dest.writeInt(this.isStuVideo);
            dest.writeInt(this.isValidExam);
            dest.writeString(this.reasonText);
        }

        /**
         * Reads the fields in the same order as writeToParcel above. Inserting or reordering a
         * field on only one side shifts every later value.
         */
        protected BeanExamStu(Parcel in) {
            this.status = in.readInt();
            this.examType = in.readInt();
            this.examStuId = in.readString();
            this.stuId = in.readString();
            this.stuNo = in.readString();
            this.stuName = in.readString();
            this.avatorUrl = in.readString();
            this.getScore = in.readDouble();
            this.isStuVideo = in.readInt();
            this.isValidExam = in.readInt();
            this.reasonText = in.readString();
        }

        /**
         * BeanExamStuBase's Parcel constructor uses this creator through createTypedArrayList to
         * rebuild each row.
         */
        public static final Creator<BeanExamStu> CREATOR = new Creator<BeanExamStu>() {
            @Override
            public BeanExamStu createFromParcel(Parcel source) {
                return new BeanExamStu(source);
            }

            @Override
            public BeanExamStu[] newArray(int size) {
                return new BeanExamStu[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Writes code, msg, examStuList, the same order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.examStuList);
    }

    public BeanExamStuBase() {
    }

    /**
     * Rebuilds the list with BeanExamStu.CREATOR, which pairs with the writeTypedList call above.
     */
    protected BeanExamStuBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.examStuList = in.createTypedArrayList(BeanExamStu.CREATOR);
    }

    public static final Creator<BeanExamStuBase> CREATOR = new Creator<BeanExamStuBase>() {
        @Override
        public BeanExamStuBase createFromParcel(Parcel source) {
            return new BeanExamStuBase(source);
        }

        @Override
        public BeanExamStuBase[] newArray(int size) {
            return new BeanExamStuBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
