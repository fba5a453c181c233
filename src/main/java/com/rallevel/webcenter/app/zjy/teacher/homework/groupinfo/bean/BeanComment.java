package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean;

/**
 * 评论
 * **/

public class BeanComment {
}
