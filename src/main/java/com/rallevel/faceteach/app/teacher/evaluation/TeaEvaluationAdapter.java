/*
 * Binds one comment row per CommentDetail for the teacher evaluation list: text fields, score, a
 * read-only star bar and a checkbox. Taps on the checkbox and on the score are registered as child
 * clicks, so they reach the adapter's child-click listener rather than the row click.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.StarBar;

import java.util.List;

public class TeaEvaluationAdapter extends BaseAdapter<BeanEvaluationBase.CommentDetail, BaseViewHolder> {

    public TeaEvaluationAdapter(int layoutResId, @Nullable List<BeanEvaluationBase.CommentDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanEvaluationBase.CommentDetail item) {
        // tv_position shows the holder's adapter position, not a field of the item.
        helper.setText(R.id.tv_position, "" + helper.getAdapterPosition())
                .setText(R.id.tv_title, item.getStuContent())
                .setText(R.id.tv_date, item.getDateCreated())
                .setText(R.id.tv_score, "" + item.getPerformanceScore())
                .setChecked(R.id.checkBox, item.isChecked())
                .addOnClickListener(R.id.checkBox);


        StarBar starBar = helper.getView(R.id.rb_start);
        starBar.setStarMark(item.getStar());
        // The star bar only displays the mark and ignores touches.
        starBar.setClickable(false);
        helper.setChecked(R.id.checkBox, item.isChecked());
        // The checkbox's visibility follows the item's isShow flag.
        helper.setGone(R.id.checkBox, item.isShow());
        helper.addOnClickListener(R.id.tv_score);
    }
}
