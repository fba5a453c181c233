/*
 * Holds the parsed reply of the feedback list request: a status code, a message and a list of
 * feedback entries, each with its own attachment lists. All three levels implement Parcelable, so
 * an entry can be put into a Bundle and rebuilt on another screen. Each writeToParcel writes its
 * fields in the exact order its Parcel constructor reads them back. The nested lists are written
 * and rebuilt through the CREATOR objects of the nested types.
 */
package com.rallevel.usercenter.app.feedback.record;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceRecordBean implements Parcelable {

    /**
     * Status of the reply. The presenter treats 1 as success and any other value as a failure
     * whose msg is shown.
     */
    private int code;
    private String msg;
    /**
     * A null list comes back as null after a parcel round trip, because writeTypedList marks it
     * and createTypedArrayList returns null for that mark.
     */
    private List<FeedbackListBean> feedbackList;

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

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<FeedbackListBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is code, msg, list. The Parcel constructor must read in the same order,
        // or fields will receive each other's bytes.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeTypedList(this.feedbackList);
    }

    public ServiceRecordBean() {
    }

    protected ServiceRecordBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.feedbackList = in.createTypedArrayList(FeedbackListBean.CREATOR);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty typed array.
     */
    public static final Parcelable.Creator<ServiceRecordBean> CREATOR = new Parcelable.Creator<ServiceRecordBean>() {
        @Override
        public ServiceRecordBean createFromParcel(Parcel source) {
            return new ServiceRecordBean(source);
        }

        @Override
        public ServiceRecordBean[] newArray(int size) {
            return new ServiceRecordBean[size];
        }
    };

    /**
     * One feedback entry: its text, solved flag, type name, creation time and reply, plus the
     * attachments of the question and of the reply.
     */
    public static class FeedbackListBean implements Parcelable {
        /**
         * The Bundle key under which the record list passes an entry on to the detail screen.
         */
        public static String TAG = "ServiceRecordBean$FeedbackListBean";

        private String feedbackId;
        private String remarks;
        /**
         * The adapter shows 0 as still in progress and every other value as handled.
         */
        private int isSolved;
        private String dataName;
        private String dateCreated;
        private String replyContent;
        /**
         * Attachments of the question. replyDocJson holds those of the reply, using the same item
         * type.
         */
        private List<DocJsonBean> docJson;
        private List<DocJsonBean> replyDocJson;

        public String getFeedbackId() {
            return feedbackId;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getIsSolved() {
            return isSolved;
        }

        public void setIsSolved(int isSolved) {
            this.isSolved = isSolved;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public List<DocJsonBean> getDocJson() {
            return docJson;
        }


        public List<DocJsonBean> getReplyDocJson() {
            return replyDocJson;
        }

        public void setReplyDocJson(List<DocJsonBean> replyDocJson) {
            this.replyDocJson = replyDocJson;
        }

        public void setDocJson(List<DocJsonBean> docJson) {
            this.docJson = docJson;
        }

        public FeedbackListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.feedbackId);
            dest.writeString(this.remarks);
            dest.writeInt(this.isSolved);
            dest.writeString(this.dataName);
            dest.writeString(this.dateCreated);
            dest.writeString(this.replyContent);
            dest.writeTypedList(this.docJson);
            dest.writeTypedList(this.replyDocJson);
        }

        protected FeedbackListBean(Parcel in) {
            this.feedbackId = in.readString();
            this.remarks = in.readString();
            this.isSolved = in.readInt();
            this.dataName = in.readString();
            this.dateCreated = in.readString();
            this.replyContent = in.readString();
            // Each list is rebuilt element by element through DocJsonBean.CREATOR, in the order it
            // was written.
            this.docJson = in.createTypedArrayList(DocJsonBean.CREATOR);
            this.replyDocJson = in.createTypedArrayList(DocJsonBean.CREATOR);
        }

        public static final Creator<FeedbackListBean> CREATOR = new Creator<FeedbackListBean>() {
            @Override
            public FeedbackListBean createFromParcel(Parcel source) {
                return new FeedbackListBean(source);
            }

            @Override
            public FeedbackListBean[] newArray(int size) {
                return new FeedbackListBean[size];
            }
        };

        /**
         * One attachment with a title and two location strings, written to the parcel as three
         * strings.
         */
        public static class DocJsonBean implements Parcelable {

            private String docTitle;
            private String docUrl;
            private String docOssUrl;

            public String getDocTitle() {
                return docTitle;
            }

            public void setDocTitle(String docTitle) {
                this.docTitle = docTitle;
            }

            public String getDocUrl() {
                return docUrl;
            }

            public void setDocUrl(String docUrl) {
                this.docUrl = docUrl;
            }

            public String getDocOssUrl() {
                return docOssUrl;
            }

            public void setDocOssUrl(String docOssUrl) {
                this.docOssUrl = docOssUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Title, url, then oss url: the same order the Parcel constructor reads them.
                dest.writeString(this.docTitle);
                dest.writeString(this.docUrl);
                dest.writeString(this.docOssUrl);
            }

            public DocJsonBean() {
            }

            protected DocJsonBean(Parcel in) {
                this.docTitle = in.readString();
                this.docUrl = in.readString();
                this.docOssUrl = in.readString();
            }

            public static final Creator<DocJsonBean> CREATOR = new Creator<DocJsonBean>() {
                @Override
                public DocJsonBean createFromParcel(Parcel source) {
                    return new DocJsonBean(source);
                }

                @Override
                public DocJsonBean[] newArray(int size) {
                    return new DocJsonBean[size];
                }
            };
        }
    }
}
