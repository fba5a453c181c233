/*
 * Holds one questionnaire response: status code and message, the student questionnaire id and
 * title, and a list of questions, each with its answer options. All three classes implement
 * Parcelable, so the whole tree can travel in a Bundle or Intent. Each reading constructor must
 * read fields in exactly the order its writeToParcel writes them. The nested lists are rebuilt
 * through each element class's CREATOR, found with that class's loader. Field names follow the
 * keys in the sample response, including the capitalized keys of the nested objects.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BeanQuestionnaire implements Parcelable {


    /**
     * code : 1
     * msg : 获取成功
     * questionnaireStuId : 001de96e17434002a80b170af09cd68d
     * questionnaireTitle : 学生打分问卷
     * questionList : [{"Id":"8f88e335a22440f7b54ea16581d6ad8a","StuQuestionId":"29b6cd3346244aa7888ca70109c3ab45","Title":"Java 是面向对象语言","QuestionType":1,"DataJson":[{"Content":"正确","SortOrder":1},{"Content":"错误","SortOrder":2}]},{"Id":"b13e13331da64bfda03cbce87ef90ad6","StuQuestionId":"dbddc4fd05be4a1e8f4c921e110f83f2","Title":"Java 是前后端语言","QuestionType":3,"DataJson":[{"Content":"正确","SortOrder":1},{"Content":"错误","SortOrder":2}]},{"Id":"af2974084c1c4aa38df8c57173325a80","StuQuestionId":"9673543a900a454287f82dd4eaccfaa9","Title":"Java 的版本","QuestionType":2,"DataJson":[{"Content":"Java SE","SortOrder":1},{"Content":"Java ME","SortOrder":2},{"Content":"Java EE","SortOrder":3}]}]
     */

    private int code;
    /**
     * Server message that goes with code, such as the success text in the sample.
     */
    private String msg;
    private String questionnaireStuId;
    private String questionnaireTitle;
    /**
     * Questions in the order the server sends them; each element carries its own list of options.
     */
    private List<QuestionListBean> questionList;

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

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: an int, three strings, then the list.
     * Swapping any two makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.questionnaireStuId);
        dest.writeString(this.questionnaireTitle);
        // writeList records each question's class with the value, so readList can locate
        // QuestionListBean's CREATOR when reading.
        dest.writeList(this.questionList);
    }

    public BeanQuestionnaire() {
    }

    protected BeanQuestionnaire(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.questionnaireStuId = in.readString();
        this.questionnaireTitle = in.readString();
        // A new ArrayList is created first because readList adds the read elements into the list
        // it is given.
        this.questionList = new ArrayList<QuestionListBean>();
        in.readList(this.questionList, QuestionListBean.class.getClassLoader());
    }

    /**
     * Used by the Parcelable framework to rebuild instances; newArray only allocates an array of
     * the requested size with every slot null.
     */
    public static final Creator<BeanQuestionnaire> CREATOR = new Creator<BeanQuestionnaire>() {
        @Override
        public BeanQuestionnaire createFromParcel(Parcel source) {
            return new BeanQuestionnaire(source);
        }

        @Override
        public BeanQuestionnaire[] newArray(int size) {
            return new BeanQuestionnaire[size];
        }
    };

    /**
     * One question: its id, the student-side question id, its title, a numeric type and its answer
     * options.
     */
    public static class QuestionListBean implements Parcelable {
        /**
         * Id : 8f88e335a22440f7b54ea16581d6ad8a
         * StuQuestionId : 29b6cd3346244aa7888ca70109c3ab45
         * Title : Java 是面向对象语言
         * QuestionType : 1
         * DataJson : [{"Content":"正确","SortOrder":1},{"Content":"错误","SortOrder":2}]
         */

        private String Id;
        private String StuQuestionId;
        private String Title;
        /**
         * Kept as the raw number from the response; nothing in this class gives the values a
         * meaning.
         */
        private int QuestionType;
        /**
         * Answer options; in the sample, SortOrder counts up from 1 within each question.
         */
        private List<DataJsonBean> DataJson;

        public String getId() {
            return Id;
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
            dest.writeList(this.DataJson);
        }

        public QuestionListBean() {
        }

        protected QuestionListBean(Parcel in) {
            this.Id = in.readString();
            this.StuQuestionId = in.readString();
            this.Title = in.readString();
            this.QuestionType = in.readInt();
            // A fresh list for readList to fill, with DataJsonBean's loader passed so each
            // option's class can be resolved.
            this.DataJson = new ArrayList<DataJsonBean>();
            in.readList(this.DataJson, DataJsonBean.class.getClassLoader());
        }

        public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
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
         * One answer option: its display text and its sort position within the question.
         */
        public static class DataJsonBean implements Parcelable {
            /**
             * Content : 正确
             * SortOrder : 1
             */

            private String Content;
            private int SortOrder;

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

            public DataJsonBean() {
            }

            protected DataJsonBean(Parcel in) {
                this.Content = in.readString();
                this.SortOrder = in.readInt();
            }

            /**
             * Rebuilds options for readList in the enclosing question; newArray only allocates an
             * array of null slots.
             */
            public static final Creator<DataJsonBean> CREATOR = new Creator<DataJsonBean>() {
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
