/*
 * Parcelable data holder for a questionnaire preview: the questionnaire's own fields, a list of
 * questions, and for each question a list of answer options. Each of the three classes reads its
 * fields in its Parcel constructor in exactly the order its writeToParcel writes them. The nested
 * lists travel through writeTypedList and createTypedArrayList with the inner class's CREATOR. The
 * only constructors take a Parcel, so instances are rebuilt through the CREATOR fields.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionnairePreview  implements Parcelable {

    public static String TAG="QuestionnairePreview";

    private int code;
    private String title;
    private String isOver;
    private String questionnaireStuId;
    private int state;
    private String remark;
    private ArrayList<QuesListBean> quesList;

    /**
     * Read order must match writeToParcel: code, title, quesList, isOver, questionnaireStuId,
     * state, remark. Note that the list sits between title and isOver. Moving or adding a field on
     * one side only shifts every later read and corrupts the values.
     */
    protected QuestionnairePreview(Parcel in) {
        code = in.readInt();
        title = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        quesList = in.createTypedArrayList(QuesListBean.CREATOR);
        isOver = in.readString();
        questionnaireStuId = in.readString();
        state = in.readInt();
        remark = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object when it is read from a
     * Parcel; newArray supplies typed arrays of the requested size.
     */
    public static final Creator<QuestionnairePreview> CREATOR = new Creator<QuestionnairePreview>() {
        @Override
        public QuestionnairePreview createFromParcel(Parcel in) {
            return new QuestionnairePreview(in);
        }

        @Override
        public QuestionnairePreview[] newArray(int size) {
            return new QuestionnairePreview[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getQuestionnaireStuId() {
        return questionnaireStuId;
    }

    public void setQuestionnaireStuId(String questionnaireStuId) {
        this.questionnaireStuId = questionnaireStuId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<QuesListBean> getQuesList() {
        return quesList;
    }

    public void setQuesList(ArrayList<QuesListBean> quesList) {
        this.quesList = quesList;
    }

    /**
     * flags is not used, and nested questions are written by their own writeToParcel through
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeTypedList(quesList);
        dest.writeString(isOver);
        dest.writeString(questionnaireStuId);
        dest.writeInt(state);
        dest.writeString(remark);
    }

    /**
     * 0 means none of these objects carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One question: an id, a title, an integer type, the chosen answer, a free-text answer and the
     * list of offered options.
     */
    public static class QuesListBean implements Parcelable{

        private String Id;
        private String title;
        private int questionType;
        private String answer;
        private String customAnswer;
        private ArrayList<AnswerListBean> answerList;

        /**
         * Order: Id, title, questionType, answer, customAnswer, answerList. It must match
         * writeToParcel below field for field.
         */
        protected QuesListBean(Parcel in) {
            Id = in.readString();
            title = in.readString();
            questionType = in.readInt();
            answer = in.readString();
            customAnswer = in.readString();
            answerList = in.createTypedArrayList(AnswerListBean.CREATOR);
        }

        public static final Creator<QuesListBean> CREATOR = new Creator<QuesListBean>() {
            @Override
            public QuesListBean createFromParcel(Parcel in) {
                return new QuesListBean(in);
            }

            @Override
            public QuesListBean[] newArray(int size) {
                return new QuesListBean[size];
            }
        };

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCustomAnswer() {
            return customAnswer;
        }

        public void setCustomAnswer(String customAnswer) {
            this.customAnswer = customAnswer;
        }

        public ArrayList<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(ArrayList<AnswerListBean> answerList) {
            this.answerList = answerList;
        }

        /**
         * The list is written last, so any new scalar field has to go before it on both the read
         * and write sides to keep the two in line.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(title);
            dest.writeInt(questionType);
            dest.writeString(answer);
            dest.writeString(customAnswer);
            dest.writeTypedList(answerList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One answer option with a sort order, text content and a string flag, all held as plain
         * fields.
         */
        public static class AnswerListBean implements Parcelable{

            private int SortOrder;
            private String Content;
            private String IscustomOp;

            /**
             * Reads SortOrder, Content, IscustomOp, the same order writeToParcel writes them.
             */
            protected AnswerListBean(Parcel in) {
                SortOrder = in.readInt();
                Content = in.readString();
                IscustomOp = in.readString();
            }

            public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
                @Override
                public AnswerListBean createFromParcel(Parcel in) {
                    return new AnswerListBean(in);
                }

                @Override
                public AnswerListBean[] newArray(int size) {
                    return new AnswerListBean[size];
                }
            };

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

            public String getIscustomOp() {
                return IscustomOp;
            }

            public void setIscustomOp(String IscustomOp) {
                this.IscustomOp = IscustomOp;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(SortOrder);
                dest.writeString(Content);
                dest.writeString(IscustomOp);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
