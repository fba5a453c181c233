/*
 * Holds a homework response as a code plus a DataBean. The DataBean holds the assignment id,
 * title, type, total score, the student answer, an upload URL, assignment content, and two
 * document lists. One list holds assignment documents and the other holds the student's documents.
 * Every class in the graph implements Serializable, so the whole response can be written with Java
 * serialization as long as the list implementations also support it.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import java.io.Serializable;
import java.util.List;

public class AnnexHomework implements Serializable {

    /**
     * The response status, kept as returned. No code in this class interprets it.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data block is nested and static, so it can be created and serialized without an
     * AnnexHomework instance.
     */
    public static class DataBean implements Serializable {

        private String assignmentId;
        private String assignmentTitle;
        private int assignmentType;
        private int totalScore;
        private String studentAnswer;
        private String uploadUrl;
        private String assignmentConten;
        /**
         * Both lists stay null until set. Getters and setters pass the list reference through, so
         * changes made through a returned list show up in this bean.
         */
        private List<AssignmentDocsBean> assignmentDocs;
        private List<StudentDocsBean> studentDocs;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentTitle() {
            return assignmentTitle;
        }

        public void setAssignmentTitle(String assignmentTitle) {
            this.assignmentTitle = assignmentTitle;
        }

        public int getAssignmentType() {
            return assignmentType;
        }

        public void setAssignmentType(int assignmentType) {
            this.assignmentType = assignmentType;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public List<AssignmentDocsBean> getAssignmentDocs() {
            return assignmentDocs;
        }

        public void setAssignmentDocs(List<AssignmentDocsBean> assignmentDocs) {
            this.assignmentDocs = assignmentDocs;
        }

        public List<StudentDocsBean> getStudentDocs() {
            return studentDocs;
        }

        public void setStudentDocs(List<StudentDocsBean> studentDocs) {
            this.studentDocs = studentDocs;
        }

        public String getAssignmentConten() {
            return assignmentConten;
        }

        public void setAssignmentConten(String assignmentConten) {
            this.assignmentConten = assignmentConten;
        }

        /**
         * Each assignment document has only a title, a document URL and a preview URL, with no
         * type or MD5.
         */
        public static class AssignmentDocsBean implements Serializable {

            private String DocTitle;
            private String DocUrl;
            private String PreviewUrl;

            public String getDocTitle() {
                return DocTitle;
            }

            public void setDocTitle(String DocTitle) {
                this.DocTitle = DocTitle;
            }

            public String getDocUrl() {
                return DocUrl;
            }

            public void setDocUrl(String DocUrl) {
                this.DocUrl = DocUrl;
            }

            public String getPreviewUrl() {
                return PreviewUrl;
            }

            public void setPreviewUrl(String PreviewUrl) {
                this.PreviewUrl = PreviewUrl;
            }
        }

        /**
         * Each student document adds a type and an MD5, the same four values that AnnexEntity
         * takes, plus a preview URL.
         */
        public static class StudentDocsBean implements Serializable {

            private String DocTitle;
            private String DocType;
            private String MD5;
            private String Url;
            private String PreviewUrl;

            public String getDocTitle() {
                return DocTitle;
            }

            public void setDocTitle(String DocTitle) {
                this.DocTitle = DocTitle;
            }

            public String getDocType() {
                return DocType;
            }

            public void setDocType(String DocType) {
                this.DocType = DocType;
            }

            public String getMD5() {
                return MD5;
            }

            public void setMD5(String MD5) {
                this.MD5 = MD5;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getPreviewUrl() {
                return PreviewUrl;
            }

            public void setPreviewUrl(String PreviewUrl) {
                this.PreviewUrl = PreviewUrl;
            }
        }
    }
}
