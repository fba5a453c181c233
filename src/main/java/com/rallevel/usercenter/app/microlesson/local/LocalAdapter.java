/*
 * Binds locally saved micro-lessons (DownloadEntity) into rows showing name, duration, size, save
 * time and a thumbnail taken from a video frame with Glide. Each row has a hidden operations panel
 * that its operation button toggles. Opening one panel hides the others by comparing position tags
 * across every panel the adapter has kept. Opening the last row's panel tells the ScrollListener
 * to scroll to the bottom. Taps on share, upload, rename and delete are forwarded to the adapter's
 * child click listener.
 */
package com.rallevel.usercenter.app.microlesson.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.seltavex.compentservice.utils.download.DownloadEntity;
import com.seltavex.library_utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalAdapter extends BaseAdapter<DownloadEntity, BaseViewHolder> {

    /**
     * Optional; when null, opening the last row's panel does not scroll.
     */
    ScrollListener listener;

    public LocalAdapter(int layoutResId, @Nullable List<DownloadEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Every convert call appends the bound panel, so recycled panels can appear more than once,
     * and the list only grows.
     */
    List<LinearLayout> lloperations = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, DownloadEntity item) {
        helper.setText(R.id.mircol_name, item.getName());
        helper.setText(R.id.microl_time, "微课时长：" + FileUtils.timeParse(item.getVideo_time()));
        helper.setText(R.id.mircol_size, item.getSize());
        helper.setText(R.id.microl_save_time, "保存时间：" + item.getDate());
        // The progress view is hidden for every local row.
        helper.setGone(R.id.progress, false);
        ImageView imageView = helper.getView(R.id.microl_image);

        // Glide's frame time is in microseconds, so 1000000 takes the frame at one second; the
        // same drawable is used as placeholder and error image.
        RequestOptions requestOptions =
                new RequestOptions()
                        .frame(1000000)
                        .error(R.drawable.ic_load_error)
                        .placeholder(R.drawable.ic_load_error);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(item.getPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        final TextView operation = helper.getView(R.id.operation);
        final LinearLayout ll_operation = helper.getView(R.id.ll_operation);
        // The tag records the adapter position at bind time and identifies the panel in the click
        // handler below.
        ll_operation.setTag(helper.getAdapterPosition());
        lloperations.add(ll_operation);
        // Each bind collapses the panel, so a recycled view never arrives already open.
        ll_operation.setVisibility(View.GONE);
        operation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (int i = 0; i < lloperations.size(); i++) {
                    // Every kept panel whose tag differs from this one is hidden, so at most this
                    // panel stays open.
                    if (lloperations.get(i).getTag() != ll_operation.getTag()) {
                        lloperations.get(i).setVisibility(View.GONE);
                    }
                }
                if (ll_operation.getVisibility() == View.VISIBLE) {
                    ll_operation.setVisibility(View.GONE);
                } else {
                    ll_operation.setVisibility(View.VISIBLE);
                    // With 8 rows, only the panel tagged 7 triggers the scroll.
                    if ((Integer) ll_operation.getTag() == getData().size() - 1) {
                        if (listener != null) {
                            listener.scrollToBottom();
                        }
                    }
                }
            }
        });
        LinearLayout download = helper.getView(R.id.download);
        // Local rows have no download action, so that button is hidden.
        download.setVisibility(View.GONE);
        // These ids send taps to the adapter's child click listener rather than handling them
        // here.
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.upload);
        helper.addOnClickListener(R.id.rename);
        helper.addOnClickListener(R.id.delete);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }
}
