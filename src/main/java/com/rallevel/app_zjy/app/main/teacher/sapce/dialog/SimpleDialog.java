/*
 * Shows a modal dialog with a report picture and a close control. The picture is fetched from
 * picUrl as a square whose side is half the display width. Tapping the picture opens a web screen
 * with reportUrl and dismisses the dialog; the close control only dismisses it.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.utils.Rpicasso;

public class SimpleDialog extends Dialog {
    private String picUrl;
    private String reportUrl;
    private ImageView teacherReport;
    private RelativeLayout close;

    /**
     * Only this constructor sets picUrl and reportUrl. The other constructors leave both null, and
     * onCreate still loads and routes with them.
     */
    public SimpleDialog(@NonNull Context context, String picUrl, String reportUrl) {
        this(context, R.style.alert_dialog);
        this.reportUrl=reportUrl;
        this.picUrl=picUrl;
    }

    public SimpleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SimpleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjy_simple_dialog_view);

        teacherReport = (ImageView) findViewById(R.id.teacher_report);
        WindowManager wm = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);

        // These 650-pixel sides are used only when the window service is unavailable.
        int dizWidth=650;
        int drawHeight=650;

        if (wm!=null) {
             // 以半个屏幕宽度作为正方形边长
             dizWidth = wm.getDefaultDisplay().getWidth() / 2;
             drawHeight = dizWidth;
        }
        // The views must come from setContentView before this point, because the picture is loaded
        // straight into teacherReport.
        Rpicasso.getPicasso(getContext()).load(picUrl).resize(dizWidth,drawHeight).into(teacherReport);
        close = (RelativeLayout) findViewById(R.id.close_dialog);

        // Navigation is requested first and the dialog is dismissed afterwards, so the dialog does
        // not remain behind the opened web screen.
        teacherReport.setOnClickListener(v -> {
            ARouter.getInstance().build("/web_center/SharedActivity")
                    .withString("ykt_url",reportUrl)
                    .withBoolean("showTitleBar", false)
                    .navigation();
            SimpleDialog.this.dismiss();
        });
        close.setOnClickListener(v -> SimpleDialog.this.dismiss());

    }
}
