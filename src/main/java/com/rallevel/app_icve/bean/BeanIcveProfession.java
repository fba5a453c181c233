/*
 * Carries one project record of 29 fields and can be written to and read back from an Android
 * Parcel, so it can travel in Bundles and Intents. Most fields are Strings, including the time
 * fields. Five are ints: ProjectCode, IsPublished, PortalBuildMethod, ProjectType and StudyCount.
 * One, HasCertificate, is a boolean. Parcel data holds values only, with no names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with
 * matching types. Any field added or removed has to change in both places at the same position.
 */
package com.rallevel.app_icve.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanIcveProfession implements Parcelable {
    /**
     * TAG is static, so it is not part of the parcelled state.
     */
    public static final String TAG = BeanIcveProfession.class.getSimpleName();

    private String Id;
    private String DateCreated;
    private String CreatedId;
    private String ProjectName;
    private int ProjectCode;
    private String ProjectSource;
    private String UserId;
    private String HigherEducationId;
    private String HostUnit;
    private String HostPeople;
    private String JoinUnit;
    private String ProDesc;
    private String ProContact;
    private String StartTime;
    private String EndTime;
    /**
     * IsPublished is kept as an int rather than a boolean, and it is written with writeInt.
     */
    private int IsPublished;
    private String ApplicableObjects;
    private String ApplicationTypeIds;
    private int PortalBuildMethod;
    private String RequiredQuestionTypeIds;
    private String ProImg;
    /**
     * ProjectType is an int, while CourseType just below is a String. Their write and read calls
     * must keep those types.
     */
    private int ProjectType;
    private String CourseType;
    private String BigImg;
    /**
     * HasCertificate is the only boolean field. Parcel has no boolean writer used here, so it is
     * sent as a single byte.
     */
    private boolean HasCertificate;
    private String CertificateName;
    private String ShortURL;
    private int StudyCount;
    private String TableName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getCreatedId() {
        return CreatedId;
    }

    public void setCreatedId(String createdId) {
        CreatedId = createdId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public int getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(int projectCode) {
        ProjectCode = projectCode;
    }

    public String getProjectSource() {
        return ProjectSource;
    }

    public void setProjectSource(String projectSource) {
        ProjectSource = projectSource;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getHigherEducationId() {
        return HigherEducationId;
    }

    public void setHigherEducationId(String higherEducationId) {
        HigherEducationId = higherEducationId;
    }

    public String getHostUnit() {
        return HostUnit;
    }

    public void setHostUnit(String hostUnit) {
        HostUnit = hostUnit;
    }

    public String getHostPeople() {
        return HostPeople;
    }

    public void setHostPeople(String hostPeople) {
        HostPeople = hostPeople;
    }

    public String getJoinUnit() {
        return JoinUnit;
    }

    public void setJoinUnit(String joinUnit) {
        JoinUnit = joinUnit;
    }

    public String getProDesc() {
        return ProDesc;
    }

    public void setProDesc(String proDesc) {
        ProDesc = proDesc;
    }

    public String getProContact() {
        return ProContact;
    }

    public void setProContact(String proContact) {
        ProContact = proContact;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(int isPublished) {
        IsPublished = isPublished;
    }

    public String getApplicableObjects() {
        return ApplicableObjects;
    }

    public void setApplicableObjects(String applicableObjects) {
        ApplicableObjects = applicableObjects;
    }

    public String getApplicationTypeIds() {
        return ApplicationTypeIds;
    }

    public void setApplicationTypeIds(String applicationTypeIds) {
        ApplicationTypeIds = applicationTypeIds;
    }

    public int getPortalBuildMethod() {
        return PortalBuildMethod;
    }

    public void setPortalBuildMethod(int portalBuildMethod) {
        PortalBuildMethod = portalBuildMethod;
    }

    public String getRequiredQuestionTypeIds() {
        return RequiredQuestionTypeIds;
    }

    public void setRequiredQuestionTypeIds(String requiredQuestionTypeIds) {
        RequiredQuestionTypeIds = requiredQuestionTypeIds;
    }

    public String getProImg() {
        return ProImg;
    }

    public void setProImg(String proImg) {
        ProImg = proImg;
    }

    public int getProjectType() {
        return ProjectType;
    }

    public void setProjectType(int projectType) {
        ProjectType = projectType;
    }

    public String getCourseType() {
        return CourseType;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public String getBigImg() {
        return BigImg;
    }

    public void setBigImg(String bigImg) {
        BigImg = bigImg;
    }

    /**
     * Getter named with the is prefix plus the field name, because the field itself starts with
     * Has.
     */
    public boolean isHasCertificate() {
        return HasCertificate;
    }

    public void setHasCertificate(boolean hasCertificate) {
        HasCertificate = hasCertificate;
    }

    public String getCertificateName() {
        return CertificateName;
    }

    public void setCertificateName(String certificateName) {
        CertificateName = certificateName;
    }

    public String getShortURL() {
        return ShortURL;
    }

    public void setShortURL(String shortURL) {
        ShortURL = shortURL;
    }

    public int getStudyCount() {
        return StudyCount;
    }

    public void setStudyCount(int studyCount) {
        StudyCount = studyCount;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 29 fields in the order they are declared. The Parcel constructor reads them back
     * in this exact sequence, and a mismatch would shift every later value into the wrong field. A
     * null String is written as a null marker and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.DateCreated);
        dest.writeString(this.CreatedId);
        dest.writeString(this.ProjectName);
        // ProjectCode is the first int, the fifth value overall. Reading it as a String would
        // misalign everything after it.
        dest.writeInt(this.ProjectCode);
        dest.writeString(this.ProjectSource);
        dest.writeString(this.UserId);
        dest.writeString(this.HigherEducationId);
        dest.writeString(this.HostUnit);
        dest.writeString(this.HostPeople);
        dest.writeString(this.JoinUnit);
        dest.writeString(this.ProDesc);
        dest.writeString(this.ProContact);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeInt(this.IsPublished);
        dest.writeString(this.ApplicableObjects);
        dest.writeString(this.ApplicationTypeIds);
        dest.writeInt(this.PortalBuildMethod);
        dest.writeString(this.RequiredQuestionTypeIds);
        dest.writeString(this.ProImg);
        dest.writeInt(this.ProjectType);
        dest.writeString(this.CourseType);
        dest.writeString(this.BigImg);
        // true is written as byte 1 and false as byte 0. On reading, any non-zero byte gives true:
        // 1 != 0 makes it true, and 0 makes it false.
        dest.writeByte(this.HasCertificate ? (byte) 1 : (byte) 0);
        dest.writeString(this.CertificateName);
        dest.writeString(this.ShortURL);
        // StudyCount is an int placed between two Strings. The constructor reads it with readInt
        // at the same position.
        dest.writeInt(this.StudyCount);
        dest.writeString(this.TableName);
    }

    /**
     * No-argument constructor, so an instance can be built empty and filled through the setters.
     */
    public BeanIcveProfession() {
    }

    /**
     * Mirrors writeToParcel one read at a time. For example, after the fifteenth value, EndTime,
     * the next value is read as an int into IsPublished because it was written with writeInt.
     */
    protected BeanIcveProfession(Parcel in) {
        this.Id = in.readString();
        this.DateCreated = in.readString();
        this.CreatedId = in.readString();
        this.ProjectName = in.readString();
        this.ProjectCode = in.readInt();
        this.ProjectSource = in.readString();
        this.UserId = in.readString();
        this.HigherEducationId = in.readString();
        this.HostUnit = in.readString();
        this.HostPeople = in.readString();
        this.JoinUnit = in.readString();
        this.ProDesc = in.readString();
        this.ProContact = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.IsPublished = in.readInt();
        this.ApplicableObjects = in.readString();
        this.ApplicationTypeIds = in.readString();
        this.PortalBuildMethod = in.readInt();
        this.RequiredQuestionTypeIds = in.readString();
        this.ProImg = in.readString();
        this.ProjectType = in.readInt();
        this.CourseType = in.readString();
        this.BigImg = in.readString();
        // Turns the byte written for HasCertificate back into a boolean.
        this.HasCertificate = in.readByte() != 0;
        this.CertificateName = in.readString();
        this.ShortURL = in.readString();
        this.StudyCount = in.readInt();
        this.TableName = in.readString();
    }

    /**
     * Android looks for this public static CREATOR field to rebuild objects of this type from a
     * Parcel. Without it, unparcelling fails.
     */
    public static final Parcelable.Creator<BeanIcveProfession> CREATOR = new Parcelable.Creator<BeanIcveProfession>() {
        @Override
        public BeanIcveProfession createFromParcel(Parcel source) {
            return new BeanIcveProfession(source);
        }

        @Override
        public BeanIcveProfession[] newArray(int size) {
            // Returns an array whose slots are all null, of the requested size, for bulk
            // unparcelling.
            return new BeanIcveProfession[size];
        }
    };
}
