package com.brasavia.classroom.interaction.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bean for a class comment: a student's name, avatar and score, the comment type's
 * id, name and image, and a list of student ids. Each field has a plain getter and setter with no
 * checks. For Java serialization to succeed, the List stored in stuids must itself be a
 * serializable implementation.
 */
public class ClassCommentModel implements Serializable {

    private String stuname;
    /**
     * 头像地址
     */
    private String stuavatar;
    /**
     * 分数
     */
    private String score;
    /**
     * 评语id
     */
    private String typeid;
    /**
     * 名称
     */
    private String typename;
    /**
     * 图片
     */
    private String typeimage;
    /**
     * 学生id
     */
    private List<String> stuids;

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getStuavatar() {
        return stuavatar;
    }

    public void setStuavatar(String stuavatar) {
        this.stuavatar = stuavatar;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypeimage() {
        return typeimage;
    }

    public void setTypeimage(String typeimage) {
        this.typeimage = typeimage;
    }

    public List<String> getStuids() {
        return stuids;
    }

    public void setStuids(List<String> stuids) {
        this.stuids = stuids;
    }
}
