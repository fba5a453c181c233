/*
 * Classifies scanned text into a NewUrlType without navigating or showing messages. Content rules
 * run first in a fixed order: empty text, an "http" prefix (sub-classified by course-site prefix),
 * the sign-in marker, then an invite-code pair. Only when none of these match does the caller's
 * model value decide the type from the number of semicolon-separated fields. getTargetByUrl is
 * public so callers can extract query values once the type is known.
 */
package com.rallevel.screencenter.app.scan.scanutil;

import android.text.TextUtils;

public class NewDealWithScanTextUtil {

    private static String checkCode = "checkInCode";

    public static String cidString = "cid";

    public static String courseOpenIdString = "courseOpenId";

    //辨别扫描类型
    public static NewUrlType discriminateScanType(int model, String content) {
        // null here means no content rule matched; it is always replaced before returning.
        NewUrlType urlType = null;
        if (TextUtils.isEmpty(content)) {
            urlType = NewUrlType.NULL;
        } else if (isHttp(content)) {//1 网址
            urlType = getHttpUrlType(content);
        } else if (isSignQRCode(content)) {//2 签到二维码
            urlType = NewUrlType.SignIn;
        } else if (content.contains("inviteCode") && content.contains("openClassId")) {//3通知加班级
            urlType = NewUrlType.joinClass;
        }
        if (urlType != null) return urlType;
        // 按分号分隔的字段数和模式决定展示方式
        switch (model) {
            case 0:
                // A limit of -1 keeps trailing empty fields, so "a;b;" counts as 3 fields. "x;y"
                // gives 2 fields, which is halfScreen. "a;b;08;c;d" gives 5 fields containing
                // ";08", which is halfScreen. Any other shape gives beanText. Because ";08" is
                // tested first, text holding both ";08" and ";09" is halfScreen.
                String[] strings = content.split(";", -1);
                if (strings.length == 2) {
                    urlType = NewUrlType.halfScreen;
                } else if (strings.length == 3) {
                    urlType = NewUrlType.halfScreen;
                } else if (strings.length == 5 && content.contains(";08")) {
                    urlType = NewUrlType.halfScreen;
                } else if (strings.length == 5 && content.contains(";09")) {
                    urlType = NewUrlType.fullScreen;
                } else {//文本
                    urlType = NewUrlType.beanText;
                }
                break;
            // Models 1 and 2 force the type whatever the text contains.
            case 1:
                /**半屏*/
                urlType = NewUrlType.halfScreen;
                break;
            case 2:
                /**全屏*/
                urlType = NewUrlType.fullScreen;
                break;
            case 3:
                // In model 3 any semicolon gives cannotdeal, and text without one gives beanText.
                // A model outside 0 to 3 gives NULL.
                strings = content.split(";", -1);
                if (strings.length >= 2) {
                    urlType = NewUrlType.cannotdeal;
                } else {
                    urlType = NewUrlType.beanText;
                }
                break;
            default:
                urlType = NewUrlType.NULL;
                break;
        }
        return urlType;
    }

    /**
     * http links outside the four course-site prefixes become httpType.
     */
    private static NewUrlType getHttpUrlType(String content) {
        NewUrlType urlType;
        if (isTargetUrl(content, NewUrlType.icveUrl)) {//跳转到icve课程
            urlType = NewUrlType.icveUrlType;
        } else if (isTargetUrl(content, NewUrlType.icveResourceUrl)) {//资源预览
            urlType = NewUrlType.icveResourceUrlType;
        } else if (isTargetUrl(content, NewUrlType.moocUrl)) {//跳转到MOOC课程
            urlType = NewUrlType.moocUrlType;
        } else if (isTargetUrl(content, NewUrlType.photographUrl)) {//跳转到拍照讲解
            urlType = NewUrlType.photographUrlType;
        } else {
            urlType = NewUrlType.httpType;
        }
        return urlType;
    }


    private static boolean isTargetUrl(String url, String targetUrl) {
        url = url.toLowerCase();

        String[] testWord = new String[]{targetUrl};
        boolean flag = false;

        for (int i = 0; i < testWord.length; i++) {
            if (flag || url.contains(testWord[i]) && (url.indexOf(testWord[i]) == 0)) {
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;
    }


    private static boolean isSignQRCode(String content) {
        return content.contains(checkCode);
    }

    /**
     * The prefix test is case-sensitive and also covers "https".
     */
    private static boolean isHttp(String content) {
        return content.startsWith("http");
    }


    public static String getTargetByUrl(String url, String target) {
        String a = "";
        url = url.substring(url.indexOf("?") + 1);
        for (String b : url.split("&")) {
            if (b.contains(target)) {
                a = b.replace(target + "=", "");
                break;
            }
        }
        return a;
    }

}
