/*
 * Binds KnowledgeBean items into list rows that show the knowledge title, coloured and marked with
 * a selection icon when the item is checked.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter<KnowledgeBean, BaseViewHolder> {

    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        TextView tv = helper.getView(R.id.tv_question_type_title);
        ImageView iv = helper.getView(R.id.img_question_type_selected);
        tv.setText(item.getKnowledgeTitle());
        // Both branches set the colour and the icon visibility because a recycled row keeps
        // whatever state its previous item left; checked rows use mainColor with the icon shown,
        // others black with the icon gone.
        if (item.isCheck()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            iv.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            iv.setVisibility(View.GONE);
        }
    }
}
