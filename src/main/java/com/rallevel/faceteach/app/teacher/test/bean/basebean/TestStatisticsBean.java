/*
 * Parcelable response for test statistics: a code and msg wrapped around a DataBean. DataBean
 * holds averages, student counts per score band, unsubmitted and class counts, and a per-question
 * list of right-answer counts. Each of the three classes reads its fields back in its Parcel
 * constructor in the order and types that writeToParcel wrote them, and each exposes the CREATOR
 * that Android needs. The outer bean writes DataBean with writeParcelable, and DataBean writes its
 * question list with writeTypedList, so the whole tree travels in one Parcel.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestStatisticsBean implements Parcelable{
    private int code;
    private String msg;

    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * writeParcelable records DataBean's class name before its fields, so the reader can find
     * DataBean.CREATOR; a null data is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.data, flags);
    }

    public TestStatisticsBean() {}

    protected TestStatisticsBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // DataBean's class loader is passed so that the class named in the Parcel can be resolved.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TestStatisticsBean> CREATOR = new Parcelable.Creator<TestStatisticsBean>() {
        @Override
        public TestStatisticsBean createFromParcel(Parcel source) {
            return new TestStatisticsBean(source);
        }

        @Override
        public TestStatisticsBean[] newArray(int size) {
            return new TestStatisticsBean[size];
        }
    };

    /**
     * 0: nothing in this tree writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested, so it can be created and parcelled without an outer TestStatisticsBean.
     */
    public static class DataBean implements Parcelable{
        private double averageScore;
        private double averageUseTime;
        /**
         * The five band counts are kept as received; nothing here checks them against any total.
         */
        private int lessThan20StuCount;
        private int from20To40StuCount;
        private int from40To60StuCount;
        private int from60To80StuCount;
        private int greaterThan80StuCount;
        private int unSubmitStuCount;
        private int openClassStuCount;

        /**
         * Declared as ArrayList because createTypedArrayList returns one; a null list is written
         * as length -1 and read back as null.
         */
        private ArrayList<ClassTestQuestionListBean> classTestQuestionList;

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public double getAverageUseTime() {
            return averageUseTime;
        }

        public void setAverageUseTime(double averageUseTime) {
            this.averageUseTime = averageUseTime;
        }

        public int getLessThan20StuCount() {
            return lessThan20StuCount;
        }

        public void setLessThan20StuCount(int lessThan20StuCount) {
            this.lessThan20StuCount = lessThan20StuCount;
        }

        public int getFrom20To40StuCount() {
            return from20To40StuCount;
        }

        public void setFrom20To40StuCount(int from20To40StuCount) {
            this.from20To40StuCount = from20To40StuCount;
        }

        public int getFrom40To60StuCount() {
            return from40To60StuCount;
        }

        public void setFrom40To60StuCount(int from40To60StuCount) {
            this.from40To60StuCount = from40To60StuCount;
        }

        public int getFrom60To80StuCount() {
            return from60To80StuCount;
        }

        public void setFrom60To80StuCount(int from60To80StuCount) {
            this.from60To80StuCount = from60To80StuCount;
        }

        public int getGreaterThan80StuCount() {
            return greaterThan80StuCount;
        }

        public void setGreaterThan80StuCount(int greaterThan80StuCount) {
            this.greaterThan80StuCount = greaterThan80StuCount;
        }

        public int getUnSubmitStuCount() {
            return unSubmitStuCount;
        }

        public void setUnSubmitStuCount(int unSubmitStuCount) {
            this.unSubmitStuCount = unSubmitStuCount;
        }

        public int getOpenClassStuCount() {
            return openClassStuCount;
        }

        public void setOpenClassStuCount(int openClassStuCount) {
            this.openClassStuCount = openClassStuCount;
        }

        public ArrayList<ClassTestQuestionListBean> getClassTestQuestionList() {
            return classTestQuestionList;
        }

        public void setClassTestQuestionList(ArrayList<ClassTestQuestionListBean> classTestQuestionList) {
            this.classTestQuestionList = classTestQuestionList;
        }

        /**
         * Two doubles, then seven ints, then the typed list, in the same order the Parcel
         * constructor reads them. Swapping two int writes without the matching read swap would
         * silently move counts between fields instead of failing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.averageScore);
            dest.writeDouble(this.averageUseTime);
            dest.writeInt(this.lessThan20StuCount);
            dest.writeInt(this.from20To40StuCount);
            dest.writeInt(this.from40To60StuCount);
            dest.writeInt(this.from60To80StuCount);
            dest.writeInt(this.greaterThan80StuCount);
            dest.writeInt(this.unSubmitStuCount);
            dest.writeInt(this.openClassStuCount);
            // Each element's fields are written without its class name, so every element is read
            // back as exactly ClassTestQuestionListBean.
            dest.writeTypedList(this.classTestQuestionList);
        }

        public DataBean() {}

        protected DataBean(Parcel in) {
            this.averageScore = in.readDouble();
            this.averageUseTime = in.readDouble();
            this.lessThan20StuCount = in.readInt();
            this.from20To40StuCount = in.readInt();
            this.from40To60StuCount = in.readInt();
            this.from60To80StuCount = in.readInt();
            this.greaterThan80StuCount = in.readInt();
            this.unSubmitStuCount = in.readInt();
            this.openClassStuCount = in.readInt();
            // Uses the nested CREATOR to match writeTypedList; the element count written first
            // decides how many elements are read.
            this.classTestQuestionList = in.createTypedArrayList(ClassTestQuestionListBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One question's id, title and stuAnwerRightCount, parcelled as two strings and then an
         * int.
         */
        public static class ClassTestQuestionListBean implements Parcelable{
            private String questionId;
            private String title;
            private int stuAnwerRightCount;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStuAnwerRightCount() {
                return stuAnwerRightCount;
            }

            public void setStuAnwerRightCount(int stuAnwerRightCount) {
                this.stuAnwerRightCount = stuAnwerRightCount;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.questionId);
                dest.writeString(this.title);
                dest.writeInt(this.stuAnwerRightCount);
            }

            public ClassTestQuestionListBean() {}

            /**
             * Reads questionId, title and stuAnwerRightCount in the order writeToParcel wrote
             * them.
             */
            protected ClassTestQuestionListBean(Parcel in) {
                this.questionId = in.readString();
                this.title = in.readString();
                this.stuAnwerRightCount = in.readInt();
            }

            public static final Parcelable.Creator<ClassTestQuestionListBean> CREATOR = new Parcelable.Creator<ClassTestQuestionListBean>() {
                @Override
                public ClassTestQuestionListBean createFromParcel(Parcel source) {
                    return new ClassTestQuestionListBean(source);
                }

                @Override
                public ClassTestQuestionListBean[] newArray(int size) {
                    return new ClassTestQuestionListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
