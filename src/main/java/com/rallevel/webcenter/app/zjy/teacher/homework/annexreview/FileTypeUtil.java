/*
 * Classifies attachment files by the extension in their names. It checks whether the extension
 * appears in the not_support string-array resource or in the application's image-type list.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

import android.content.Context;

import com.rallevel.webcenter.R;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;

public class FileTypeUtil {

    /**
     * Captured once when the class loads, so the BaseApplication instance must already exist on
     * first use.
     */
    private static Context context = BaseApplication.getInstance().getApplicationContext();

    /**
     * 获取文件扩展名（小写）
     */
    public static String getFileTye(String fileName) {
        // Takes the text after the last dot, lowercased, so "Report.PDF" gives "pdf". With no dot,
        // lastIndexOf returns -1 and the index becomes 0, so "README" gives "readme".
        return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
    }


    /**
     * 读取字符串数组资源为列表
     */
    private static ArrayList<String> initStringList(int resIdString) {
        ArrayList<String> mArrayString = new ArrayList<>();
        // The array is read from resources again on every call. Nothing is cached.
        String[] resstr = context.getResources().getStringArray(resIdString);
        for (int i = 0; i < resstr.length; i++) {
            mArrayString.add(resstr[i]);
        }

        return mArrayString;
    }

    /**
     * 不支持预览的文件类型
     */
    public static boolean fileTypeIsNotSupport(String type) {
        return initStringList(R.array.not_support).contains(type);
    }

    /**
     * 文件名的扩展名是否属于不支持预览的类型
     */
    public static boolean fileNameIsNotSupport(String fileName) {
        return fileTypeIsNotSupport(getFileTye(fileName));
    }

    /**
     * 是否为图片
     */
    public static boolean fileNameIsImage(String fileName) {
        boolean flag = false;
        String type = getFileTye(fileName);
        // Stops at the first image type equal to the extension. If none matches, flag stays false.
        for (String imgType : BaseApplication.getImgStringList()) {
            if (StringUtils.isEqual(imgType, type)) {
                flag = true;
                break;
            }
        }

        return flag;
    }

}
