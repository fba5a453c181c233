/*
 * Binds one question bean per row of a question-picking list. Each row shows its 1-based number,
 * type, HTML title, difficulty and knowledge point. It also shows one inflated sub-row per answer
 * option and a checkbox icon that mirrors the bean's checked flag. Selection is stored on the
 * beans themselves, so the list only needs notifying after a flag changes.
 */
package com.rallevel.faceteach.app.teacher.addques;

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
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class AddOneQuestionAdapter extends BaseAdapter<QuestionDetailBean, BaseViewHolder> {


    public AddOneQuestionAdapter(int layoutResId, @Nullable List<QuestionDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailBean item) {
        // Numbering comes from the holder's adapter position, e.g. position 0 shows "1".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_subject_number, position + 1 + "");
        helper.setText(R.id.tv_subject_type, item.getSubjectType().getTypeString());
        HtmlView htmlView = helper.getView(R.id.tv_subject_title);
        htmlView.setText(item.getTitle());
        helper.setText(R.id.tv_subject_difficulty, "难度：" + item.getDefficultyLevel());
        KLog.e(item.getKnowledgeTitle());
        // A missing or empty knowledge title still fills the field, with "无", so a recycled row
        // never keeps the previous row's text.
        if (!TextUtils.isEmpty(item.getKnowledgeTitle())) {
            helper.setText(R.id.tv_subject_knowledge, "知识点：" + item.getKnowledgeTitle());
        }else{
            helper.setText(R.id.tv_subject_knowledge, "知识点：无");
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_item_select_subject_option);
        // Holders are reused, so old option rows must be cleared first; without this, options
        // would pile up on each rebind.
        linearLayout.removeAllViews();
        List<BeanTestItemInfo> itemInfoList = item.getList();
        // A null option list leaves the container empty, which is what non-choice questions get.
        if (itemInfoList != null) {
            for (int i = 0; i < itemInfoList.size(); i++) {
                BeanTestItemInfo info = itemInfoList.get(i);
                View view = getOptionView(linearLayout, info, i);
                linearLayout.addView(view);
            }
        }
        ImageView imageView = helper.getView(R.id.img_select_subject_status);

        // Both branches set an image, so a recycled row cannot keep the previous item's checked
        // icon.
        if (item.isChecked()) {
            imageView.setImageResource(R.drawable.ic_svg_checkbox_green_checked);
        } else {
            KLog.e("false");
            imageView.setImageResource(R.drawable.ic_svg_checkbox_normal);
        }

    }

    /**
     * The label is looked up by option index, e.g. index 0 gives OPTIONS[0] followed by ".";
     * itemPos must be below the length of OPTIONS or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private View getOptionView(ViewGroup parent, BeanTestItemInfo itemInfo, int itemPos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_subject_option_tea, parent, false);
        TextView tvQuestionOptionNumber = (TextView) view.findViewById(R.id.tv_subject_option_number);
        HtmlView tvQuestionContent = (HtmlView) view.findViewById(R.id.tv_subject_option_content);
        tvQuestionOptionNumber.setText(FinalValue.OPTIONS[itemPos] + "." + "");
        tvQuestionContent.setText(itemInfo.getContent());
        return view;
    }
}
