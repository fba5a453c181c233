/*
 * Holds one student entry from the viewing-status response. The field names start with capitals so
 * Gson's default name matching fills them from keys with the same spelling. Renaming a field
 * without a serialized-name annotation stops that key from being read.
 */
package com.rallevel.faceteach.app.common.require.detail;

import java.io.Serializable;

public class StudentBean implements Serializable {
    private String StuId;
    private String StuName;
    private String StuNo;
    private String Avator;
    private String OpenClassName;

    public String getStuId() {
        return StuId;
    }

    public void setStuId(String stuId) {
        StuId = stuId;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public String getStuNo() {
        return StuNo;
    }

    public void setStuNo(String stuNo) {
        StuNo = stuNo;
    }

    public String getAvator() {
        return Avator;
    }

    public void setAvator(String avator) {
        Avator = avator;
    }

    public String getOpenClassName() {
        return OpenClassName;
    }

    public void setOpenClassName(String openClassName) {
        OpenClassName = openClassName;
    }
}
