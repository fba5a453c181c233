/*
 * Full-screen transparent popup that lets the user take a photo or pick one from the album. The
 * constructor inflates the layout, starts the slide-in animation of the button panel, sets up the
 * buttons and installs a dismiss listener. Every tap goes through onClick: camera and album set
 * mChosen, launch their system action through GetPhotoBySys on the hosting activity, and then
 * dismiss; the background and cancel just dismiss. The dismiss listener tells popDismissListener
 * only when nothing was chosen, so callers can treat that as a cancel.
 */
package com.seltavex.compentservice.utilsnew;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.seltavex.compentservice.R;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;

/**
 * 图片选择弹框（拍照 / 相册）
 */
public class PpwSelectPhoto extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mView;
    public boolean isMultiple = false;
    private popDismissListener mPopDismissListener;
    /**
     * Set when camera or album was chosen, so the dismiss that follows is not a cancel.
     */
    private boolean mChosen = false;

    public PpwSelectPhoto(final Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.usercenter_ppw_select_photo, null);
        setContentView(mView);
        LinearLayout ppwAnim = mView.findViewById(R.id.ppwAnim);
        RelativeLayout ppwRoot = mView.findViewById(R.id.rl_select_photo_ppwRoot);
        // The root fills the screen, so a tap on the area around the panel reaches onClick and
        // closes the popup.
        ppwRoot.setOnClickListener(this);

        Animation slideInAnim = AnimationUtils.loadAnimation(context, R.anim.ppw_select_photo_slide_bottom);
        slideInAnim.setFillAfter(true);
        // The animation starts on the panel at construction, before the popup is shown, and
        // setFillAfter keeps its end position.
        ppwAnim.startAnimation(slideInAnim);
        initView();
        setOnDismissListener(() -> {
            // mChosen is never reset, so once a choice was made, every later dismiss of this same
            // instance stays silent.
            if (!mChosen && mPopDismissListener != null) {
                mPopDismissListener.dismiss();
            }
        });
    }

    /**
     * Told when the window closes without a choice (cancel, outside, back).
     */
    public void setPopDismissListener(popDismissListener listener) {
        mPopDismissListener = listener;
    }

    public interface popDismissListener {
        void dismiss();
    }

    private void initView() {

        TextView camera =  mView.findViewById(R.id.tvSelectPhotoCamera);
        TextView select = mView.findViewById(R.id.tvSelectPhotoSelect);
        TextView cancel = mView.findViewById(R.id.tvSelectPhotoCancel);
        camera.setOnClickListener(this);
        select.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Matching the screen in both directions lets the root catch taps outside the panel.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(true);
        setFocusable(true);

        // A fully transparent background leaves the area around the panel see-through.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.rl_select_photo_ppwRoot) {
            dismiss();

        } else if (id == R.id.tvSelectPhotoCamera) {
            // Set before dismiss, so the dismiss listener, which runs during dismiss, already sees
            // the choice.
            mChosen = true;
            openCamera();
            dismiss();

        } else if (id == R.id.tvSelectPhotoSelect) {
            mChosen = true;
            openPhotoLib();
            dismiss();

        } else if (id == R.id.tvSelectPhotoCancel) {
            dismiss();

        }
    }

    private void openCamera() {

        // Requires mContext to be a FragmentActivity; any other Context fails this cast.
        RxPermissions mRxPermissions = new RxPermissions((FragmentActivity) mContext);
        mRxPermissions.setLogging(true);

        mRxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        GetPhotoBySys.openCameraSave((Activity) mContext);
                    } else {
                        // permission denied
                        Toast.makeText(mContext, "您已关闭该应用的相机权限，请到设置中开启该权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void openPhotoLib() {
        try {
            // Throws ActivityNotFoundException when no app handles the album intent, and that is
            // turned into a toast.
            GetPhotoBySys.openSysPhotoLibSelectSingle((Activity) mContext);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("抱歉，当前您的手机不支持相册选择功能,请安装相册软件");
        }
    }

    private void showExceptionDialog() {
        // Non-cancelable prompt: the negative button only closes it, and the positive one closes
        // it and opens this app's settings page.
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("您已关闭相机权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        startAppSetting();
                    }
                }).show();
    }

    private void startAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme Uri points the settings screen at this app's own details.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

}
