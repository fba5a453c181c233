/*
 * Binds each course question to one list row: a 1-based index label, an HTML title that takes no
 * clicks, the question type, one line that joins difficulty and knowledge point, and a check-box
 * icon. The icon's state is read from ChooseQuestionListRecord on every bind. The detail view is
 * registered for child-click handling, so taps on it go to the adapter's child-click listener.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;

import java.util.List;

/**
 * 课程题目列表适配器
 */
public class SetQuestionAdapter extends BaseAdapter<CourseQuestionBean, BaseViewHolder> {

    public SetQuestionAdapter(int layoutResId, @Nullable List<CourseQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionBean item) {
        // The label uses the adapter position plus one, so position 0 shows "1、".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.option, (position + 1) + "、");
        HtmlView htmlView = helper.getView(R.id.tv_subject_title);
        htmlView.setText(item.getTitle());
        htmlView.setClickable(false);
        helper.setText(R.id.tv_subject_questype,"题型：" + item.getQueTypeName());
        String dificulty= "难度：";
        // Only levels 1 to 5 get a label, from very easy to very hard. Any other value, such as 0,
        // leaves just "难度：" with nothing after it.
        switch(item.getDefficultyLevel()){
            case 1:
                dificulty+="非常简单；";
                break;
            case 2:
                dificulty+="简单；";
                break;
            case 3:
                dificulty+="一般；";
                break;
            case 4:
                dificulty+="困难；";
                break;
            case 5:
                dificulty+="非常困难；";
                break;
        }
        String knowledge="知识点：";
        // TextUtils.isEmpty is true for both null and "", and either case shows "无".
        if (TextUtils.isEmpty(item.getKonwledgeTitle())){
            knowledge+="无";
        }
        else {
            knowledge+=item.getKonwledgeTitle();
        }
        // Difficulty and knowledge share one TextView, for example level 2 with no knowledge title
        // gives "难度：简单；知识点：无".
        helper.setText(R.id.tv_subject_knowledge,dificulty+knowledge);

        ImageView imgSelect = helper.getView(R.id.img_select_subject_status);
        // The shared selection record is checked on each bind. The icon changes only when the
        // record is updated and this row is bound again.
        if(ChooseQuestionListRecord.hasQuestion(item)){
            //选中
            imgSelect.setImageResource(R.drawable.ic_svg_check_box_press);
        }else{
            imgSelect.setImageResource(R.drawable.ic_svg_check_box_normal);
        }
        helper.addOnClickListener(R.id.detail);
    }
}
