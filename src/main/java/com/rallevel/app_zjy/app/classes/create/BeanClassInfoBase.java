/*
 * Holds a result code, a message and the information for one open class, which includes a list of
 * assistant teachers. Every level can be written to an Android `Parcel` and rebuilt from one.
 * `writeToParcel` writes the fields in a fixed order, and the protected `Parcel` constructor reads
 * them back in that same order. Each static `CREATOR` lets Android rebuild instances, and nested
 * objects are written through their own `writeToParcel`.
 */
package com.rallevel.app_zjy.app.classes.create;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanClassInfoBase implements Parcelable {

    private int code;
    private String msg;
    private OpenClassInfoBean openClassInfo;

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

    public OpenClassInfoBean getOpenClassInfo() {
        return openClassInfo;
    }

    public void setOpenClassInfo(OpenClassInfoBean openClassInfo) {
        this.openClassInfo = openClassInfo;
    }

    public static class OpenClassInfoBean implements Parcelable {

        private String Id;
        private String Name;
        private String TermId;
        private String TermName;
        private String TermCode;
        private String SchoolId;
        private String SchoolName;
        /**
         * May be null. `writeTypedList` then writes a null marker, and `createTypedArrayList`
         * reads it back as null.
         */
        private List<AssistTeaListBean> assistTeaList;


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

        public String getTermId() {
            return TermId;
        }

        public void setTermId(String termId) {
            TermId = termId;
        }

        public String getTermName() {
            return TermName;
        }

        public void setTermName(String termName) {
            TermName = termName;
        }

        public String getTermCode() {
            return TermCode;
        }

        public void setTermCode(String termCode) {
            TermCode = termCode;
        }

        public String getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(String schoolId) {
            SchoolId = schoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public List<AssistTeaListBean> getAssistTeaList() {
            return assistTeaList;
        }

        public void setAssistTeaList(List<AssistTeaListBean> assistTeaList) {
            this.assistTeaList = assistTeaList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes must match the reads in the `Parcel` constructor exactly.
            // Adding or moving a field means changing both places.
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.TermId);
            dest.writeString(this.TermName);
            dest.writeString(this.TermCode);
            dest.writeString(this.SchoolId);
            dest.writeString(this.SchoolName);
            // A typed list writes each item through `writeToParcel` without its class name.
            // Reading it back therefore needs `AssistTeaListBean.CREATOR`.
            dest.writeTypedList(this.assistTeaList);
        }

        /**
         * The no-argument constructor leaves every field null, for building an instance with the
         * setters.
         */
        public OpenClassInfoBean() {
        }

        protected OpenClassInfoBean(Parcel in) {
            this.Id = in.readString();
            this.Name = in.readString();
            this.TermId = in.readString();
            this.TermName = in.readString();
            this.TermCode = in.readString();
            this.SchoolId = in.readString();
            this.SchoolName = in.readString();
            // Matches the typed-list write and rebuilds each item with the assistant's own
            // `CREATOR`.
            this.assistTeaList = in.createTypedArrayList(AssistTeaListBean.CREATOR);
        }

        /**
         * Android uses this to rebuild a single instance or to size arrays of this type.
         */
        public static final Parcelable.Creator<OpenClassInfoBean> CREATOR = new Parcelable.Creator<OpenClassInfoBean>() {
            @Override
            public OpenClassInfoBean createFromParcel(Parcel source) {
                return new OpenClassInfoBean(source);
            }

            @Override
            public OpenClassInfoBean[] newArray(int size) {
                return new OpenClassInfoBean[size];
            }
        };

        /**
         * Holds one assistant teacher's id, number, name and avatar URL, all parcelled as plain
         * strings.
         */
        public static class AssistTeaListBean implements Parcelable {

            private String AssistTeacherId;
            private String AssistTeacherNum;
            private String AssistTeacherName;
            private String AssistTeaAvatorUrl;

            public String getAssistTeaAvatorUrl() {
                return AssistTeaAvatorUrl;
            }

            public void setAssistTeaAvatorUrl(String assistTeaAvatorUrl) {
                AssistTeaAvatorUrl = assistTeaAvatorUrl;
            }

            public String getAssistTeacherId() {
                return AssistTeacherId;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The avatar URL is written last, and the `Parcel` constructor reads it last, to
                // keep the two in step.
                dest.writeString(this.AssistTeacherId);
                dest.writeString(this.AssistTeacherNum);
                dest.writeString(this.AssistTeacherName);
                dest.writeString(this.AssistTeaAvatorUrl);
            }

            public AssistTeaListBean() {
            }

            protected AssistTeaListBean(Parcel in) {
                this.AssistTeacherId = in.readString();
                this.AssistTeacherNum = in.readString();
                this.AssistTeacherName = in.readString();
                this.AssistTeaAvatorUrl = in.readString();
            }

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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written first, then the message, then the class info. The protected
        // constructor reads them in that order.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // `writeParcelable` writes the class name before the object. A null class info is written
        // as null and read back as null.
        dest.writeParcelable(this.openClassInfo, flags);
    }

    public BeanClassInfoBase() {
    }

    protected BeanClassInfoBase(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // `readParcelable` needs a class loader that can find the class name it reads, so the
        // nested class's loader is passed in.
        this.openClassInfo = in.readParcelable(OpenClassInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BeanClassInfoBase> CREATOR = new Parcelable.Creator<BeanClassInfoBase>() {
        @Override
        public BeanClassInfoBase createFromParcel(Parcel source) {
            return new BeanClassInfoBase(source);
        }

        @Override
        public BeanClassInfoBase[] newArray(int size) {
            return new BeanClassInfoBase[size];
        }
    };
}
