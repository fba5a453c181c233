/*
 * Binds image files to grid cells, optionally reserving the first cell as a camera tile by
 * inserting a blank ImageFile at the front of the list when data is set. Each image cell loads its
 * thumbnail with Glide and mirrors the item's selected flag on the checkbox and shadow overlay.
 * Checkbox taps, and thumbnail taps when the pager is off, go to changeState. changeState keeps a
 * running selected count against a maximum and reports each toggle to the registered listener.
 */
package com.seltavex.imagepicker.filepicker.chooseimage;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.filepicker.ToastUtil;
import com.seltavex.imagepicker.filepicker.filter.entity.ImageFile;
import com.seltavex.imagepicker.filepicker.listener.OnSelectStateListener;

import java.io.File;
import java.util.List;

public class ImagePickAdapter extends BaseAdapter<ImageFile, BaseViewHolder> {
    private boolean isNeedCamera;
    private boolean isNeedImagePager;
    private int mMaxNumber;
    /**
     * Starts at zero and changes only in changeState and setCurrentNumber, so items already
     * flagged selected in new data are not counted unless the caller sets this.
     */
    private int mCurrentNumber = 0;
    private OnSelectStateListener mListener;
    public String mImagePath;
    public Uri mImageUri;

    public ImagePickAdapter(int layoutResId, @Nullable List<ImageFile> data, boolean isNeedCamera, boolean isShowImagePager, int maxNumber) {
        super(layoutResId, data);
        this.isNeedCamera = isNeedCamera;
        mMaxNumber = maxNumber;
        isNeedImagePager = isShowImagePager;

    }

    @Override
    public void setNewData(@Nullable List<ImageFile> data) {
        // The placeholder goes into the caller's own list, shifting every image down one position.
        if (isNeedCamera) {
            data.add(0, new ImageFile());
        }
        super.setNewData(data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ImageFile item) {
        // Position rather than item content marks the camera tile, since the placeholder is an
        // empty ImageFile.
        int position = helper.getAdapterPosition();
        if (isNeedCamera && position == 0) {
            //添加 显示相机
            helper.setVisible(R.id.iv_camera, true);
            helper.setVisible(R.id.iv_thumbnail, false);
            helper.setVisible(R.id.cbx, false);
            helper.setVisible(R.id.shadow, false);
            helper.setVisible(R.id.image_name, false);
        } else {
            helper.setVisible(R.id.image_name, true);
            helper.setVisible(R.id.iv_camera, false);
            helper.setVisible(R.id.iv_thumbnail, true);
            helper.setVisible(R.id.cbx, true);
            helper.setGone(R.id.image_name, false);
            final ImageView mCbx = helper.getView(R.id.cbx);
            /** 需要展示imagename imageView*/
            helper.setText(R.id.image_name, item.getName());
            RequestOptions options = new RequestOptions();
            Glide.with(mContext)
                    .load(item.getPath())
                    .apply(options.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.iv_thumbnail));
            // Views are recycled, so both branches reset the checkbox and shadow to match this
            // item.
            if (item.isSelected()) {
                mCbx.setSelected(true);
                helper.setVisible(R.id.shadow, true);
            } else {
                mCbx.setSelected(false);
                helper.setVisible(R.id.shadow, false);
            }
            mCbx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(mCbx, helper, item);
                }
            });
            ((ImageView) helper.getView(R.id.iv_thumbnail)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(item.getPath());
                    // If the file was removed after the list was built, a not-found toast is shown
                    // and the cell is neither previewed nor toggled.
                    if (!file.exists()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_exist_file), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With the pager on, a thumbnail tap only shows a toast, so the checkbox is
                    // then the only way to select.
                    if (isNeedImagePager) {
                        Toast.makeText(mContext, "to seee image", Toast.LENGTH_SHORT).show();
                    } else {
                        changeState(mCbx, helper, item);
                    }
                }
            });
        }

    }

    private void changeState(ImageView mCbx, BaseViewHolder helper, ImageFile item) {
        // Deselecting is always allowed; only a new selection is blocked at the limit. With max 3
        // and 3 selected, tapping an unselected cell shows the limit toast, while tapping a
        // selected one drops the count to 2.
        if (!mCbx.isSelected() && isUpToMax()) {
            ToastUtil.getInstance(mContext).showToast(R.string.vw_up_to_max);
            return;
        }
        // The checkbox view's state decides the direction; convert keeps it in step with the item.
        if (mCbx.isSelected()) {
            helper.setVisible(R.id.shadow, false);
            mCbx.setSelected(false);
            mCurrentNumber--;
            item.setSelected(false);

        } else {
            helper.setVisible(R.id.shadow, true);
            mCbx.setSelected(true);
            mCurrentNumber++;
            item.setSelected(true);
        }
        // The listener sees the new state after the count and item flag are already updated.
        if (null != mListener) {
            mListener.OnSelectStateChanged(mCbx.isSelected(), item);
        }
    }

    public boolean isUpToMax() {
        // A max of 0 blocks every selection, and a count set above the max also blocks new ones.
        return mCurrentNumber >= mMaxNumber;
    }

    public void setCurrentNumber(int num) {
        // Only the count changes; no item flags are touched.
        mCurrentNumber = num;
    }


    public void setOnSelectStateListener(OnSelectStateListener listener) {
        mListener = listener;
    }


}
