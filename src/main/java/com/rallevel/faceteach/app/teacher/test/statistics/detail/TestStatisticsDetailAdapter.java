/*
 * Binds one answer option to a list row. The label is looked up in FinalValue.OPTIONS by the
 * option's sort order and followed by a dot, and the content goes into an HtmlView. Both texts
 * turn green when the option is a correct answer and gray otherwise.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsDetailBean;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

/**
 * Describe: 测试统计列表适配器
 */
public class TestStatisticsDetailAdapter extends BaseAdapter<TestStatisticsDetailBean.DataBean.DataJsonBean, BaseViewHolder> {

    public TestStatisticsDetailAdapter(int layoutResId, @Nullable List<TestStatisticsDetailBean.DataBean.DataJsonBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TestStatisticsDetailBean.DataBean.DataJsonBean item) {
        // getSortOrder must be a valid index into FinalValue.OPTIONS; for type 3 questions the
        // fragment rewrites it to 0 or 1 before the data reaches this adapter.
        helper.setText(R.id.tv_selection_position, FinalValue.OPTIONS[item.getSortOrder()] + ".");
        HtmlView view = helper.getView(R.id.tv_selection);
        view.setText(item.getContent());
        // Both branches set both colors, because rows are reused and would otherwise keep an
        // earlier row's color.
        if (item.isIsAnswer()) {
            helper.setTextColor(R.id.tv_selection, Color.parseColor("#04AD84"));
            helper.setTextColor(R.id.tv_selection_position, Color.parseColor("#04AD84"));
        } else {
            helper.setTextColor(R.id.tv_selection, Color.GRAY);
            helper.setTextColor(R.id.tv_selection_position, Color.GRAY);
        }
    }
}
