/*
 * Holds a paged result as a status code, a message, pagination counters and a list of course
 * entries, and makes each of these types Parcelable so the whole tree can be written to and
 * rebuilt from an Android Parcel. The outer object writes its own fields and then hands off to the
 * nested types: PaginationBean writes three ints and each BeanMyCrateCourse writes eight strings.
 * For every type, the Parcel constructor must read fields in exactly the order writeToParcel wrote
 * them, because a Parcel carries no field names. Each type's static CREATOR is the entry point
 * Android uses to rebuild it.
 */
package com.rallevel.app_mooc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanMyCrateCourseBase implements Parcelable {

    private int code;
    private String Msg;
    private PaginationBean pagination;
    /**
     * May be null: writeTypedList records a null list as a negative count, and
     * createTypedArrayList turns that back into null, so null survives a round trip.
     */
    private List<BeanMyCrateCourse> list;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<BeanMyCrateCourse> getList() {
        return list;
    }

    public void setList(List<BeanMyCrateCourse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is code, Msg, pagination, list; the Parcel constructor below must read in
        // this same sequence, or every later field gets the wrong bytes.
        dest.writeInt(this.code);
        dest.writeString(this.Msg);
        // writeParcelable first records the class name and then the object's own fields, and it
        // also accepts null, so a missing pagination is carried as null.
        dest.writeParcelable(this.pagination, flags);
        // writeTypedList writes the element count and then each element without its class name, so
        // the reader must supply the element type through its CREATOR.
        dest.writeTypedList(this.list);
    }

    /**
     * Leaves code at 0 and every reference field null until the setters fill them.
     */
    public BeanMyCrateCourseBase() {
    }

    /**
     * Used only through CREATOR; it mirrors writeToParcel step by step.
     */
    protected BeanMyCrateCourseBase(Parcel in) {
        this.code = in.readInt();
        this.Msg = in.readString();
        // The class loader resolves the class name that writeParcelable stored, and readParcelable
        // returns null when null was written.
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
        // Uses BeanMyCrateCourse.CREATOR to rebuild each element, because writeTypedList stored no
        // per-element class names.
        this.list = in.createTypedArrayList(BeanMyCrateCourse.CREATOR);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * type, so the name and modifiers must stay as they are.
     */
    public static final Creator<BeanMyCrateCourseBase> CREATOR = new Creator<BeanMyCrateCourseBase>() {
        @Override
        public BeanMyCrateCourseBase createFromParcel(Parcel source) {
            return new BeanMyCrateCourseBase(source);
        }

        @Override
        public BeanMyCrateCourseBase[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for Parcel code that reads
            // arrays of this type.
            return new BeanMyCrateCourseBase[size];
        }
    };

    /**
     * Counters for a page of results, carried as three ints with no checks on their range or
     * consistency.
     */
    public static class PaginationBean implements Parcelable {

        private int totalCount;
        private int pageSize;
        private int pageIndex;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes totalCount, pageSize and pageIndex in this order; the Parcel constructor
            // reads them back in the same order.
            dest.writeInt(this.totalCount);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.pageIndex);
        }

        public PaginationBean() {
        }

        protected PaginationBean(Parcel in) {
            this.totalCount = in.readInt();
            this.pageSize = in.readInt();
            this.pageIndex = in.readInt();
        }

        public static final Creator<PaginationBean> CREATOR = new Creator<PaginationBean>() {
            @Override
            public PaginationBean createFromParcel(Parcel source) {
                return new PaginationBean(source);
            }

            @Override
            public PaginationBean[] newArray(int size) {
                return new PaginationBean[size];
            }
        };
    }

    /**
     * One course entry made entirely of strings, including studentCount and isFinished, so any
     * number or flag parsing is left to the caller.
     */
    public static class BeanMyCrateCourse implements Parcelable {

        private String id;
        private String courseName;
        private String thumbnail;
        private String courseOpenName;
        private String studentCount;
        private String openClassTime;
        private String OpenClassEndTime;
        private String isFinished;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getCourseOpenName() {
            return courseOpenName;
        }

        public void setCourseOpenName(String courseOpenName) {
            this.courseOpenName = courseOpenName;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getOpenClassTime() {
            return openClassTime;
        }

        public void setOpenClassTime(String openClassTime) {
            this.openClassTime = openClassTime;
        }

        public String getOpenClassEndTime() {
            return OpenClassEndTime;
        }

        public void setOpenClassEndTime(String OpenClassEndTime) {
            this.OpenClassEndTime = OpenClassEndTime;
        }

        public String getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(String isFinished) {
            this.isFinished = isFinished;
        }

        public BeanMyCrateCourse() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so unset fields round-trip as null; the eight fields are
            // read back in this same order by the Parcel constructor.
            dest.writeString(this.id);
            dest.writeString(this.courseName);
            dest.writeString(this.thumbnail);
            dest.writeString(this.courseOpenName);
            dest.writeString(this.studentCount);
            dest.writeString(this.openClassTime);
            dest.writeString(this.OpenClassEndTime);
            dest.writeString(this.isFinished);
        }

        protected BeanMyCrateCourse(Parcel in) {
            this.id = in.readString();
            this.courseName = in.readString();
            this.thumbnail = in.readString();
            this.courseOpenName = in.readString();
            this.studentCount = in.readString();
            this.openClassTime = in.readString();
            this.OpenClassEndTime = in.readString();
            this.isFinished = in.readString();
        }

        public static final Creator<BeanMyCrateCourse> CREATOR = new Creator<BeanMyCrateCourse>() {
            @Override
            public BeanMyCrateCourse createFromParcel(Parcel source) {
                return new BeanMyCrateCourse(source);
            }

            @Override
            public BeanMyCrateCourse[] newArray(int size) {
                return new BeanMyCrateCourse[size];
            }
        };
    }

}
