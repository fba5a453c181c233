/*
 * Models a server reply that carries one question prompt: a result code, a message, and a question
 * with a type, a title and a list of answer options. All three levels implement Parcelable, so the
 * whole tree can be written into an Android Parcel and rebuilt from it. The outer writeToParcel
 * nests the question with writeParcelable, the question writes its options with writeTypedList,
 * and each option writes its own fields. Every Parcel-reading constructor must read its fields in
 * exactly the order its writeToParcel wrote them. Options compare equal by sort order alone, and
 * each one carries a checked flag that is also parcelled.
 */
package com.rallevel.resourcecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanQuesionPrompt implements Parcelable {

    private int code;
    private String msg;
    private QuestionBean question;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    /**
     * Parcel layout is the QuestionType int, then the Title string, then AnswerList as a typed
     * list of AnswerListBean. The constructor at 211 reads them back in that same order.
     */
    public static class QuestionBean implements Parcelable {

        private int QuestionType;
        private String Title;
        private List<AnswerListBean> AnswerList;

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int questionType) {
            QuestionType = questionType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to its options,
         * such as their checked flags, show up in this bean and are parcelled with it.
         */
        public List<AnswerListBean> getAnswerList() {
            return AnswerList;
        }

        public void setAnswerList(List<AnswerListBean> answerList) {
            AnswerList = answerList;
        }


        public static class AnswerListBean implements Parcelable {

            private int SortOrder;
            private String Content;
            private String IsAnswer;
            private Object OptionContent;
            private Object OptionSelectContent;
            private Object OptionAnswerContent;
            /**
             * Selection state of this option, kept alongside the server fields and written to the
             * parcel as one byte, 1 for true and 0 for false.
             */
            private boolean isChecked;


            // Two options are equal when they share the same sort order
            @Override
            public boolean equals(Object obj) {
                if (obj == null)
                    return false;
                // Content, IsAnswer and the checked flag are ignored. For example, new
                // AnswerListBean(1, "A") equals new AnswerListBean(1, "B"), so List.contains,
                // indexOf and remove match options by sort order only.
                if (obj instanceof AnswerListBean) {
                    return ((AnswerListBean) obj).getSortOrder() == SortOrder;
                }
                return false;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(String IsAnswer) {
                this.IsAnswer = IsAnswer;
            }

            public Object getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(Object OptionContent) {
                this.OptionContent = OptionContent;
            }

            public Object getOptionSelectContent() {
                return OptionSelectContent;
            }

            public void setOptionSelectContent(Object OptionSelectContent) {
                this.OptionSelectContent = OptionSelectContent;
            }

            public Object getOptionAnswerContent() {
                return OptionAnswerContent;
            }

            public void setOptionAnswerContent(Object OptionAnswerContent) {
                this.OptionAnswerContent = OptionAnswerContent;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.SortOrder);
                dest.writeString(this.Content);
                dest.writeString(this.IsAnswer);
                // Each of the three Object fields must be null or a Parcelable when this runs,
                // because it is cast before writing. A null is written as a null entry and reads
                // back as null.
                dest.writeParcelable((Parcelable) this.OptionContent, flags);
                dest.writeParcelable((Parcelable) this.OptionSelectContent, flags);
                dest.writeParcelable((Parcelable) this.OptionAnswerContent, flags);
                // The boolean is stored as a single byte, and the constructor at 173 turns any
                // nonzero byte back into true.
                dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            }

            public AnswerListBean() {
            }

            /**
             * Builds an option from a sort order and text only, leaving IsAnswer and the three
             * option objects null and isChecked false.
             */
            public AnswerListBean(int sortOrder, String content) {
                SortOrder = sortOrder;
                Content = content;
            }

            /**
             * Reads an int, two strings, three parcelables and one byte, the same order that
             * writeToParcel writes them. Reordering either side shifts every later field.
             */
            protected AnswerListBean(Parcel in) {
                this.SortOrder = in.readInt();
                this.Content = in.readString();
                this.IsAnswer = in.readString();
                this.OptionContent = in.readParcelable(Object.class.getClassLoader());
                this.OptionSelectContent = in.readParcelable(Object.class.getClassLoader());
                this.OptionAnswerContent = in.readParcelable(Object.class.getClassLoader());
                this.isChecked = in.readByte() != 0;
            }

            /**
             * QuestionBean passes this creator to createTypedArrayList to rebuild each option in
             * its answer list.
             */
            public static final Parcelable.Creator<AnswerListBean> CREATOR = new Parcelable.Creator<AnswerListBean>() {
                @Override
                public AnswerListBean createFromParcel(Parcel source) {
                    return new AnswerListBean(source);
                }

                @Override
                public AnswerListBean[] newArray(int size) {
                    return new AnswerListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.QuestionType);
            dest.writeString(this.Title);
            // writeTypedList writes the list size and then each option. A null list is written as
            // -1, and createTypedArrayList at 214 turns that back into null rather than an empty
            // list.
            dest.writeTypedList(this.AnswerList);
        }

        public QuestionBean() {
        }

        protected QuestionBean(Parcel in) {
            this.QuestionType = in.readInt();
            this.Title = in.readString();
            this.AnswerList = in.createTypedArrayList(AnswerListBean.CREATOR);
        }

        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel source) {
                return new QuestionBean(source);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable records the class name before the question's own fields. The constructor
        // at 248 reads it back with QuestionBean's class loader so the nested class can be found.
        dest.writeParcelable(this.question, flags);
    }

    public BeanQuesionPrompt() {
    }

    protected BeanQuesionPrompt(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.question = in.readParcelable(QuestionBean.class.getClassLoader());
    }

    /**
     * Lets the reply be put into an Intent or Bundle and recreated on the other side through the
     * constructor at 245.
     */
    public static final Parcelable.Creator<BeanQuesionPrompt> CREATOR = new Parcelable.Creator<BeanQuesionPrompt>() {
        @Override
        public BeanQuesionPrompt createFromParcel(Parcel source) {
            return new BeanQuesionPrompt(source);
        }

        @Override
        public BeanQuesionPrompt[] newArray(int size) {
            return new BeanQuesionPrompt[size];
        }
    };
}
