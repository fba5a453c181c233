/*
 * Binds each row of a string-backed list to one fixed look: a slanted score label, a ring color on
 * a half-circle view, and two action buttons whose taps go to the adapter's child-click listener.
 * The string item is never read when a row is filled, so every row looks the same whatever the
 * data holds.
 */
package com.rallevel.app_mooc.app.course.hwexam;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.view.HalfCircleView;
import com.prinono.widget.view.SlantedTextView;
import com.rallevel.app_mooc.R;

import java.util.List;

/**
 * 作业和考试列表 适配器
 *
 */

public class HwAndExamListAdapter extends BaseAdapter<String, BaseViewHolder> {

    public HwAndExamListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        SlantedTextView slantview = baseViewHolder.getView(R.id.slantview);

        // The label text is fixed for every row, and the transparent slanted background means only
        // the colored text shows.
        slantview.setText("100分").
                setTextColor(ContextCompat.getColor(mContext, R.color.mainColor)).
                setSlantedBackgroundColor(Color.TRANSPARENT).
                setTextSize(18).
                setSlantedLength(10).
                setMode(7);
        // Registering both ids lets taps on these two buttons reach the listener set through
        // setOnItemChildClickListener, where the fragment tells them apart by view id.
        baseViewHolder.addOnClickListener(R.id.assessment);
        baseViewHolder.addOnClickListener(R.id.assessment_record);
        HalfCircleView halfCircleView = baseViewHolder.getView(R.id.circle);
        halfCircleView.setmRingColor(mContext.getResources().getColor(R.color.CB));

        // Both buttons get their visibility set on every bind, so a recycled row never keeps a
        // state left from an earlier bind.
        baseViewHolder.setGone(R.id.assessment, false);
        baseViewHolder.setGone(R.id.assessment_record, false);

    }
}
