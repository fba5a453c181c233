/*
 * RecyclerView adapter that shows one row per question group, with the group title and a nested
 * 8-column grid of numbered circles coloured by each entry's done state. Tapping a circle finishes
 * the hosting Activity and posts an ExamDoActivity_MovePage MessageEvent carrying that question's
 * index counted across all groups. The row's inner list comes from the group's own
 * getmAnswerSheets entries.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.seltavex.library_utils.Util;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetAdapter extends BaseAdapter<BeanExam.BeanExamDetail.QuestionsBean, BaseViewHolder> {
    private List<BeanExam.BeanExamDetail.QuestionsBean> mData;
    public AnswerSheetAdapter(int layoutResId, @Nullable List<BeanExam.BeanExamDetail.QuestionsBean> data) {
        super(layoutResId, data);
        mData = new ArrayList<>();

    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExam.BeanExamDetail.QuestionsBean item) {
        RecyclerView rv = helper.getView(R.id.order_number);
        helper.setText(R.id.group_title, item.getOldTitle());
        rv.setLayoutManager(new GridLayoutManager(Util.getContext(), 8));
        // A new inner adapter is built on every bind; it starts on the shared AnswerSheet list,
        // but setNewData below swaps in this group's entries, so numbering restarts at 1 in each
        // group.
        BaseAdapter baseAdapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                // Done entries get the main-colour circle and the rest get the red one; the label
                // is the 1-based position within the group.
                helper.setBackgroundRes(R.id.iv_answer_sheet, item.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));
            }
        };
        rv.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("ExamDoActivity_MovePage");
            // 加上前面各组的小题数，得到全局页码
            for (int i = 0; i < item.getGroupNumber(); i++) {
                position += getData().get(i).getSubQuestions().size();
            }
            messageEvent.setObj(position);
            EventBus.getDefault().post(messageEvent);
        });
        baseAdapter.setNewData(item.getmAnswerSheets());
    }
}
