/*
 * Holds a questionnaire with its code and message, its list of questions, and the answer options
 * for each question, and lets all three levels travel between Android components as Parcelables.
 * QuestionnaireBean writes its own fields and then its question list through writeTypedList. That
 * call runs each QuestionListBean's writeToParcel, which in turn writes that question's
 * DataJsonBean options. Reading takes the same path through the CREATOR fields, so each
 * writeToParcel and its Parcel constructor must keep the same field order. The option's isCheck
 * flag lives only in memory and is not part of the parcel.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireBean implements Parcelable {

    private int code;
    private String msg;
    private String questionnaireStuId;
    private String questionnaireTitle;
    /**
     * Kept as an ArrayList because the Parcel constructor fills it with createTypedArrayList; a
     * null list comes back as null after a round trip, since writeTypedList marks it with a length
     * of -1.
     */
    private ArrayList<QuestionListBean> questionList;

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

    public String getQuestionnaireStuId() {
        return questionnaireStuId;
    }

    public void setQuestionnaireStuId(String questionnaireStuId) {
        this.questionnaireStuId = questionnaireStuId;
    }

    public String getQuestionnaireTitle() {
        return questionnaireTitle;
    }

    public void setQuestionnaireTitle(String questionnaireTitle) {
        this.questionnaireTitle = questionnaireTitle;
    }

    public ArrayList<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.questionnaireStuId);
        dest.writeString(this.questionnaireTitle);
        dest.writeTypedList(this.questionList);
    }

    /**
     * Leaves every field at its Java default: code 0, and the strings and the list null.
     */
    public QuestionnaireBean() {
    }

    /**
     * Reads the fields back in exactly the write order; outside code creates instances from a
     * parcel through CREATOR.
     */
    protected QuestionnaireBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.questionnaireStuId = in.readString();
        this.questionnaireTitle = in.readString();
        this.questionList = in.createTypedArrayList(QuestionListBean.CREATOR);
    }

    /**
     * The Parcel framework finds this creator by the field name CREATOR; the nested lists use the
     * nested classes' own CREATOR fields.
     */
    public static final Parcelable.Creator<QuestionnaireBean> CREATOR = new Parcelable.Creator<QuestionnaireBean>() {
        @Override
        public QuestionnaireBean createFromParcel(Parcel source) {
            return new QuestionnaireBean(source);
        }

        @Override
        public QuestionnaireBean[] newArray(int size) {
            return new QuestionnaireBean[size];
        }
    };


    /**
     * One question: its ids, title, int question type and options, plus the id of the
     * questionnaire it belongs to, which is written as the last field of the parcel.
     */
    public static class QuestionListBean implements Parcelable {

        private String Id;
        private String questionnaireId;

        public String getId() {
            return Id;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getStuQuestionId() {
            return StuQuestionId;
        }

        public void setStuQuestionId(String StuQuestionId) {
            this.StuQuestionId = StuQuestionId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public List<DataJsonBean> getDataJson() {
            return DataJson;
        }

        public void setDataJson(List<DataJsonBean> DataJson) {
            this.DataJson = DataJson;
        }

        private String StuQuestionId;
        private String Title;
        private int QuestionType;
        /**
         * Declared as a List, but after unparceling it holds the ArrayList built by
         * createTypedArrayList.
         */
        private List<DataJsonBean> DataJson;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.StuQuestionId);
            dest.writeString(this.Title);
            dest.writeInt(this.QuestionType);
            dest.writeTypedList(this.DataJson);
            dest.writeString(this.questionnaireId);
        }

        public QuestionListBean() {
        }

        protected QuestionListBean(Parcel in) {
            this.Id = in.readString();
            this.StuQuestionId = in.readString();
            this.Title = in.readString();
            this.QuestionType = in.readInt();
            this.DataJson = in.createTypedArrayList(DataJsonBean.CREATOR);
            this.questionnaireId = in.readString();
        }

        public static final Parcelable.Creator<QuestionListBean> CREATOR = new Parcelable.Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel source) {
                return new QuestionListBean(source);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };

        /**
         * One answer option: its text, its sort position, and an isCheck selection flag that both
         * public constructors start at false.
         */
        public static class DataJsonBean implements Parcelable {

            private String Content;
            private int SortOrder;
            private boolean isCheck;

            public DataJsonBean() {
                this.isCheck = false;
            }

            public DataJsonBean(int SortOrder, String Content) {
                isCheck = false;
                this.Content = Content;
                this.SortOrder = SortOrder;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Toggles the flag, so false becomes true and true becomes false; two calls in a row
             * leave it unchanged.
             */
            public void setCheck() {
                isCheck = !isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Content);
                dest.writeInt(this.SortOrder);
            }

            protected DataJsonBean(Parcel in) {
                this.Content = in.readString();
                this.SortOrder = in.readInt();
            }

            public static final Parcelable.Creator<DataJsonBean> CREATOR = new Parcelable.Creator<DataJsonBean>() {
                @Override
                public DataJsonBean createFromParcel(Parcel source) {
                    return new DataJsonBean(source);
                }

                @Override
                public DataJsonBean[] newArray(int size) {
                    return new DataJsonBean[size];
                }
            };


        }
    }


}
