/*
 * Shows each student of a list as a numbered row with name and student number, with row
 * backgrounds alternating by position. It can also reorder a given list by student number in
 * place. The base adapter calls convert once per visible row. sort reorders the list it is passed
 * and then calls notifyDataSetChanged, so every row is drawn again with new numbers and stripe
 * colours.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;

import java.util.Collections;
import java.util.List;

public class HwDataDetailAdapter extends BaseAdapter<HwDataDetail.UnpaidStuListBean, BaseViewHolder> {

    /**
     * Both colours are parsed with Color.parseColor on every bind. Even positions (0, 2, 4 …) get
     * grayBg and odd positions get whiteBg.
     */
    private String whiteBg = "#FFFFFF";
    private String grayBg = "#F7F8FA";

    /**
     * Sorting happens only when sortType equals this exact string. Any other value leaves the
     * order as it was, but the list is still redrawn.
     */
    private String stuNumString = "学号";
    public HwDataDetailAdapter(int layoutResId, @Nullable List<HwDataDetail.UnpaidStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HwDataDetail.UnpaidStuListBean item) {
        // The number label is built from the holder's adapter position, so it is 1-based: position
        // 0 shows "1、" and position 4 shows "5、".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.sort, (position+1)+"、");
        helper.setText(R.id.name, item.getStuName());
        helper.setText(R.id.stuNo, item.getStuNo());
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.item_view, Color.parseColor(grayBg));
        }else {
            helper.setBackgroundColor(R.id.item_view,Color.parseColor(whiteBg));
        }
    }

    public void sort(List<HwDataDetail.UnpaidStuListBean> list,String sortType,boolean descending){
        // A null list returns at once, without notifying the adapter.
        if (list == null) return;
        if (stuNumString.equals(sortType)){
            // descending true gives descending order, because o2 is compared to o1; false gives
            // ascending.
            if (descending) {
                Collections.sort(list, (o1, o2) -> {
                    String stuNo1 = o2.getStuNo();
                    String stuNo2 = o1.getStuNo();
                    // String.compareTo orders the numbers character by character, so "10" comes
                    // before "9". A null student number throws NullPointerException.
                    return stuNo1.compareTo(stuNo2);
                });
            }else {
                Collections.sort(list, (o1, o2) -> {
                    String stuNo1 = o1.getStuNo();
                    String stuNo2 = o2.getStuNo();
                    return stuNo1.compareTo(stuNo2);
                });
            }
        }
        // This runs whether or not a sort took place.
        notifyDataSetChanged();
    }

}
