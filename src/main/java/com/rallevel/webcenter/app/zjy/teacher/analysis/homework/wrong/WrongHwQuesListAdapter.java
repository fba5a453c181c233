/*
 * Binds one wrongly answered question to each list row. A row shows the question's HTML title,
 * with images removed and a 1-based number in front, a label for its numeric type, its knowledge
 * point and its wrong count. Each row also has an expand/collapse pair of controls. The detail
 * area is reset to collapsed on every bind and changes only through the two click listeners set
 * here, and no expanded state is stored per item.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesBean;

import java.util.List;

public class WrongHwQuesListAdapter extends BaseAdapter<WrongQuesBean, BaseViewHolder> {
    public WrongHwQuesListAdapter(int layoutResId, @Nullable List<WrongQuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuesBean item) {
        // The pattern matches only self-closing img tags that end in "/>", and only those are
        // removed before Html.fromHtml renders the title.
        String ques = item.getQuestionTitle().replaceAll("<img[^>]*/>", "");
        // The number comes from the adapter position, so the row at position 0 shows "1、" before
        // its title.
        helper.setText(R.id.title, Html.fromHtml((helper.getAdapterPosition() + 1) + "、" + ques));

        RelativeLayout mRl = helper.getView(R.id.item_view);
        String type = "";
        // Codes not listed here, such as 5 or 6, leave the type label empty.
        switch (item.getQuestionType()) {
            case 1:
                type = "单选题";
                break;
            case 2:
                type = "多选题";
                break;
            case 3:
                type = "判断题";
                break;
            case 4:
                type = "客观填空题";
                break;
            case 7:
                type = "匹配题";
                break;
            case 8:
                type = "阅读理解";
                break;
            case 9:
                type = "完形填空";
                break;
            case 11:
                type = "视听题";
                break;
        }
        helper.setText(R.id.type, type);

        if (TextUtils.isEmpty(item.getKnowledgeTitle())) {
            helper.setText(R.id.knowledge, "---");
        } else {
            helper.setText(R.id.knowledge, item.getKnowledgeTitle());
        }

        helper.setText(R.id.wrongnum, item.getWrongCount() + "");

        // Rows are recycled, so each bind forces the collapsed state and white background;
        // otherwise a row expanded for an earlier item would still appear expanded.
        RelativeLayout show = helper.getView(R.id.show);
        ConstraintLayout constraint = helper.getView(R.id.constraint);
        show.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.GONE);
        mRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        show.setOnClickListener(v -> {
            if (constraint.getVisibility() == View.GONE) {
                constraint.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the show control's space in the layout while
                // the detail area is open.
                show.setVisibility(View.INVISIBLE);
                mRl.setBackgroundColor(mContext.getResources().getColor(R.color.F7));
            }
        });
        TextView hide = helper.getView(R.id.hide);
        hide.setOnClickListener(v -> {
            if (constraint.getVisibility() == View.VISIBLE) {
                constraint.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
                mRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        });
    }
}
