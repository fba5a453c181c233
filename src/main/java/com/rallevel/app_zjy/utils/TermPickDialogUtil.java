/*
 * Shows a dialog listing terms and writes the chosen term into a TextView: the term name becomes
 * its text and the term id its tag. The constructor only stores the activity and the list. Each
 * pickDialog call builds a new view, adapter and dialog, and keeps the dialog in ad so the row
 * click can dismiss it.
 */
package com.rallevel.app_zjy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.create.BeanTermBase;

import java.util.List;

public class TermPickDialogUtil {
    private Activity activity;
    private AlertDialog ad;
    private List<BeanTermBase.BeanTerm> mTermList;

    public TermPickDialogUtil(Activity activity, List<BeanTermBase.BeanTerm> list) {
        this.activity = activity;
        this.mTermList = list;
    }

    /**
     * Returns a dialog that is already showing. Clicks look up mTermList by position, so the list
     * must not change while the dialog is open.
     */
    public AlertDialog pickDialog(TextView tvPick) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.zjy_course_pick_dialog, null, false);
        RecyclerView rv = contentView.findViewById(R.id.lv_course);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        // Starts with no data and receives mTermList through setNewData. Each row shows only the
        // term name in the platform's one-line list layout.
        BaseAdapter<BeanTermBase.BeanTerm, BaseViewHolder> termAdapter = new BaseAdapter<BeanTermBase.BeanTerm, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, BeanTermBase.BeanTerm item) {
                helper.setText(android.R.id.text1, item.getTermName());
            }
        };
        rv.setAdapter(termAdapter);
        termAdapter.setNewData(mTermList);
        termAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = mTermList.get(position).getId();
            tvPick.setTag(id);
            tvPick.setText(mTermList.get(position).getTermName());
            // The row can only be tapped after the dialog is showing, and ad is assigned as soon
            // as show() returns, so ad is set by then.
            ad.dismiss();
        });
        ad = new AlertDialog.Builder(activity, R.style.Zjy_AlertDialog_style)
                .setView(contentView)
                .show();
        return ad;
    }
}
