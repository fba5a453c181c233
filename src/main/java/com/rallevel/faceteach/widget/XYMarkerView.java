/*
 * Chart marker that shows a one-line label for the highlighted entry, with the x value formatted
 * by the supplied axis formatter. One constructor stores the formatter and produces a distribution
 * label with a people count. The other stores content text, which switches the label to an option
 * form.
 */
package com.rallevel.faceteach.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rallevel.faceteach.R;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private String mContent;
    private final DecimalFormat format;
    private IAxisValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view_tea);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
        // The pattern keeps no decimals, so a y value of 12.0 is shown as 12.
        format = new DecimalFormat("###0");
    }

    public XYMarkerView(Context context, String content) {
        super(context, R.layout.custom_marker_view_tea);
        mContent = content;
        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("###0");
    }

    // 每次marker的文字更新，会回调这个函数
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Null or empty content selects the distribution-and-count text. Any non-empty content
        // selects the option text, which shows only the formatted x value and not the content
        // itself.
        if (TextUtils.isEmpty(mContent)){
            tvContent.setText("分布: " + xAxisValueFormatter.getFormattedValue(e.getX(), null) + ", 数量: " + format.format(e.getY()) + "人");
        } else {
            tvContent.setText( "选项：" + xAxisValueFormatter.getFormattedValue(e.getX(), null)) ;
        }
    }

    /**
     * For a marker 120 wide and 60 high this returns (-60, -60), which centres the marker
     * horizontally directly above the highlighted point.
     */
    @Override
    public MPPointF getOffset() {
        // 这里将坐标系在(0, 0)点偏移到中间。
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
