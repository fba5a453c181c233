/*
 * Binds each KnowledgeBean to a list row that shows its title and marks whether it is checked.
 * MultiChoosePwp uses it for its multi-select list and redraws it after toggling a bean's check
 * flag.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter<KnowledgeBean, BaseViewHolder> {
    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        TextView tv_knowledge = helper.getView(R.id.tv_question_type_title);
        ImageView img = helper.getView(R.id.img_question_type_selected);
        tv_knowledge.setText(item.getKnowledgeTitle());
        // Both branches set the color and the icon visibility because row views are reused, so a
        // row that showed a checked item must be reset when it shows an unchecked one.
        if (item.isCheck()) {
            tv_knowledge.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            img.setVisibility(View.VISIBLE);
        } else {
            tv_knowledge.setTextColor(mContext.getResources().getColor(R.color.black));
            img.setVisibility(View.GONE);
        }
    }
}
