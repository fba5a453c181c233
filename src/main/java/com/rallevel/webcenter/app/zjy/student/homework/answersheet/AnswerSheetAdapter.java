/*
 * Renders one row per question group: a title and a nested eight-column grid of numbered circles,
 * coloured by each answer-sheet entry's done flag. Tapping a circle closes the hosting activity
 * and posts a "movePage" event with a page index computed across groups.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.library_utils.Util;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetAdapter extends BaseAdapter<StuHomework.HomeworkDetail.QuestionsBean, BaseViewHolder> {
    public AnswerSheetAdapter(int layoutResId, @Nullable List<StuHomework.HomeworkDetail.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuHomework.HomeworkDetail.QuestionsBean item) {
        final RecyclerView recyclerview = (RecyclerView) helper.getView(R.id.order_number);
        helper.setText(R.id.group_title,item.getOldTitle());
        recyclerview.setLayoutManager(new GridLayoutManager(Util.getContext(), 8));
        // The inner adapter starts on the shared AnswerSheet list, but setNewData at the end
        // replaces it with this group's own entries, so the circle labels restart at 1 in each
        // group.
        final BaseAdapter adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                helper.setBackgroundRes(R.id.iv_answer_sheet,item.isDo()? R.drawable.ic_svg_circle_maincolor: R.drawable.ic_svg_circle_red);
                helper.setText(R.id.iv_answer_sheet,String.valueOf(helper.getAdapterPosition()+1));
            }
        };
        recyclerview.setAdapter(adapter);
        // finish() does not stop this lambda, so the event is still posted after the activity is
        // told to close.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(mContext instanceof Activity){
                ((Activity)mContext).finish();
            }
            MessageEvent event = new MessageEvent();
            event.setKey("movePage");
            // offset the position by the sub-questions of all preceding groups
            int currentPosition =position;
            // Adds the sub-question counts of groups 0 to getGroupNumber()-1; for example, group
            // number 2 with groups of 3 and 4 sub-questions turns tapped position 1 into page 8.
            for(int i=0;i<item.getGroupNumber();i++){
                currentPosition=currentPosition+getData().get(i).getSubQuestions().size();
            }
            event.setObj(currentPosition);
            EventBus.getDefault().post(event);
        });
        adapter.setNewData(item.getmAnswerSheets());
    }
}
