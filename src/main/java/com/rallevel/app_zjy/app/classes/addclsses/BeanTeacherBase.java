/*
 * Parcelable models for a paged teacher list: a result code, a PaginationBean and a list of
 * BeanTeacher. Each class writes its fields to a Parcel in a fixed order, and its Parcel
 * constructor reads them back in exactly that order. Adding or moving a field therefore means
 * changing both methods together. BeanTeacher equality uses only id, name and employee number, so
 * a teacher's checked state, sort order and avatar do not affect list lookups or set membership.
 */
package com.rallevel.app_zjy.app.classes.addclsses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class BeanTeacherBase implements Parcelable {

    /**
     * Result code of the response, carried through the parcel as a plain int.
     */
    private int code;
    private PaginationBean pagination;
    /**
     * May be null. writeTypedList records null as -1, and createTypedArrayList turns that back
     * into null.
     */
    private List<BeanTeacher> teacherList;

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

    public List<BeanTeacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<BeanTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is code, then pagination, then the list; the Parcel constructor must read in
        // this same order.
        dest.writeInt(this.code);
        // writeParcelable stores the class name with the object, so readParcelable below needs a
        // class loader to rebuild it.
        dest.writeParcelable(this.pagination, flags);
        dest.writeTypedList(this.teacherList);
    }

    /**
     * Creates an empty response: code 0, and null pagination and list.
     */
    public BeanTeacherBase() {
    }

    protected BeanTeacherBase(Parcel in) {
        this.code = in.readInt();
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
        // Each element is rebuilt with BeanTeacher.CREATOR, matching the typed list written above.
        this.teacherList = in.createTypedArrayList(BeanTeacher.CREATOR);
    }

    /**
     * Required by the Parcelable contract; both methods delegate to the Parcel constructor or
     * plain array creation.
     */
    public static final Creator<BeanTeacherBase> CREATOR = new Creator<BeanTeacherBase>() {
        @Override
        public BeanTeacherBase createFromParcel(Parcel source) {
            return new BeanTeacherBase(source);
        }

        @Override
        public BeanTeacherBase[] newArray(int size) {
            return new BeanTeacherBase[size];
        }
    };

    /**
     * One teacher entry with display data and a selection flag.
     */
    public static class BeanTeacher implements Parcelable {

        /**
         * Key string for passing a teacher in bundles or intents.
         */
        public static final String TAG = "BeanTeacherBase$BeanTeacher";

        private String teaId;
        private String teaName;
        private String teaEmployeeNum;
        private String avatorUrl;
        /**
         * Selection state that survives parceling but is left out of equals and hashCode.
         */
        private boolean isChecked;
        /**
         * Ordering value that is also parceled and also excluded from equality.
         */
        private int sortOrder;

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getTeaId() {
            return teaId;
        }

        public void setTeaId(String teaId) {
            this.teaId = teaId;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public String getTeaEmployeeNum() {
            return teaEmployeeNum;
        }

        public void setTeaEmployeeNum(String teaEmployeeNum) {
            this.teaEmployeeNum = teaEmployeeNum;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public BeanTeacher() {
        }

        @Override
        public boolean equals(Object o) {
            // Compares only teaId, teaName and teaEmployeeNum with null-aware Objects.equals. Two
            // entries that differ only in isChecked or sortOrder count as equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BeanTeacher that = (BeanTeacher) o;
            return Objects.equals(teaId, that.teaId) &&
                    Objects.equals(teaName, that.teaName) &&
                    Objects.equals(teaEmployeeNum, that.teaEmployeeNum);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal teachers land in the
            // same hash bucket.
            return Objects.hash(teaId, teaName, teaEmployeeNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written first, as a single byte (1 or 0), and read back as "byte is
            // not 0".
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.teaId);
            dest.writeString(this.teaName);
            dest.writeString(this.teaEmployeeNum);
            dest.writeString(this.avatorUrl);
            // sortOrder is written last; the constructor reads it last as well.
            dest.writeInt(this.sortOrder);
        }

        /**
         * The read order mirrors writeToParcel field for field. If the two get out of step,
         * strings land in the wrong fields or reads fail.
         */
        protected BeanTeacher(Parcel in) {
            this.isChecked = in.readByte() != 0;
            this.teaId = in.readString();
            this.teaName = in.readString();
            this.teaEmployeeNum = in.readString();
            this.avatorUrl = in.readString();
            this.sortOrder = in.readInt();
        }

        public static final Creator<BeanTeacher> CREATOR = new Creator<BeanTeacher>() {
            @Override
            public BeanTeacher createFromParcel(Parcel source) {
                return new BeanTeacher(source);
            }

            @Override
            public BeanTeacher[] newArray(int size) {
                return new BeanTeacher[size];
            }
        };
    }

    /**
     * Paging metadata for the teacher list: total item count, current page index and page size.
     */
    public static class PaginationBean implements Parcelable {

        private int totalCount;
        private int pageIndex;
        private int pageSize;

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

        public PaginationBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is totalCount, pageSize, pageIndex, which differs from the
            // declaration order. The constructor follows this write order, not the declarations.
            dest.writeInt(this.totalCount);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.pageIndex);
        }

        /**
         * Reads the three ints in the same order writeToParcel wrote them.
         */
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
}
