/*
 * Holds the response to the student evaluation fetch: a result code, a message and the student's
 * prior comment, which the presenter reads to choose between the success and message paths. It is
 * Parcelable, with writeToParcel and the Parcel constructor mirroring each other field by field. A
 * nested StuEvaluationInfoBean holds a date, content, star count and source type with plain
 * accessors.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallevel.faceteach.app.teacher.evaluation.BeanEvaluationBase;

public class EvaluationStuBean implements Parcelable {

    /**
     * EvaluationPresenter treats 1 as success; any other value routes msg to the view instead.
     */
    private int code;
    private String msg;
    /**
     * May be null, which the fragment treats the same as empty content: not yet evaluated.
     */
    private BeanEvaluationBase.CommentDetail  stuEvaluationInfo;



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

    public BeanEvaluationBase.CommentDetail getStuEvaluationInfo() {
        return stuEvaluationInfo;
    }

    public void setStuEvaluationInfo(BeanEvaluationBase.CommentDetail stuEvaluationInfo) {
        this.stuEvaluationInfo = stuEvaluationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // The constructor reads these back in this same order; changing one side without the other
        // would misread the parcel.
        dest.writeParcelable(this.stuEvaluationInfo, flags);
    }

    public EvaluationStuBean() {
    }

    protected EvaluationStuBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The comment class's loader is passed so that its type can be resolved when unparcelling.
        this.stuEvaluationInfo = in.readParcelable(BeanEvaluationBase.CommentDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<EvaluationStuBean> CREATOR = new Parcelable.Creator<EvaluationStuBean>() {
        @Override
        public EvaluationStuBean createFromParcel(Parcel source) {
            return new EvaluationStuBean(source);
        }

        @Override
        public EvaluationStuBean[] newArray(int size) {
            return new EvaluationStuBean[size];
        }
    };

    public static   class StuEvaluationInfoBean{
        public static String TAG="StuEvaluationInfoBean";

        private String DateCreated;
        private String StuContent;
        private int Star;
        private String SourceType;

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getStuContent() {
            return StuContent;
        }

        public void setStuContent(String StuContent) {
            this.StuContent = StuContent;
        }

        public int getStar() {
            return Star;
        }

        public void setStar(int Star) {
            this.Star = Star;
        }

        public String getSourceType() {
            return SourceType;
        }

        public void setSourceType(String SourceType) {
            this.SourceType = SourceType;
        }
    }
}
