/*
 * Holds the signed-in user's record as one flat object: the answer's status (code, msg), account
 * and login data, school placement and personal details all sit side by side as fields. There is
 * no logic: every getter returns its field as stored and every setter overwrites it, so any check
 * on the values happens in the code that reads them. Being Serializable, the whole object can be
 * written out and read back as one unit.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * The signed-in user as login, single login and getUserInfo return it. password is not sent
 * by the server: the login fills it in from the form before the user is stored.
 */
public class UserEntity implements Serializable {

    public static final String TAG = "UserEntity";
    /**
     * code and msg sit on the same level as the user fields, so one object reports both whether
     * the call succeeded and who the user is; fields the answer lacks stay null or 0.
     */
    private int code;
    private String msg;
    private String userId;
    private String userName;
    private String secondUserName;
    private String displayName;
    /**
     * Until setPassword runs, getPassword returns null.
     */
    private String password;
    private int userType;
    /**
     * newToken is a plain string stored as received; nothing here checks or refreshes it.
     */
    private String newToken;
    /**
     * The flags from isValid through isGameUser are ints, not booleans. Each reads 0 when unset,
     * so a missing flag cannot be told apart from an explicit 0.
     */
    private int isValid;
    private int isNeedUpdatePwd;
    /**
     * pwdMsg is stored beside isNeedUpdatePwd, but the class does not link them, so either can be
     * set without the other.
     */
    private String pwdMsg;
    private int isNeedMergeUserName;
    private int isGameUser;
    /**
     * url and avatorUrl are separate strings kept under those names; neither is checked for form.
     */
    private String url;
    private String avatorUrl;
    private String schoolId;
    private String schoolName;
    private String employeeNumber;
    private String sex;
    /**
     * sex and birthday are strings, not an enum or a date type, so any parsing or format check
     * happens where they are read.
     */
    private String birthday;
    private String mobile;
    private String email;
    private String QQ;
    /**
     * studentType is an int code, and isShowStuType is a separate flag; the class does not tie one
     * to the other.
     */
    private int studentType;
    private int isShowStuType;
    /**
     * isAllowSet and allowMsg are likewise stored independently of each other.
     */
    private int isAllowSet;
    private String allowMsg;
    /**
     * Each placement comes as an id and name pair (subId and subName, majorId and majorName,
     * classId and className). Each half is set on its own, so a pair matches only when both halves
     * are set.
     */
    private String subId;
    private String subName;
    private String majorId;
    private String majorName;
    private String classId;
    private String className;
    /**
     * nationality and nationalityName follow the same id and name pattern, and isInternationalStu
     * is a separate int flag not derived from them.
     */
    private String nationality;
    private String nationalityName;
    private int isInternationalStu;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecondUserName() {
        return secondUserName;
    }

    public void setSecondUserName(String secondUserName) {
        this.secondUserName = secondUserName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getIsNeedUpdatePwd() {
        return isNeedUpdatePwd;
    }

    public void setIsNeedUpdatePwd(int isNeedUpdatePwd) {
        this.isNeedUpdatePwd = isNeedUpdatePwd;
    }

    public String getPwdMsg() {
        return pwdMsg;
    }

    public void setPwdMsg(String pwdMsg) {
        this.pwdMsg = pwdMsg;
    }

    public int getIsNeedMergeUserName() {
        return isNeedMergeUserName;
    }

    public void setIsNeedMergeUserName(int isNeedMergeUserName) {
        this.isNeedMergeUserName = isNeedMergeUserName;
    }

    public int getIsGameUser() {
        return isGameUser;
    }

    public void setIsGameUser(int isGameUser) {
        this.isGameUser = isGameUser;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * getQQ and setQQ keep the field's upper-case name QQ as it stands.
     */
    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public int getStudentType() {
        return studentType;
    }

    public void setStudentType(int studentType) {
        this.studentType = studentType;
    }

    public int getIsShowStuType() {
        return isShowStuType;
    }

    public void setIsShowStuType(int isShowStuType) {
        this.isShowStuType = isShowStuType;
    }

    public int getIsAllowSet() {
        return isAllowSet;
    }

    public void setIsAllowSet(int isAllowSet) {
        this.isAllowSet = isAllowSet;
    }

    public String getAllowMsg() {
        return allowMsg;
    }

    public void setAllowMsg(String allowMsg) {
        this.allowMsg = allowMsg;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public int getIsInternationalStu() {
        return isInternationalStu;
    }

    public void setIsInternationalStu(int isInternationalStu) {
        this.isInternationalStu = isInternationalStu;
    }
}
