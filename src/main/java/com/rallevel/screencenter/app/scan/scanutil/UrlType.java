/*
 * Lists the results DealWithScanAnswerUtil can return and keeps the course-site prefixes that
 * decide which link kind a scan is. getTypeUrlString maps a link kind back to its prefix.
 */
package com.rallevel.screencenter.app.scan.scanutil;

/**
 * 类描述:Url类型
 */
@Deprecated
public enum UrlType {
    NULL,//无效
    normal,//普通
    moocUrlType,//进入mooc课程
    icveUrlType,//进入icve课程
    icveResourceUrlType,//资源预览
    photographUrlType, //拍照讲解
    SignIn;

    /**
     * DealWithScanAnswerUtil compares these against lowercased text, so they must stay lowercase
     * to match.
     */
    public static String icveUrl = "https://www.course-site.example/portal_new/newcourseinfo";
    public static String icveResourceUrl = "https://www.course-site.example/portal_new/sourcematerial/edit_seematerial.html";//资源预览
    public static String moocUrl = "https://mooc.course-site.example";
    public static String photographUrl = "https://app.course-site.example/portal";


    /**
     * Returns the prefix for the four link kinds and "" for NULL, normal and SignIn.
     */
    public String getTypeUrlString() {
        String url = "";
        switch (this) {
            case moocUrlType:
                url = moocUrl;
                break;
            case icveUrlType:
                url = icveUrl;
                break;
            case icveResourceUrlType:
                url = icveResourceUrl;
                break;
            case photographUrlType:
                url = photographUrl;
                break;

            default:
                break;
        }
        return url;
    }
}
