/*
 * Parcelable beans that carry a student homework response across Android component boundaries.
 * StuHomework wraps a status code, message, flags and term ids around one HomeworkDetail.
 * HomeworkDetail holds paper settings and a list of QuestionsBean. A QuestionsBean can nest
 * further QuestionsBean in SubQuestions, plus SubQuestionBean items and answer sheets. Each class
 * writes its fields in writeToParcel and reads them back in its protected Parcel constructor,
 * which its CREATOR calls; both methods must use the same field order and types, or every later
 * read is shifted.
 */
package com.rallevel.webcenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallevel.webcenter.app.zjy.student.homework.answersheet.BeanAnswerSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope: it parcels its scalar fields itself and delegates the whole detail tree to
 * HomeworkDetail through writeParcelable and readParcelable.
 */
public class StuHomework implements Parcelable {
    private int code;
    private String msg;
    private HomeworkDetail data;
    /**
     * Travels through the parcel as a single byte; its accessors are isHasRedis and setHasRedis
     * rather than bean-style names built from the field.
     */
    private boolean isHasRedis;
    private String termId;
    private String termCode;
    private String hkResId;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getHkResId() {
        return hkResId;
    }

    public void setHkResId(String hkResId) {
        this.hkResId = hkResId;
    }

    public boolean isHasRedis() {
        return isHasRedis;
    }

    public void setHasRedis(boolean hasRedis) {
        isHasRedis = hasRedis;
    }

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

    public HomeworkDetail getData() {
        return data;
    }

    public void setData(HomeworkDetail data) {
        this.data = data;
    }

    /**
     * Paper-level data for one homework. Its parcel layout is a flat run of strings, ints and one
     * double, with the question list embedded in the middle, so each field's position depends on
     * everything written before it.
     */
    public static class HomeworkDetail implements Parcelable{
        private String homeworkId;
        private String uniqueId;
        private String paperStructUnique;
        private String courseOpenId;
        private String openClassId;
        private String homeworkTitle;
        private int ztWay;
        private int paperType;
        private int isDisplayAnswer;
        private int isDisplayConsole;
        private int isDisplayScore;
        private int homeworkType;
        private double totalScore;
        private int state;
        private String remark;
        private String stuAnswerUploadUrl;
        private String stuAnswerPreviewUrl;
        private int canRead;
        /**
         * Stays null after the no-arg constructor; writeTypedList and createTypedArrayList carry a
         * null list through the parcel as null rather than as an empty list.
         */
        private List<QuestionsBean> questions;
        private int  questionOrderType;
        private int  optionOrderType;
        /**
         * Parcelled after redisData and answerContent, and before questionOrderType and
         * optionOrderType, not in declaration order; the reader mirrors that order.
         */
        private int  isConsult;


        public int getQuestionOrderType() {
            return questionOrderType;
        }

        public void setQuestionOrderType(int questionOrderType) {
            this.questionOrderType = questionOrderType;
        }

        public int getOptionOrderType() {
            return optionOrderType;
        }

        public void setOptionOrderType(int optionOrderType) {
            this.optionOrderType = optionOrderType;
        }

        public int getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(int isConsult) {
            this.isConsult = isConsult;
        }
        /**
         * Declared below the methods but parcelled immediately after the question list;
         * declaration position has no effect on the parcel layout.
         */
        private String redisData;
        private String answerContent;

        public String getRedisData() {
            return redisData;
        }

