/*
 * Holds a server response with an integer code, a message and a list of teacher entries, and lets
 * the whole structure travel between Android components through Parcel. The outer writeToParcel
 * writes code, msg and the list in that order, and the Parcel constructor reads them back in that
 * same order, rebuilding each list element through AssistTeaListBean.CREATOR. The nested entry
 * carries an id, display fields, a sort order and a selection flag. Its equals compares only the
 * id.
 */
package com.rallevel.usercenter.utility.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class TeacherBean implements Parcelable {

    private int code;
    private String msg;
    private List<AssistTeaListBean> assistTeaList;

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

    public List<AssistTeaListBean> getAssistTeaList() {
        return assistTeaList;
    }

    public void setAssistTeaList(List<AssistTeaListBean> assistTeaList) {
        this.assistTeaList = assistTeaList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below; reordering one side only would
        // make the reader take msg bytes as code and so on.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeTypedList accepts a null list, and createTypedArrayList in the constructor then
        // gives null back, so a null list survives the round trip as null.
        dest.writeTypedList(this.assistTeaList);
    }

    public TeacherBean() {
    }

    protected TeacherBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Each element is rebuilt through AssistTeaListBean.CREATOR, so the nested class must stay
        // Parcelable for this line to work.
        this.assistTeaList = in.createTypedArrayList(AssistTeaListBean.CREATOR);
    }

    /**
     * Used by Bundle and Intent calls to recreate a TeacherBean; newArray serves typed arrays of
     * it.
     */
    public static final Parcelable.Creator<TeacherBean> CREATOR = new Parcelable.Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel source) {
            return new TeacherBean(source);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };

    /**
     * One teacher entry; the drop-course form stores both assistant and main teachers in this
     * type, copying main-teacher fields into the Assist-named setters.
     */
    public static class AssistTeaListBean implements Parcelable {

        private String AssistTeacherId;
        private String AssistTeacherNum;
        private String AssistTeacherName;
        private String AssistTeaAvatorUrl;
        private int SortOrder;

        /**
         * Selection flag kept with the entry and carried through the Parcel as a single byte.
         */
        private boolean isChoose;

        public String getAssistTeacherId() {
            return AssistTeacherId;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setAssistTeacherId(String AssistTeacherId) {
            this.AssistTeacherId = AssistTeacherId;
        }

        public String getAssistTeacherNum() {
            return AssistTeacherNum;
        }

        public void setAssistTeacherNum(String AssistTeacherNum) {
            this.AssistTeacherNum = AssistTeacherNum;
        }

        public String getAssistTeacherName() {
            return AssistTeacherName;
        }

        public void setAssistTeacherName(String AssistTeacherName) {
            this.AssistTeacherName = AssistTeacherName;
        }

        public String getAssistTeaAvatorUrl() {
            return AssistTeaAvatorUrl;
        }

        public void setAssistTeaAvatorUrl(String AssistTeaAvatorUrl) {
            this.AssistTeaAvatorUrl = AssistTeaAvatorUrl;
        }

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int SortOrder) {
            this.SortOrder = SortOrder;
        }

        /**
         * Equality rests on AssistTeacherId alone: two entries whose ids are both null are equal,
         * and name, number, avatar, sort order and isChoose play no part, which decides how list
         * contains or remove calls match entries.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AssistTeaListBean that = (AssistTeaListBean) obj;
            return Objects.equals(this.AssistTeacherId, that.AssistTeacherId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is four strings, an int, then a byte; the Parcel constructor must read
            // in exactly this order.
            dest.writeString(this.AssistTeacherId);
            dest.writeString(this.AssistTeacherNum);
            dest.writeString(this.AssistTeacherName);
            dest.writeString(this.AssistTeaAvatorUrl);
            dest.writeInt(this.SortOrder);
            // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        }

        public AssistTeaListBean() {
        }

        protected AssistTeaListBean(Parcel in) {
            this.AssistTeacherId = in.readString();
            this.AssistTeacherNum = in.readString();
            this.AssistTeacherName = in.readString();
            this.AssistTeaAvatorUrl = in.readString();
            this.SortOrder = in.readInt();
            this.isChoose = in.readByte() != 0;
        }

        /**
         * Used by the outer createTypedArrayList and by Bundle.getParcelableArrayList when teacher
         * lists come back from the picker screen.
         */
        public static final Creator<AssistTeaListBean> CREATOR = new Creator<AssistTeaListBean>() {
            @Override
            public AssistTeaListBean createFromParcel(Parcel source) {
                return new AssistTeaListBean(source);
            }

            @Override
            public AssistTeaListBean[] newArray(int size) {
                return new AssistTeaListBean[size];
            }
        };
    }
}
