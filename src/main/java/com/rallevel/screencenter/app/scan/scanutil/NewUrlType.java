/*
 * Lists every result NewDealWithScanTextUtil.discriminateScanType can return, plus the link
 * prefixes it compares scanned text against.
 */
package com.rallevel.screencenter.app.scan.scanutil;

public enum NewUrlType {
    NULL,//无效
    halfScreen,//半题目
    fullScreen,//全题目
    cannotdeal,//无法处理
    moocUrlType,//进入mooc课程
    icveUrlType,//进入icve课程
    icveResourceUrlType,//资源预览
    photographUrlType, //拍照讲解
    httpType,//http 打开网页
    beanText,//文本
    joinClass,//加班级
    SignIn;

    /**
     * These prefixes are matched against lowercased text, so they only match while written in
     * lowercase.
     */
    public static String icveUrl = "https://www.course-site.example/portal_new/newcourseinfo";
    public static String icveResourceUrl = "https://www.course-site.example/portal_new/sourcematerial/edit_seematerial.html";//资源预览
    public static String moocUrl = "https://mooc.course-site.example";
    public static String photographUrl = "https://app.course-site.example/portal";
}