        public void setRedisData(String redisData) {
            this.redisData = redisData;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getPaperStructUnique() {
            return paperStructUnique;
        }

        public void setPaperStructUnique(String paperStructUnique) {
            this.paperStructUnique = paperStructUnique;
        }



        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {
            this.ztWay = ztWay;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        public int getIsDisplayAnswer() {
            return isDisplayAnswer;
        }

        public void setIsDisplayAnswer(int isDisplayAnswer) {
            this.isDisplayAnswer = isDisplayAnswer;
        }

        public int getIsDisplayConsole() {
            return isDisplayConsole;
        }

        public void setIsDisplayConsole(int isDisplayConsole) {
            this.isDisplayConsole = isDisplayConsole;
        }

        public int getIsDisplayScore() {
            return isDisplayScore;
        }

        public void setIsDisplayScore(int isDisplayScore) {
            this.isDisplayScore = isDisplayScore;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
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

        public String getStuAnswerUploadUrl() {
            return stuAnswerUploadUrl;
        }

        public void setStuAnswerUploadUrl(String stuAnswerUploadUrl) {
            this.stuAnswerUploadUrl = stuAnswerUploadUrl;
        }

        public String getStuAnswerPreviewUrl() {
            return stuAnswerPreviewUrl;
        }

        public void setStuAnswerPreviewUrl(String stuAnswerPreviewUrl) {
            this.stuAnswerPreviewUrl = stuAnswerPreviewUrl;
        }

        public int getCanRead() {
            return canRead;
        }

        public void setCanRead(int canRead) {
            this.canRead = canRead;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Returns 0 because no field holds a file descriptor, so the parcel needs no special
         * contents flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves every field at its Java default, with questions null, for callers that fill the
         * bean through its setters.
         */
        public HomeworkDetail() {
        }

        /**
         * The write order is the wire format. For example, if an int were added after canRead here
         * but not read back after canRead in the Parcel constructor, createTypedArrayList would
         * take that int as the question count, and every later field would be read from the wrong
         * offset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.homeworkId);
            dest.writeString(this.uniqueId);
            dest.writeString(this.paperStructUnique);
            dest.writeString(this.courseOpenId);
            dest.writeString(this.openClassId);
            dest.writeString(this.homeworkTitle);
            dest.writeInt(this.ztWay);
            dest.writeInt(this.paperType);
            dest.writeInt(this.isDisplayAnswer);
            dest.writeInt(this.isDisplayConsole);
            dest.writeInt(this.isDisplayScore);
            dest.writeInt(this.homeworkType);
            // totalScore is a double and must be read back with readDouble; reading it with
            // readInt or readFloat would consume the wrong number of bytes.
            dest.writeDouble(this.totalScore);
            dest.writeInt(this.state);
            dest.writeString(this.remark);
            dest.writeString(this.stuAnswerUploadUrl);
            dest.writeString(this.stuAnswerPreviewUrl);
            dest.writeInt(this.canRead);
            // Writes a length, then each QuestionsBean through its own writeToParcel, so the
            // question tree is serialized inline at this point in the stream.
            dest.writeTypedList(this.questions);
            dest.writeString(this.redisData);
            dest.writeString(this.answerContent);
            dest.writeInt(this.isConsult);
            dest.writeInt(this.questionOrderType);
            dest.writeInt(this.optionOrderType);

        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; it is reached through
         * CREATOR.createFromParcel, including when the outer StuHomework constructor calls
         * readParcelable.
         */
        protected HomeworkDetail(Parcel in) {
            this.homeworkId = in.readString();
            this.uniqueId = in.readString();
            this.paperStructUnique = in.readString();
            this.courseOpenId = in.readString();
            this.openClassId = in.readString();
            this.homeworkTitle = in.readString();
            this.ztWay = in.readInt();
            this.paperType = in.readInt();
            this.isDisplayAnswer = in.readInt();
            this.isDisplayConsole = in.readInt();
            this.isDisplayScore = in.readInt();
            this.homeworkType = in.readInt();
            this.totalScore = in.readDouble();
            this.state = in.readInt();
            this.remark = in.readString();
            this.stuAnswerUploadUrl = in.readString();
            this.stuAnswerPreviewUrl = in.readString();
            this.canRead = in.readInt();
            // Rebuilds each question through QuestionsBean.CREATOR, which consumes the nested
            // bytes, including sub-questions and answer sheets, before redisData is read.
            this.questions = in.createTypedArrayList(QuestionsBean.CREATOR);
            this.redisData = in.readString();
            this.answerContent = in.readString();
            this.isConsult = in.readInt();
            this.questionOrderType = in.readInt();
            this.optionOrderType = in.readInt();
        }

        /**
         * Android locates a Parcelable's factory through a public static field named CREATOR, so
         * renaming this field would break readParcelable and createTypedArrayList for this type.
         */
        public static final Creator<HomeworkDetail> CREATOR = new Creator<HomeworkDetail>() {
            @Override
            public HomeworkDetail createFromParcel(Parcel source) {
                return new HomeworkDetail(source);
            }

            @Override
            public HomeworkDetail[] newArray(int size) {
                return new HomeworkDetail[size];
            }
        };

        /**
         * One question of the paper. It can recurse through SubQuestions and also carries flat
         * SubQuestionBean children in subQuestionList.
         */
        public static class QuestionsBean implements Parcelable {
            private String Remark;
            /**
             * Same type as the parent, so questions form a tree; the parcel writer descends it
             * recursively, which means the tree must not contain itself.
             */
            private List<QuestionsBean> SubQuestions;
            /**
             * Starts as an empty list so a bean built with the no-arg constructor returns a
             * non-null list from getmAnswerSheets unless a caller sets null.
             */
            private ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();
            private int groupNumber;//分组号 1-6 用来区分子题目属于哪个签字来使用
            private String paperStuQuestionId;//试卷+学生+题目ID（分布式ID）- 主键
            private String questionId;//题目ID（分布式ID）
            private int questionType;//题目类型：1-单选题 2-多选题 3-判断题 4-简答题 5-填空题 xx6-不定项填空 7-单题组题 8-材料题 9-左右配题 10-上下配题 11-连词成句 12-完型填空 13-听力填空 14-听力多选 15-听力单选 16-素材.  6-不定项填空 19-外语填空 20-外语组词 21-计算题
            private int sortOrder;//排序
            private int orderBy;//排序
            private String title;//题目标题
            private String dataJson;//题目选项JSON
            private String answer;//答案
            private String resultAnalysis;//解析
            private double questionScore;//满分成绩
            private int isAssignmented;//是否批改:0-否(不显示对错和分数) 1-是(显示对错和分数)
            private String studentAnswer;//学生作答
            private String stuAnswerUploadUrl;
            private String stuAnswerPreviewUrl;
            private int isRight;//是否正确：0-否 1-是 -1-尚未批改
            /**
             * The field name begins with "get", so the generated accessors are getGetScore and
             * setGetScore.
             */
            private double getScore;//最终成绩
            private String bigQuestionId;//4大题ID（分布式ID）
            private String commentary;//有这个字段就是代表有 批阅批注
            private int sort;//排列
            /**
             * A second child collection, separate from SubQuestions, with its own element type and
             * its own typed-list slot at the very end of the parcel.
             */
            private List<SubQuestionBean> subQuestionList;
            /**
             * A distinct field from the lower-case title because Java names are case-sensitive; it
             * is exposed only through getOldTitle, and both fields are parcelled separately.
             */
            private String Title;
            /**
             * A float, unlike the double questionScore, so it is written with writeFloat and read
             * with readFloat.
             */
            private float TotalScore;
            private String  queTypeName;

            public QuestionsBean(){

            }

            public String getPaperStuQuestionId() {
                return paperStuQuestionId;
            }

            public void setPaperStuQuestionId(String paperStuQuestionId) {
                this.paperStuQuestionId = paperStuQuestionId;
            }

            public List<QuestionsBean> getSubQuestions() {
                return SubQuestions;
            }

            public void setSubQuestions(List<QuestionsBean> subQuestions) {
                SubQuestions = subQuestions;
            }

            /**
             * Returns the upper-case Title field, not the value returned by getTitle.
             */
            public String getOldTitle() {
                return Title;
            }

            public ArrayList<BeanAnswerSheet> getmAnswerSheets() {
                return mAnswerSheets;
            }

            public void setmAnswerSheets(ArrayList<BeanAnswerSheet> mAnswerSheets) {
                this.mAnswerSheets = mAnswerSheets;
            }

            /**
             * Title, TotalScore and Remark are written first, ahead of the declared field order,
             * and the Parcel constructor reads them back in that same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Title);
                dest.writeFloat(this.TotalScore);
                dest.writeString(this.Remark);
                // Each nested QuestionsBean writes its own SubQuestions in turn, so the depth of
                // the byte stream follows the depth of the data.
                dest.writeTypedList(this.SubQuestions);
                // Uses the untyped writeList, so each BeanAnswerSheet goes through
                // Parcel.writeValue, which stores a type tag for every element; BeanAnswerSheet
                // must be a type writeValue accepts.
                dest.writeList(this.mAnswerSheets);
                dest.writeInt(this.groupNumber);
                dest.writeString(this.paperStuQuestionId);
                dest.writeString(this.questionId);
                dest.writeInt(this.questionType);
                dest.writeString(this.queTypeName);
                dest.writeInt(this.sortOrder);
                dest.writeInt(this.orderBy);
                dest.writeString(this.title);
                dest.writeString(this.dataJson);
                dest.writeString(this.answer);
                dest.writeString(this.resultAnalysis);
                dest.writeDouble(this.questionScore);
                dest.writeInt(this.isAssignmented);
                dest.writeString(this.studentAnswer);
                dest.writeString(this.stuAnswerUploadUrl);
                dest.writeString(this.stuAnswerPreviewUrl);
                dest.writeInt(this.isRight);
                dest.writeDouble(this.getScore);
                dest.writeString(this.bigQuestionId);
                dest.writeString(this.commentary);
                dest.writeInt(this.sort);
                dest.writeTypedList(this.subQuestionList);
            }

            /**
             * Mirrors writeToParcel field for field. The nested collections are rebuilt before the
             * scalar fields because they were written before them.
             */
            protected QuestionsBean(Parcel in) {
                this.Title = in.readString();
                this.TotalScore = in.readFloat();
                this.Remark = in.readString();
                this.SubQuestions = in.createTypedArrayList(QuestionsBean.CREATOR);
                // Creates a new list because readList appends into the list it is given and does
                // not allocate one.
                this.mAnswerSheets = new ArrayList<BeanAnswerSheet>();
                // The BeanAnswerSheet class loader lets the tagged values written by writeList be
                // turned back into BeanAnswerSheet instances.
                in.readList(this.mAnswerSheets, BeanAnswerSheet.class.getClassLoader());
                this.groupNumber = in.readInt();
                this.paperStuQuestionId = in.readString();
                this.questionId = in.readString();
                this.questionType = in.readInt();
                this.queTypeName = in.readString();
                this.sortOrder = in.readInt();
                this.orderBy = in.readInt();
                this.title = in.readString();
                this.dataJson = in.readString();
                this.answer = in.readString();
                this.resultAnalysis = in.readString();
                this.questionScore = in.readDouble();
                this.isAssignmented = in.readInt();
                this.studentAnswer = in.readString();
                this.stuAnswerUploadUrl = in.readString();
                this.stuAnswerPreviewUrl = in.readString();
                this.isRight = in.readInt();
                this.getScore = in.readDouble();
                this.bigQuestionId = in.readString();
                this.commentary = in.readString();
                this.sort = in.readInt();
                // Last read for a question; it must consume the list written last by writeToParcel
                // so the next sibling question or the enclosing HomeworkDetail field starts at the
                // right offset.
                this.subQuestionList = in.createTypedArrayList(SubQuestionBean.CREATOR);
            }

            /**
             * This factory is passed by HomeworkDetail's constructor for the question list, and by
             * this class's own constructor for SubQuestions.
             */
            public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
                @Override
                public QuestionsBean createFromParcel(Parcel source) {
                    return new QuestionsBean(source);
                }

                @Override
                public QuestionsBean[] newArray(int size) {
                    return new QuestionsBean[size];
                }
            };


            public int getGroupNumber() {
                return groupNumber;
            }

            public void setGroupNumber(int groupNumber) {
                this.groupNumber = groupNumber;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getQueTypeName() {
                return queTypeName;
            }

            public void setQueTypeName(String queTypeName) {
                this.queTypeName = queTypeName;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(int sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(int orderBy) {
                this.orderBy = orderBy;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDataJson() {
                return dataJson;
            }

            public void setDataJson(String dataJson) {
                this.dataJson = dataJson;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getResultAnalysis() {
                return resultAnalysis;
            }

            public void setResultAnalysis(String resultAnalysis) {
                this.resultAnalysis = resultAnalysis;
            }

            public double getQuestionScore() {
                return questionScore;
            }

            public void setQuestionScore(double questionScore) {
                this.questionScore = questionScore;
            }

            public int getIsAssignmented() {
                return isAssignmented;
            }

            public void setIsAssignmented(int isAssignmented) {
                this.isAssignmented = isAssignmented;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public String getStuAnswerUploadUrl() {
                return stuAnswerUploadUrl;
            }

            public void setStuAnswerUploadUrl(String stuAnswerUploadUrl) {
                this.stuAnswerUploadUrl = stuAnswerUploadUrl;
            }

            public String getStuAnswerPreviewUrl() {
                return stuAnswerPreviewUrl;
            }

            public void setStuAnswerPreviewUrl(String stuAnswerPreviewUrl) {
                this.stuAnswerPreviewUrl = stuAnswerPreviewUrl;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public double getGetScore() {
                return getScore;
            }

            public void setGetScore(double getScore) {
                this.getScore = getScore;
            }

            public String getBigQuestionId() {
                return bigQuestionId;
            }

            public void setBigQuestionId(String bigQuestionId) {
                this.bigQuestionId = bigQuestionId;
            }

            public String getCommentary() {
                return commentary;
            }

            public void setCommentary(String commentary) {
                this.commentary = commentary;
            }

            public List<SubQuestionBean> getSubQuestionList() {
                return subQuestionList;
            }

            public void setSubQuestionList(List<SubQuestionBean> subQuestionList) {
                this.subQuestionList = subQuestionList;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Returns 0: no element of the tree carries file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * A leaf sub-question with no nested lists, so its parcel layout is a fixed sequence
             * of seven strings, one int and one float.
             */
            public static class SubQuestionBean implements Parcelable {
                private String subQuestionId;//子题目ID（分布式ID）
                private String title;//子题目标题
                private String dataJson;//子题目选项JSON
                private String questionAnswer;//子题目答案
                private int subQuestionType;//子题目类型：同父题一致
                private float subQuestionScore;//子题目分值
                private String paperStuSubQuestionId;//试卷+学生+题目ID（分布式ID）
                private String studentAnswer;//学生作答
                private String subQueTypeName;//子题目类型：名称
                public String getStudentAnswer() {
                    return studentAnswer;
                }

                public void setStudentAnswer(String studentAnswer) {
                    this.studentAnswer = studentAnswer;
                }

                public String getSubQuestionId() {
                    return subQuestionId;
                }

                public void setSubQuestionId(String subQuestionId) {
                    this.subQuestionId = subQuestionId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDataJson() {
                    return dataJson;
                }

                public void setDataJson(String dataJson) {
                    this.dataJson = dataJson;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

                public void setQuestionAnswer(String questionAnswer) {
                    this.questionAnswer = questionAnswer;
                }

                public int getSubQuestionType() {
                    return subQuestionType;
                }

                public void setSubQuestionType(int subQuestionType) {
                    this.subQuestionType = subQuestionType;
                }

                public float getSubQuestionScore() {
                    return subQuestionScore;
                }

                public void setSubQuestionScore(float subQuestionScore) {
                    this.subQuestionScore = subQuestionScore;
                }

                public String getPaperStuSubQuestionId() {
                    return paperStuSubQuestionId;
                }

                public void setPaperStuSubQuestionId(String paperStuSubQuestionId) {
                    this.paperStuSubQuestionId = paperStuSubQuestionId;
                }

                public SubQuestionBean() {
                }

                public String getSubQueTypeName() {
                    return subQueTypeName;
                }

                public void setSubQueTypeName(String subQueTypeName) {
                    this.subQueTypeName = subQueTypeName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * studentAnswer is written before subQuestionType, and subQueTypeName before
                 * paperStuSubQuestionId, which differs from the declaration order; the Parcel
                 * constructor follows this write order, not the declarations.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.subQuestionId);
                    dest.writeString(this.title);
                    dest.writeString(this.dataJson);
                    dest.writeString(this.questionAnswer);
                    dest.writeString(this.studentAnswer);
                    dest.writeInt(this.subQuestionType);
                    dest.writeFloat(this.subQuestionScore);
                    dest.writeString(this.subQueTypeName);
                    dest.writeString(this.paperStuSubQuestionId);

                }

                /**
                 * Reads the nine fields back in the order writeToParcel wrote them.
                 */
                protected SubQuestionBean(Parcel in) {
                    this.subQuestionId = in.readString();
                    this.title = in.readString();
                    this.dataJson = in.readString();
                    this.questionAnswer = in.readString();
                    this.studentAnswer = in.readString();
                    this.subQuestionType = in.readInt();
                    this.subQuestionScore = in.readFloat();
                    this.subQueTypeName = in.readString();
                    this.paperStuSubQuestionId = in.readString();
                }

                public static final Creator<SubQuestionBean> CREATOR = new Creator<SubQuestionBean>() {
                    @Override
                    public SubQuestionBean createFromParcel(Parcel source) {
                        return new SubQuestionBean(source);
                    }

                    @Override
                    public SubQuestionBean[] newArray(int size) {
                        return new SubQuestionBean[size];
                    }
                };
            }

        }
    }

    /**
     * Returns 0 because neither the envelope nor its nested detail holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the envelope's fields and embeds the whole HomeworkDetail in the middle, so termId,
     * termCode and hkResId come after the complete question tree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable records the class name before the object's own bytes; a null detail
        // writes only a null marker, and readParcelable later returns null for it.
        dest.writeParcelable(this.data, flags);
        // A Parcel has no boolean primitive here, so the flag is stored as a byte: true becomes 1,
        // and the reader turns any non-zero byte back into true.
        dest.writeByte(this.isHasRedis ? (byte) 1 : (byte) 0);
        dest.writeString(this.termId);
        dest.writeString(this.termCode);
        dest.writeString(this.hkResId);
    }

    /**
     * Leaves data null and the other fields at Java defaults until setters fill them.
     */
    public StuHomework() {
    }

    /**
     * Reads back in writeToParcel's order; the nested detail must be consumed fully before termId,
     * or every field after it would be shifted.
     */
    protected StuHomework(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The HomeworkDetail class loader resolves the class name written by writeParcelable; the
        // object itself is then built through HomeworkDetail.CREATOR.
        this.data = in.readParcelable(HomeworkDetail.class.getClassLoader());
        // Example: a true flag was written as byte 1, and 1 != 0 gives true; a false flag was
        // written as 0 and reads back as false.
        this.isHasRedis = in.readByte() != 0;
        this.termId = in.readString();
        this.termCode = in.readString();
        this.hkResId = in.readString();
    }

    /**
     * The public static CREATOR through which Android rebuilds a StuHomework from a parcel, for
     * example from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<StuHomework> CREATOR = new Parcelable.Creator<StuHomework>() {
        @Override
        public StuHomework createFromParcel(Parcel source) {
            return new StuHomework(source);
        }

        @Override
        public StuHomework[] newArray(int size) {
            return new StuHomework[size];
        }
    };
}
