/*
 * Binds each of a student's homework submission records to a list row: its number, submission
 * time, time used, review state, score, a collapsible return reason and an optional praise count.
 * The reason starts collapsed on every bind and swaps between collapsed and full layouts on click.
 * The praise block depends on values stored by setEvaluationData.
 */
package com.rallevel.webcenter.app.zjy.student.homework.history;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter<BeanStuHomeworkRecordBase.BeanStuHomeworkRecord, BaseViewHolder> {

    /**
     * Both stay 0 until setEvaluationData is called, so until then convert never turns the praise
     * block on.
     */
    private int isShowEva;
    private int praiseCount;

    public HistoryListAdapter(@LayoutRes int layoutResId, @Nullable List<BeanStuHomeworkRecordBase.BeanStuHomeworkRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BeanStuHomeworkRecordBase.BeanStuHomeworkRecord item) {
        helper.setText(R.id.tv_position,""+helper.getAdapterPosition());
        helper.setText(R.id.tv_submit_date,"提交时间："+item.getDateCreated());
        helper.setText(R.id.tv_use_time,"用时："+item.getUseTimeString());
        // States 0 to 4 map to fixed labels; any other value leaves tv_status as it was.
        switch (item.getState()){
            case 0:
                helper.setText(R.id.tv_status,"批阅状态：初始数据");
                break;
            case 1:
                helper.setText(R.id.tv_status,"批阅状态：未批");
                break;
            case 2:
                helper.setText(R.id.tv_status,"批阅状态：已批");
                break;
            case 3:
                helper.setText(R.id.tv_status,"批阅状态：退回");
                break;
            case 4:
                helper.setText(R.id.tv_status,"批阅状态：草稿");
                break;
        }
        helper.setText(R.id.tv_score,"得分："+item.getGetScore());
        final RelativeLayout abbreviation = helper.getView(R.id.abbreviation);
        final RelativeLayout full_show = helper.getView(R.id.full_show);
        // An empty or null reason hides both reason layouts; otherwise the collapsed one is shown,
        // and both texts are filled so either layout is ready when toggled.
        if (TextUtils.isEmpty(item.getReason())){
            abbreviation.setVisibility(View.GONE);
            full_show.setVisibility(View.GONE);
        }else {
            abbreviation.setVisibility(View.VISIBLE);
            full_show.setVisibility(View.GONE);
            helper.setText(R.id.reason_all,"退回理由："+item.getReason());
            helper.setText(R.id.reason,"退回理由："+item.getReason());
            final TextView reason = helper.getView(R.id.reason);
            // The check is posted because the TextView has no Layout until it has been measured;
            // if it still has none, see_all keeps its previous visibility. Only the last line is
            // tested, so see_all appears only when the collapsed text was cut off there.
            reason.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = reason.getLayout();
                    if(layout == null){
                        return;
                    }
                    int line = reason.getLineCount()-1;
                    int ellipsisCount = layout.getEllipsisCount(line);
                    if (ellipsisCount > 0) {
                        helper.setVisible(R.id.see_all,true);
                    }else {
                        helper.setVisible(R.id.see_all,false);
                    }
                }
            });
            LinearLayout seeAll = helper.getView(R.id.see_all);
            LinearLayout abbreviationAll = helper.getView(R.id.abbreviation_all);
            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    abbreviation.setVisibility(View.GONE);
                    full_show.setVisibility(View.VISIBLE);
                }
            });
            abbreviationAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    abbreviation.setVisibility(View.VISIBLE);
                    full_show.setVisibility(View.GONE);
                }
            });
        }
        // Only a value of 1 touches the praise block; every row shows the same praiseCount, and
        // other values leave ll_evalua as the layout or an earlier bind left it.
        if(isShowEva == 1){
            helper.setVisible(R.id.ll_evalua,true);
            helper.setText(R.id.praise_number,""+praiseCount);
        }
        helper.addOnClickListener(R.id.check);
    }

    /**
     * Only stores the values and does not rebind rows, so rows already on screen show them only
     * after they are bound again.
     */
    public void setEvaluationData(int isShowEva,int praiseCount){
        this.isShowEva = isShowEva;
        this.praiseCount = praiseCount;
    }
}
