/*
 * Builds a bottom sheet of text rows from the chosen type and sends each tap to a camera or file
 * picker started for result from the owning fragment or activity, then turns the owner's
 * onActivityResult arguments back into paths. The factories fix the owner once. setChooseType,
 * setShowAll and setImageChoose only change fields that are read later, so they must be called
 * before setShowLocation, which rebuilds the rows from scratch each time it shows. A tap on any
 * row dismisses the sheet before its action runs. getFilePath is the other half of every request
 * and needs the request code the picker was started with.
 */
package com.seltavex.librarythirduse.choosefile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavex.imagepicker.filepicker.camera.MyCameraType;
import com.seltavex.librarythirduse.choosefile.utils.CameraUtils;
import com.seltavex.librarythirduse.choosefile.utils.ChooseFileUtils;
import com.seltavex.librarythirduse.choosefile.utils.FileType;

import java.util.ArrayList;

/**
 * The bottom sheet that asks what to attach: the rows follow the ChooseType (camera and pictures,
 * files, videos, audio, and "all files" with setShowAll), each opening its picker for the owner
 * (a fragment or an activity), whose onActivityResult hands the answer to getFilePath.
 */
public class ChooseActionPopWindow extends PopupWindow {

    /**
     * The factories set at most one of mFragment and mActivity. camera and choose use the fragment
     * first and do nothing when both are null.
     */
    private final Fragment mFragment;
    private final Activity mActivity;
    private final Context mContext;
    private ChooseType mChooseType;
    private boolean mShowAll;
    /**
     * The defaults are a camera tile on, the pager off and at most 9 picks. setImageChoose
     * replaces all three together.
     */
    private boolean mIsNeedCamera = true;
    private boolean mIsNeedImagePager;
    private int mMaxNumber = 9;
    private final LinearLayout mContent;

    /**
     * A null type falls back to C_IMAGE, so buildRows always has a name to test. Outside-touchable
     * together with a background drawable lets a tap outside the sheet dismiss it, and focusable
     * lets the sheet take key input.
     */
    private ChooseActionPopWindow(Fragment fragment, Activity activity, ChooseType chooseType, Context context) {
        super(context);
        mFragment = fragment;
        mActivity = activity;
        mContext = context;
        mChooseType = chooseType == null ? ChooseType.C_IMAGE : chooseType;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static ChooseActionPopWindow newInstance(Fragment fragment, Context context) {
        return new ChooseActionPopWindow(fragment, null, null, context);
    }

    public static ChooseActionPopWindow newInstance(Fragment fragment, ChooseType chooseType, Context context) {
        return new ChooseActionPopWindow(fragment, null, chooseType, context);
    }

    public static ChooseActionPopWindow newInstance(Activity activity, Context context) {
        return new ChooseActionPopWindow(null, activity, null, context);
    }

    public static ChooseActionPopWindow newInstance(Activity activity, ChooseType chooseType, Context context) {
        return new ChooseActionPopWindow(null, activity, chooseType, context);
    }

    public void setChooseType(ChooseType chooseType) {
        mChooseType = chooseType == null ? ChooseType.C_IMAGE : chooseType;
    }

    /**
     * Adds the "all files" row that browses the storage folders.
     */
    public void setShowAll() {
        mShowAll = true;
    }

    /**
     * How pictures are picked: with a camera tile, with a preview pager, and at most maxNumber.
     */
    public void setImageChoose(boolean isNeedCamera, boolean isNeedImagePager, int maxNumber) {
        mIsNeedCamera = isNeedCamera;
        mIsNeedImagePager = isNeedImagePager;
        mMaxNumber = maxNumber;
    }

    /**
     * Shows the sheet at the bottom of the window of anchor.
     */
    public void setShowLocation(View anchor) {
        // The rows are rebuilt on every show, so a type or setShowAll change made after an earlier
        // show still takes effect.
        buildRows();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setPopShowView(View anchor) {
        setShowLocation(anchor);
    }

    /**
     * Opens the picture picker straight away, without the sheet.
     */
    public void performImage() {
        choose(FileType.IMAGE);
    }

    /**
     * Rows are picked by substrings of the enum constant's name, so one constant can turn on
     * several groups. For example, a name holding both IMAGE and FILE gets the camera and picture
     * rows plus the file row. The cancel row is always added last and carries no action.
     */
    private void buildRows() {
        mContent.removeAllViews();
        String name = mChooseType.name();
        if (name.contains("IMAGE")) {
            addRow("拍照", () -> camera());
            addRow("图片", () -> choose(FileType.IMAGE));
        }
        if (name.contains("FILE")) {
            addRow("文件", () -> choose(FileType.FILE));
        }
        if (name.contains("VIDEO")) {
            addRow("视频", () -> choose(FileType.VIDEO));
        }
        // A name holding RECORD also gets the audio row.
        if (name.contains("AUDIO") || name.contains("RECORD")) {
            addRow("音频", () -> choose(FileType.AUDIO));
        }
        if (mShowAll) {
            addRow("全部文件", () -> choose(FileType.ALL));
        }
        addRow("取消", null);
    }

    private void addRow(String text, Runnable action) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 36, 0, 36);
        // dismiss runs before the action, so the picker opens over a closed sheet. With a null
        // action, as on the cancel row, the tap only dismisses.
        row.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        mContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The capture is started for result with TAKE_CAPTURE, and its answer comes back through
     * getFilePath.
     */
    private void camera() {
        if (mFragment != null) {
            CameraUtils.newInstance().toCameraForResult(mFragment, MyCameraType.TAKE_CAPTURE);
        } else if (mActivity != null) {
            CameraUtils.newInstance().toCameraForResult(mActivity, MyCameraType.TAKE_CAPTURE);
        }
    }

    /**
     * For video the pager flag is always true (video || mIsNeedImagePager), whatever
     * setImageChoose said. The other types pass the setImageChoose values as they are.
     */
    private void choose(FileType type) {
        boolean video = type == FileType.VIDEO;
        if (mFragment != null) {
            ChooseFileUtils.chooseType(mFragment, type, mIsNeedCamera, video || mIsNeedImagePager, mMaxNumber);
        } else if (mActivity != null) {
            ChooseFileUtils.chooseType(mActivity, type, mIsNeedCamera, video || mIsNeedImagePager, mMaxNumber);
        }
    }

    /**
     * The paths a picker answered, for any of the requests this sheet makes; empty otherwise.
     */
    public ArrayList<String> getFilePath(Context context, int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        // Request code 2001 goes to CameraUtils, which yields one path or none, so the list holds
        // one entry or is empty. This check comes before the null test, so a camera answer is
        // still read when data is null.
        if (requestCode == 2001) {
            String path = CameraUtils.newInstance().getPath(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
            return paths;
        }
        // Any other request without data returns the empty list and never reaches ChooseFileUtils.
        if (data == null) {
            return paths;
        }
        return ChooseFileUtils.getFilePath(context, requestCode, resultCode, data);
    }

    /**
     * Closes the sheet for good.
     */
    public void destory() {
        // dismiss runs only when the sheet is showing. Emptying the rows afterwards is harmless,
        // because a later setShowLocation rebuilds them.
        if (isShowing()) {
            dismiss();
        }
        mContent.removeAllViews();
    }
}
