/*
 * Holds the data for one class-recording entry in the shape that ClassRecordModelDao maps to the
 * CLASS_RECORD_MODEL table. When reading, the DAO builds instances through the all-fields
 * constructor. When refreshing an existing object, it uses the setters, and it reads every field
 * back through the getters when binding a statement. uploadUserIds holds a serialized list of user
 * ids that RecordDbManger parses, extends and rewrites as a whole.
 */
package com.seltavex.compentservice.common.greendao.model;

public class ClassRecordModel {

    /**
     * Primary key of the table, and it is never generated. An insert with a null id leaves the NOT
     * NULL ID column unbound.
     */
    private String id ;                     //主键
    private String path ;                   //文件路径
    /**
     * Primitive booleans and ints map to NOT NULL columns, and the DAO stores these booleans as 1
     * or 0.
     */
    private boolean hasVideo ;              //是否有视频
    private boolean hasMark ;               //是否有思维导图
    private String createTime ;             //录课开始时间
    private String videoTotalTime ;         //录课时间总长
    private int markNum ;                   //思维导图长度
    private String videoTitle ;             //录课标题
    private String markTitle ;              //思维导图标题
    private String author;                  //作者
    /**
     * Stored in an INTEGER column and read back by casting getShort to byte, so only values within
     * byte range come back unchanged.
     */
    private byte type;
    /**
     * Set by RecordDbManger.updateQidByPath and cleared to an empty string by clearQid.
     */
    private String qid ;                    //题目的id
    private String resId ;                  //课程id
    /**
     * Lives in the column named keypoint, not an upper-case name derived from the field.
     */
    private String keyPointJson;
    private String resPath;
    private String uid;
    /**
     * Boxed so that a missing size can be null; the DAO then leaves the SIZE column unbound.
     */
    private Long size;
    private String md5;
    /**
     * Serialized list of uploader user ids. RecordDbManger parses it with GsonUtil, appends to it
     * and stores the whole string again.
     */
    private String uploadUserIds;


    public String getUploadUserIds() {
        return uploadUserIds;
    }

    public void setUploadUserIds(String uploadUserIds) {
        this.uploadUserIds = uploadUserIds;
    }

    /**
     * Parameter order matches the column order the DAO reads: index 0 is id and index 18 is
     * uploadUserIds.
     */
    public ClassRecordModel(String id, String path, boolean hasVideo,
            boolean hasMark, String createTime, String videoTotalTime,
            int markNum, String videoTitle, String markTitle, String author,
            byte type, String qid, String resId, String keyPointJson,
            String resPath, String uid, Long size, String md5, String uploadUserIds) {
        this.id = id;
        this.path = path;
        this.hasVideo = hasVideo;
        this.hasMark = hasMark;
        this.createTime = createTime;
        this.videoTotalTime = videoTotalTime;
        this.markNum = markNum;
        this.videoTitle = videoTitle;
        this.markTitle = markTitle;
        this.author = author;
        this.type = type;
        this.qid = qid;
        this.resId = resId;
        this.keyPointJson = keyPointJson;
        this.resPath = resPath;
        this.uid = uid;
        this.size = size;
        this.md5 = md5;
        this.uploadUserIds = uploadUserIds;
    }

    /**
     * No-argument constructor for callers that fill in the fields through the setters.
     */
    public ClassRecordModel() {
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getKeyPointJson() {
        return keyPointJson;
    }

    public void setKeyPointJson(String keyPointJson) {
        this.keyPointJson = keyPointJson;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * isHasVideo and getHasVideo return the same field; the DAO binds through getHasVideo.
     */
    public boolean isHasVideo() {
        return hasVideo;
    }


    public boolean isHasMark() {
        return hasMark;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoTotalTime() {
        return videoTotalTime;
    }

    public void setVideoTotalTime(String videoTotalTime) {
        this.videoTotalTime = videoTotalTime;
    }

    public int getMarkNum() {
        return markNum;
    }

    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getMarkTitle() {
        return markTitle;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public boolean getHasVideo(){
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo){
        this.hasVideo = hasVideo;
    }

    public boolean getHasMark(){
        return hasMark;
    }

    public void setHasMark(boolean hasMark){
        this.hasMark = hasMark;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
