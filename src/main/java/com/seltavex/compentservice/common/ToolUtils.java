/*
 * Small static helpers for parsing, URL decoding, reading a Matrix scale, choosing the overlay
 * window type, alphanumeric checks, unit and color lookups, measuring views, JSON-based equality
 * and casting. Each method stands alone; the only shared state is the float buffer that getValue
 * fills from a Matrix.
 */
package com.seltavex.compentservice.common;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.seltavex.library_utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ToolUtils {
    /**
     * Nine slots, matching the 3x3 values Matrix.getValues writes, reused by every getValue call
     * instead of allocating per call.
     */
    private final static float[] mMatrixValues = new float[9];

    /**
     * Any failure, including null, empty or out-of-range text such as "abc" or "99999999999",
     * yields 0, which looks the same as a real "0".
     */
    public static int parseInt(String intStr) {
        try {
            return Integer.parseInt(intStr);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String urlDecode(String url) {
        String urlDecode = "";
        // Null or empty input returns an empty string without decoding; '+' decodes to a space, so
        // "a%20b+c" becomes "a b c".
        if (!TextUtils.isEmpty(url)) {
            try {
                urlDecode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return urlDecode;
    }

    /**
     * 获取Matrix 中相应的值
     *
     * @param whichValue Matrix 中值的下标，如 Matrix#MSCALE_X
     */
    private static float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    /**
     * 拿到一个 Matrix 的 scale
     */
    public static float getScale(Matrix matrix) {
        // Reads only the X scale entry, which equals the overall scale when both axes scale
        // equally and there is no rotation.
        return getValue(matrix, Matrix.MSCALE_X);
    }

    /**
     * 根据Android版本返回悬浮窗的类型
     */
    public static int getFloatWindowType() {
        // TYPE_PHONE is used on platforms before Android 8.0, or when targetSdkVersion is 22 or
        // lower.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Utils.getApp().getApplicationInfo().targetSdkVersion > 22) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    /**
     * 是否只有字母数字
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;// 定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;// 定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // Needs at least one digit and one letter, and the regex allows only ASCII letters and
        // digits: "abc123" is true, while "abc", "123" and "ab_12" are false.
        return isDigit && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * dp转换为px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取dimens单位
     */
    public static int dp2px(Context context, @DimenRes int dimenId) {
        // An int argument picks this overload and is treated as a dimen resource id, not as dp;
        // pass a float such as 8f to get the conversion.
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * 获取dimens单位
     */
    public static int dp2px(@DimenRes int dimenId) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * 获取颜色值
     */
    public static int getColor(@ColorRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Utils.getApp().getResources().getColor(resId, null);
        } else {
            return Utils.getApp().getResources().getColor(resId);
        }
    }

    /**
     * 获取View的高度
     */
    public static int getViewHeight(View view) {
        // UNSPECIFIED on both axes measures the size the view wants with no limits, and works
        // before the view has been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * 获取View的宽度
     */
    public static int getViewWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static boolean gsonEquals(Object a, Object b) {
        return TextUtils.equals(GsonUtil.jsonCreate(a), GsonUtil.jsonCreate(b));
    }

    public static <T> T cast(Object o) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) o;
    }
}
