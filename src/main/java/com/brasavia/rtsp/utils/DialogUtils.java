/*
 * Builds two dialogs: a quit confirmation that finishes the given activity, and a spinner progress
 * dialog that the caller shows and dismisses.
 */
package com.brasavia.rtsp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.brasavia.classroom.interaction.view.CommonDialog;

public class DialogUtils {

    /**
     * Only the confirm button acts; cancel leaves the activity open.
     */
    public static void showQuitDialog(Activity waitQuitActivity) {
        CommonDialog.show(waitQuitActivity, "确定退出吗?", new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirmClick() {
                waitQuitActivity.finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public static ProgressDialog createSpinnerProgressDialog(String message, Context context) {
        //创建ProgressDialog对象
        final ProgressDialog pDialog = new ProgressDialog(context);
        // 设置进度条风格，风格为圆形，旋转的
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(false);
        // 设置ProgressDialog 提示信息
        pDialog.setMessage(message);
        // 设置点击进度对话框外的区域对话框不消失
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // Returned unshown; with both cancel flags false, neither the back key nor an outside
        // touch closes it, only a dismiss call does.
        return pDialog;
    }
}
