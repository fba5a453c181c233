/*
 * Binds each wrong-question record to a list row. The HTML title is numbered by adapter position,
 * the numeric question type becomes a Chinese label, an empty knowledge title shows as "---" and
 * the wrong count is written as text. Each row also has a collapsible detail area: tapping the
 * show control reveals the constraint layout and tints the row, and tapping hide reverses that.
 * Rows are recycled, so every bind resets the row to its collapsed state and white background
 * before attaching the two listeners.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong;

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

public class WrongQuestionListAdapter extends BaseAdapter<WrongQuesBean, BaseViewHolder> {

    public WrongQuestionListAdapter(int layoutResId, @Nullable List<WrongQuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WrongQuesBean item) {
        // Strips self-closing img tags (those ending in "/>") before the title is rendered, so
        // Html.fromHtml does not lay them out; an img tag written without the closing slash is
        // left in.
        String content = item.getQuestionTitle().replaceAll("<img[^>]*/>", "");
        // Numbering is one-based from the adapter position, so the first row reads "1、" followed
        // by the title.
        int position = viewHolder.getAdapterPosition() + 1;
        viewHolder.setText(R.id.title, Html.fromHtml(position + "、" + content));
        String type = "";
        // Type codes with no case here, such as 5, 6 or 10, leave the label as an empty string.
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
        viewHolder.setText(R.id.type, type);
        if (TextUtils.isEmpty(item.getKnowledgeTitle())) {
            viewHolder.setText(R.id.knowledge, "---");
        } else {
            viewHolder.setText(R.id.knowledge, item.getKnowledgeTitle());
        }
        viewHolder.setText(R.id.wrongnum, "" + item.getWrongCount());
        RelativeLayout show = viewHolder.getView(R.id.show);
        ConstraintLayout layout = viewHolder.getView(R.id.constraint);
        RelativeLayout itemView = viewHolder.getView(R.id.item_view);
        // The expand state is reset on every bind, because a recycled row could otherwise keep the
        // expanded layout and grey background of the item it showed before.
        show.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The show control only acts while the details are hidden. It becomes INVISIBLE
                // rather than GONE, so its space in the row is kept.
                if (layout.getVisibility() == View.GONE) {
                    layout.setVisibility(View.VISIBLE);
                    show.setVisibility(View.INVISIBLE);
                    itemView.setBackgroundColor(mContext.getResources().getColor(R.color.F7));
                }
            }
        });
        TextView hide = viewHolder.getView(R.id.hide);
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                    show.setVisibility(View.VISIBLE);
                    itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
    }
}
