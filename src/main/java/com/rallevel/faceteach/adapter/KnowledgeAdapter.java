/*
 * Binds knowledge-point rows: each row shows the item's title and marks whether the item is
 * checked.
 */
package com.rallevel.faceteach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.newother.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter<KnowledgeBean, BaseViewHolder> {

    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {

        TextView knowledgeTitle = helper.getView(R.id.tv_question_type_title);
        ImageView knowledgeSelected = helper.getView(R.id.img_question_type_selected);

        knowledgeTitle.setText(item.getKnowledgeTitle());

        // Both branches set the text colour and the icon's visibility, so recycled rows are always
        // reset. A checked item shows its title in mainColor with the selected icon visible, and
        // an unchecked one shows it in black with the icon gone.
        if (item.isCheck()) {
            knowledgeTitle.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            knowledgeSelected.setVisibility(View.VISIBLE);
        }
        else {
            knowledgeTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            knowledgeSelected.setVisibility(View.GONE);
        }
    }

}
