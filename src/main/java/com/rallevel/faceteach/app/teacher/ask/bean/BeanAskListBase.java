/*
 * Holds a reply listing questions: a status code, a message and dataList of BeanAskList entries.
 * Only the nested BeanAskList can go into a Parcel, so a single entry can be passed on its own but
 * the wrapper cannot. The entry's writeToParcel and its Parcel constructor share one fixed field
 * order, and toString prints every field.
 */
package com.rallevel.faceteach.app.teacher.ask.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The wrapper itself is not Parcelable; only the nested entries can be parcelled.
 */
public class BeanAskListBase  {


    private int code;
    private String msg;
    /**
     * Null until set, so callers have to check before iterating.
     */
    private List<BeanAskList> dataList;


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

    public List<BeanAskList> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanAskList> dataList) {
        this.dataList = dataList;
    }

    /**
     * One question record: id, title, content, the int codes State and AskType, creation date
     * text, the int IsFilterNoSignStu and two student counters.
     */
    public static class BeanAskList implements Parcelable{
        /**
         * TAG spells the nested class as Outer$Inner in a constant string, so it does not follow a
         * rename of either class.
         */
        public static final String TAG="BeanAskListBase$BeanAskList";


        private String Id;
        private String Title;
        private String Content;
        private int State;
        private int AskType;
        /**
         * DateCreated stays as the text received; no parsing happens in this class.
         */
        private String DateCreated;
        private int IsFilterNoSignStu;
        private int ShakeStuCount;
        private int RunAskStuCount;

        public int getRunAskStuCount() {
            return RunAskStuCount;
        }

        public void setRunAskStuCount(int runAskStuCount) {
            RunAskStuCount = runAskStuCount;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getAskType() {
            return AskType;
        }

        public void setAskType(int askType) {
            AskType = askType;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public int getIsFilterNoSignStu() {
            return IsFilterNoSignStu;
        }

        public void setIsFilterNoSignStu(int isFilterNoSignStu) {
            IsFilterNoSignStu = isFilterNoSignStu;
        }

        public int getShakeStuCount() {
            return ShakeStuCount;
        }

        public void setShakeStuCount(int shakeStuCount) {
            ShakeStuCount = shakeStuCount;
        }

        public BeanAskList() {
        }

        /**
         * Prints all nine fields and wraps String values in quotes, so a null Title shows as
         * Title='null'.
         */
        @Override
        public String toString() {
            return "BeanAskList{" +
                    "Id='" + Id + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Content='" + Content + '\'' +
                    ", State=" + State +
                    ", AskType=" + AskType +
                    ", DateCreated='" + DateCreated + '\'' +
                    ", IsFilterNoSignStu=" + IsFilterNoSignStu +
                    ", ShakeStuCount=" + ShakeStuCount +
                    ", RunAskStuCount=" + RunAskStuCount +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, Id through RunAskStuCount, must match the Parcel constructor.
            // Swapping two ints would not fail; it would silently exchange their values.
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.Content);
            dest.writeInt(this.State);
            dest.writeInt(this.AskType);
            dest.writeString(this.DateCreated);
            dest.writeInt(this.IsFilterNoSignStu);
            dest.writeInt(this.ShakeStuCount);
            dest.writeInt(this.RunAskStuCount);
        }

        /**
         * Reads the same nine values in the order writeToParcel wrote them: three strings, two
         * ints, one string, three ints.
         */
        protected BeanAskList(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.Content = in.readString();
            this.State = in.readInt();
            this.AskType = in.readInt();
            this.DateCreated = in.readString();
            this.IsFilterNoSignStu = in.readInt();
            this.ShakeStuCount = in.readInt();
            this.RunAskStuCount = in.readInt();
        }

        /**
         * Required by Parcelable. newArray only allocates, leaving every slot null.
         */
        public static final Creator<BeanAskList> CREATOR = new Creator<BeanAskList>() {
            @Override
            public BeanAskList createFromParcel(Parcel source) {
                return new BeanAskList(source);
            }

            @Override
            public BeanAskList[] newArray(int size) {
                return new BeanAskList[size];
            }
        };
    }
}
