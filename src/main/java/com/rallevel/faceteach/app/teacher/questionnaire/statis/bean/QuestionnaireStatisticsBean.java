/*
 * Holds the response for one questionnaire's statistics: a nested DataBean of counts and a list of
 * per-question entries. Every level is Serializable; the per-question entry is also Parcelable,
 * writing its three fields to a Parcel and being rebuilt through CREATOR. The list is declared as
 * ArrayList rather than List, which lets it be passed straight to Bundle.putParcelableArrayList.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Statistics of one questionnaire: class size, how many have not submitted, and how many answered
 * each question.
 */
public class QuestionnaireStatisticsBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Both counts are ints taken as given; nothing here derives one from the other, so 40 and
         * 5 give 35 submitted only if the caller subtracts.
         */
        private int openClassStuCount;
        private int unSubmitStuCount;
        private ArrayList<QuestionListBean> questionList;

        public int getOpenClassStuCount() {
            return openClassStuCount;
        }

        public void setOpenClassStuCount(int openClassStuCount) {
            this.openClassStuCount = openClassStuCount;
        }

        public int getUnSubmitStuCount() {
            return unSubmitStuCount;
        }

        public void setUnSubmitStuCount(int unSubmitStuCount) {
            this.unSubmitStuCount = unSubmitStuCount;
        }

        public ArrayList<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(ArrayList<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Parcelable, because the detail screen receives the whole list in a Bundle.
         */
        public static class QuestionListBean implements Parcelable, Serializable {
            private String questionId;
            private String title;
            /**
             * Answer count for this question; an int, so 0 when absent.
             */
            private int stuAnwerCount;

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

            public int getStuAnwerCount() {
                return stuAnwerCount;
            }

            public void setStuAnwerCount(int stuAnwerCount) {
                this.stuAnwerCount = stuAnwerCount;
            }

            /**
             * Keeps a no-argument constructor beside the Parcel one, so instances can still be
             * made empty and filled through setters.
             */
            public QuestionListBean() {
            }

            /**
             * readString can return null, because writeString accepts a null questionId or title;
             * the int always reads back as a number.
             */
            protected QuestionListBean(Parcel in) {
                this.questionId = in.readString();
                this.title = in.readString();
                this.stuAnwerCount = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in QuestionListBean(Parcel).
                dest.writeString(this.questionId);
                dest.writeString(this.title);
                dest.writeInt(this.stuAnwerCount);
            }

            @Override
            public int describeContents() {
                // 0 marks that no file descriptors are written into the parcel.
                return 0;
            }

            /**
             * Android looks up this public static CREATOR by name when reading the object from a
             * Parcel or Bundle, so it must keep its name and its visibility.
             */
            public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
                @Override
                public QuestionListBean createFromParcel(Parcel source) {
                    return new QuestionListBean(source);
                }

                @Override
                public QuestionListBean[] newArray(int size) {
                    // Only allocates; every slot stays null until the caller fills it.
                    return new QuestionListBean[size];
                }
            };
        }
    }
}
