/*
 * Fills one row of the student's wrong-question list for each WrongQuesBean. Each row shows a
 * 1-based number, the question title rendered from HTML with img tags removed, a label for the
 * question type, the knowledge point and how many times the question was answered wrong.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;

import java.util.List;

public class WrongQuesListAdapter extends BaseAdapter<WrongQuesBean, BaseViewHolder> {

    public WrongQuesListAdapter(int layoutResId,@Nullable List<WrongQuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuesBean item) {
        // The number shown follows the row's current adapter position, not any field of the item,
        // so the first row reads "1".
        int position = helper.getAdapterPosition();
        // Self-closing img tags are removed before Html.fromHtml, so "a<img src='x'/>b" becomes
        // "ab"; the pattern only matches tags that end in "/>".
        String title = item.getQuestionTitle().replaceAll("<img[^>]*/>", "");

        helper.setText(R.id.tv_num, ""+(position+1));
        helper.setText(R.id.tv_title, Html.fromHtml(title));
        String typeName="";
        // Maps type codes to Chinese labels, such as 1 for single choice and 2 for multiple
        // choice; codes not listed, such as 5 or 10, leave the label empty.
        switch (item.getQuestionType()){
            case 1:
                typeName="单选题";
                break;
            case 2:
                typeName="多选题";
                break;
            case 3:
                typeName="判断题";
                break;
            case 4:
                typeName="客观填空题";
                break;
            case 7:
                typeName="匹配题";
                break;
            case 8:
                typeName="阅读理解";
                break;
            case 9:
                typeName="完形填空";
                break;
            case 11:
                typeName="视听题";
                break;
        }
        helper.setText(R.id.tv_type, typeName);
        // TextUtils.isEmpty treats null as empty, so a missing knowledge title shows "---".
        if(TextUtils.isEmpty(item.getKnowledgeTitle())){
            helper.setText(R.id.tv_knowledge, "---");
        }else {
            helper.setText(R.id.tv_knowledge, item.getKnowledgeTitle());
        }

        // The count is turned into a String by concatenation, so setText receives text rather than
        // an int.
        helper.setText(R.id.tv_count, ""+item.getWrongCount());


    }
}
