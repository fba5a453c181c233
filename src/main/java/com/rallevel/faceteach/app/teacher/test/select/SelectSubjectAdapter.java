/*
 * Binds each question in the list to a row showing its 1-based number, type label, HTML title,
 * difficulty and knowledge label. It also adds one lettered option row per answer choice and a
 * checkbox read from the shared GlobalQuestionsRecord. The score controls in the row layout are
 * hidden on every bind. Because selection state lives in GlobalQuestionsRecord rather than in the
 * adapter, the owner must call notifyDataSetChanged after a toggle for the checkboxes to redraw.
 */
package com.rallevel.faceteach.app.teacher.test.select;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.bean.test.BeanTestItemInfo;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class SelectSubjectAdapter extends BaseAdapter<QuestionDetailBean, BaseViewHolder> {

    /**
     * The layout id is inflated for every row, and the given list becomes the adapter's data,
     * which callers may later replace through setNewData.
     */
    public SelectSubjectAdapter(int layoutResId, @Nullable List<QuestionDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean item) {
        ImageView reduceScore = helper.getView(R.id.img_reduce_score);
        TextView tvScore = helper.getView(R.id.tv_score);
        ImageView addScore = helper.getView(R.id.img_add_score);
        // The adapter position is zero-based, so the first row (position 0) is labelled "1".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_subject_number, (position + 1) + "");

        helper.setText(R.id.tv_subject_type, item.getSubjectType().getTypeString());
        HtmlView htmlView = helper.getView(R.id.tv_subject_title);
        htmlView.setText(item.getTitle());
        helper.setText(R.id.tv_subject_difficulty, "难度：" + item.getDefficultyLevel());
        KLog.e(item.getKnowledgeTitle());
        // A null or empty knowledge title falls back to the fixed label with no knowledge point
        // rather than showing an empty value.
        if (!TextUtils.isEmpty(item.getKnowledgeTitle())) {
            helper.setText(R.id.tv_subject_knowledge, "知识点：" + item.getKnowledgeTitle());
        } else {
            helper.setText(R.id.tv_subject_knowledge, "知识点：无");
        }


        // The add, reduce and score views are always hidden here, so this list never lets the user
        // edit scores.
        reduceScore.setVisibility(View.GONE);
        tvScore.setVisibility(View.GONE);
        addScore.setVisibility(View.GONE);

        LinearLayout llOptions = helper.getView(R.id.ll_item_select_subject_option);
        // Rows are recycled, so option views from the previous question must be cleared first;
        // otherwise options would pile up on each rebind.
        llOptions.removeAllViews();
        List<BeanTestItemInfo> list = item.getList();
        // A null option list leaves the options container empty instead of failing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                llOptions.addView(getOptionView(llOptions, list.get(i), i));
            }
        }
        ImageView imgSubjectStatus = helper.getView(R.id.img_select_subject_status);

        // Selection is looked up in the shared record on every bind, so a row's checkbox only
        // changes when the row is rebound.
        if (GlobalQuestionsRecord.hasQuestion(item)) {
            imgSubjectStatus.setImageResource(R.drawable.ic_svg_checkbox_green_checked);
        } else {
            KLog.e("false");
            imgSubjectStatus.setImageResource(R.drawable.ic_svg_checkbox_normal);
        }
    }

    /**
     * Inflates one option row without attaching it, leaving the caller to add it. The index picks
     * the label from FinalValue.OPTIONS, so index 0 gets OPTIONS[0] followed by a dot. The option
     * count must not exceed that array's length.
     */
    private View getOptionView(ViewGroup parent, BeanTestItemInfo info, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_subject_option_tea, parent, false);
        TextView tvNumber = view.findViewById(R.id.tv_subject_option_number);
        HtmlView tvContent = view.findViewById(R.id.tv_subject_option_content);
        tvNumber.setText(FinalValue.OPTIONS[position] + ".");
        tvContent.setText(info.getContent());
        return view;
    }
}
