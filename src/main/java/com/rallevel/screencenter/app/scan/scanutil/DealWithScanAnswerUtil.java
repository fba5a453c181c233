/*
 * Classifies scanned QR text and, for recognised course-site links, opens the matching screen
 * through ARouter. discriminateScanType rejects empty content and sign-in codes with a toast, and
 * hands everything else to getUrlAndJump. getUrlAndJump matches the lowercased text by prefix
 * against UrlType's URL constants, then switches on the result to one jump helper. The MOOC and
 * ICVE helpers pull query values through getTargetByUrl and return without navigating when a value
 * is missing. The class holds only static string constants, so calls share no changing state.
 */
package com.rallevel.screencenter.app.scan.scanutil;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.library_utils.ToastUtil;

/**
 * Describe:扫码结果处理
 */
@Deprecated
public class DealWithScanAnswerUtil {

    /**
     * A scan is a sign-in code when this marker appears anywhere in the text, not only as a
     * parameter name.
     */
    private static String checkCode = "checkInCode";

    private static String cidString = "cid";
    private static String courseOpenIdString = "courseOpenId";

    private static void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    //辨别扫描类型
    public static UrlType discriminateScanType(String content) {
        UrlType urlType;
        // Null or empty text gives NULL after showing a toast, so callers never see a null result.
        if (TextUtils.isEmpty(content)) {
            showMessage("无效二维码");
            urlType = UrlType.NULL;
        } else if (isSignQRCode(content)) {//说明是签到二维码
            showMessage("此二维码为签到二维码,请进入课堂教学中扫码!");
            urlType = UrlType.SignIn;
        } else {
            // Sign-in detection runs first, so a course link that also contains the sign-in marker
            // is reported as SignIn and never navigates.
            urlType = getUrlAndJump(content);
        }
        return urlType;
    }


    private static boolean isSignQRCode(String content) {
        return content.contains(checkCode);
    }

    //识别是哪个类型的url
    public static UrlType getUrlAndJump(String url) {
        UrlType urlType;
        if (isTargetUrl(url, UrlType.icveUrl)) {//跳转到icve课程
            urlType = UrlType.icveUrlType;
        } else if (isTargetUrl(url, UrlType.icveResourceUrl)) {//资源预览
            urlType = UrlType.icveResourceUrlType;
        } else if (isTargetUrl(url, UrlType.moocUrl)) {//跳转到MOOC课程
            urlType = UrlType.moocUrlType;
        } else if (isTargetUrl(url, UrlType.photographUrl)) {//跳转到拍照讲解
            urlType = UrlType.photographUrlType;
        } else {
            urlType = UrlType.normal;
        }
        //跳转到页面
        switch (urlType) {
            case moocUrlType:
                JumpToMoocCourse(url);
                break;
            case icveUrlType:
                JumpToIcveCourse(url);
                break;
            case icveResourceUrlType:
                jumpToIcveResource(url);
                break;
            case photographUrlType:
                jumpToPhotograph(url);
                break;
            default:
                break;
        }
        return urlType;
    }

    private static void jumpToNormal(String url) {
        ARouter.getInstance().build("/web_center/PicActivity")
                .withString("ykt_url", url)
                .withString("ykt_course_title", "网页")
                .navigation();
    }


    private static void jumpToPhotograph(String url) {
        ARouter.getInstance().build("/web_center/PicActivity")
                .withString("ykt_url", url)
                .withString("ykt_course_title", "拍照讲解")
                .navigation();
    }

    /**
     * 资源预览
     */
    private static void jumpToIcveResource(String url) {
        ARouter.getInstance().build("/web_center/PicActivity")
                .withString("ykt_url", url)
                .withString("ykt_course_title", "资源预览")
                .navigation();
    }

    /**
     * 进入MOOC课程
     */
    private static void JumpToMoocCourse(String url) {
        String courseOpenId = getTargetByUrl(url, courseOpenIdString);
        String clazzId = getTargetByUrl(url, cidString);
        // When either value is missing the method returns without navigating, but getUrlAndJump
        // still returns moocUrlType.
        if (TextUtils.isEmpty(courseOpenId) || TextUtils.isEmpty(clazzId)) {
            return;
        }
        ARouter.getInstance()
                .build("/app_mooc/CourseDetailActivity")
                .withString("ykt_course_open_id", courseOpenId)
                .withString("cid", clazzId)
                .withBoolean("ykt_course_state", false)
                .withBoolean("ykt_crate_course_state", false)
                .navigation();
    }

    /**
     * 进入ICVE课程
     */
    private static void JumpToIcveCourse(String url) {
        // The key is matched case-sensitively, so only a lowercase "courseid" parameter is found.
        String ykt_id = getTargetByUrl(url, "courseid");

        if (TextUtils.isEmpty(ykt_id)) return;
        ARouter.getInstance().build("/app_icve/IcveJumpActivity")
                .withString("ykt_id", ykt_id)
                .withInt("ykt_course_type", 1)
                .navigation();
    }

    public static boolean isTargetUrl(String url, String targetUrl) {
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

    /**
     * Without a '?', indexOf gives -1 and the whole string is scanned. The first '&' segment
     * containing the key anywhere wins, and "key=" is stripped from it. For example, "a?x=1&cid=9"
     * with "cid" gives "9". When no segment matches, "" is returned.
     */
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
