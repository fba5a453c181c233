/*
 * Supplies item views for a paged horizontal grid in which each student shows an avatar, a name
 * and a cut-screen count. The grid's adapter must be passed to setAdapter before binding starts,
 * because onBindViewHolder reads each row from that adapter's data list by position. The Context
 * saved when a holder is created is then used to load images. Clicks and long clicks do nothing.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.horizontalpagerecycle.PageCallBack;
import com.prinono.widget.horizontalpagerecycle.PageGridAdapter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class Pager implements PageCallBack {
    /**
     * This is the source of row data for onBindViewHolder. It is null until setAdapter is called.
     */
    PageGridAdapter<AnalysisBean.CutScreenListBean> adapter;
    Context context;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is kept for image loading in onBindViewHolder, so at least one holder must be
        // created before any bind.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_sentiment_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalysisBean.CutScreenListBean listBean = adapter.getData().get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        CircleProgressBar head = viewHolder.head;
        // The avatar URL is loaded into the circular view through the app's shared Picasso
        // instance.
        Rpicasso.getPicasso(context).load(listBean.getAvatorUrl()).into(head);
        viewHolder.name.setText(listBean.getStuName());
        // The concatenation produces a String, so setText shows the count as text.
        viewHolder.number.setText(listBean.getCutScreenCount()+"");
    }
    @Override
    public void onItemClickListener(View view, int position) {
    }
    @Override
    public void onItemLongClickListener(View view, int position) {
    }
    public void setAdapter(PageGridAdapter<AnalysisBean.CutScreenListBean> adapter) {
        this.adapter = adapter;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        CircleProgressBar head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.number)
        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
