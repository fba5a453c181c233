/*
 * Binds each question of one student's test report into a list row. The row shows the question
 * number on a background chosen by whether the student got the question right, then the question
 * text, one inflated view per option, and the correct answer. Options come from the question's
 * DataJson array, except for question type 3, which always gets two built-in options. Each option
 * view is colored by comparing its index with the student's answer string. Both answer strings
 * hold zero-based option indices separated by commas, except for type 3, where "1", "-1" and any
 * other value each have their own meaning.
 */
package com.rallevel.faceteach.app.teacher.test.result.detail;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.ArrayList;
import java.util.List;

public class StuTestDetailsAdapter extends BaseAdapter<BeanExamReportBase.StuQuestionListBean, BaseViewHolder> {
    public StuTestDetailsAdapter(int layoutResId, @Nullable List<BeanExamReportBase.StuQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExamReportBase.StuQuestionListBean item) {
        TextView tv_question_count = helper.getView(R.id.tv_question_count);
        // Numbering comes from the holder's adapter position, not from the item itself: position 0
        // shows "1" and position 4 shows "5".
        int position = helper.getAdapterPosition();
        // Only isRight == 1 counts as correct; any other value, including 0, gets the other circle
        // background.
        if (item.getIsRight() == 1) {
            tv_question_count.setBackgroundResource(R.drawable.ic_svg_circle_maincolor);
        } else {
            tv_question_count.setBackgroundResource(R.drawable.ic_svg_circle_red);
        }
        tv_question_count.setText((position + 1) + "");
        HtmlView htmlView = helper.getView(R.id.tv_question_title);
        htmlView.setText(item.getTitle());
        LinearLayout llItemSelectSubjectOption = helper.getView(R.id.ll_item_select_subject_option);


        JSONArray dataJson = JSONArray.parseArray(item.getDataJson());
        List<BeanExamItem> subjectOption = new ArrayList<>();
        // Type 3 ignores DataJson and uses two fixed options with sort orders 0 and 1, labelled
        // "正确" (correct) and "错误" (wrong). These positions match the "1"/other convention checked
        // below and in getOptionView.
        if (item.getQuestionType() == 3) {
            KLog.e("questionType=", item.getQuestionType());
            BeanExamItem beanExamItem = new BeanExamItem();
            beanExamItem.setIsAnswer("true");
            beanExamItem.setContent("正确");
            beanExamItem.setSortOrder(0);

            BeanExamItem beanExamItem2 = new BeanExamItem();
            beanExamItem2.setIsAnswer("false");
            beanExamItem2.setContent("错误");
            beanExamItem2.setSortOrder(1);

            subjectOption.add(beanExamItem);
            subjectOption.add(beanExamItem2);
            // Only type 3 writes its option list back onto the bean; other types keep theirs local
            // to this bind.
            item.setItemList(subjectOption);
        } else {
            // Each element must carry the SortOrder, IsAnswer and Content keys. Display order and
            // option index both follow array order, not SortOrder.
            for (int i = 0; i < dataJson.size(); i++) {
                JSONObject jsonObject = dataJson.getJSONObject(i);
                BeanExamItem beanExamItem = new BeanExamItem();
                beanExamItem.setSortOrder(jsonObject.getInteger("SortOrder"));
                beanExamItem.setIsAnswer(jsonObject.getString("IsAnswer"));
                beanExamItem.setContent(jsonObject.getString("Content"));
                subjectOption.add(beanExamItem);
            }
        }

        // Row views are recycled, so the previous question's option views must be removed before
        // this question's are added, or options would pile up.
        llItemSelectSubjectOption.removeAllViews();
        for (int i = 0; i < subjectOption.size(); i++) {
            // The loop index i becomes the option's position, which getOptionView compares against
            // the indices in the student's answer.
            llItemSelectSubjectOption.addView(getOptionView(llItemSelectSubjectOption, item, subjectOption.get(i), i));
        }
        if (item.getQuestionType() == 3) {
            // For type 3, a right answer of "1" means the first option; any other value shows the
            // second label.
            if (item.getRightAnswer().equals("1")) {
                helper.setText(R.id.tv_answer, "正确");
            } else {
                helper.setText(R.id.tv_answer, "错误");
            }
        } else {
            StringBuilder answer = new StringBuilder();
            // Right-answer indices are joined with no separator, so "0,2" gives OPTIONS[0]
            // followed directly by OPTIONS[2].
            String[] split = item.getRightAnswer().split(",");
            for (int i = 0; i < split.length; i++) {
                answer.append(FinalValue.OPTIONS[Integer.parseInt(split[i])]);
            }
            helper.setText(R.id.tv_answer, answer.toString());
        }


    }

    /**
     * Builds one option row. Its label is the OPTIONS entry for position plus a dot, and its text
     * is Content with tags stripped. Its color says whether the student chose this option and
     * whether the whole question was right.
     */
    @SuppressLint("ResourceAsColor")
    private View getOptionView(LinearLayout rootView, BeanExamReportBase.StuQuestionListBean stuQuestionListBean, BeanExamItem subjectOption, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_subject_option_tea, null);
        TextView tvSubjectOptionNumber = itemView.findViewById(R.id.tv_subject_option_number);
        TextView tv_subject_option_content = itemView.findViewById(R.id.tv_subject_option_content);
        tvSubjectOptionNumber.setText(FinalValue.OPTIONS[position] + ".");
        tv_subject_option_content.setText(removeTag(subjectOption.getContent()));
        if (stuQuestionListBean.getQuestionType() == 3) {
            // Type 3 answer "1" means the student picked the first option, so only position 0 gets
            // the correct or wrong color and the other option stays neutral.
            if (stuQuestionListBean.getAnswer().equals("1")) {
                if (position == 0) {
                    if (stuQuestionListBean.getIsRight() == 1) {
                        //正确
                        tvSubjectOptionNumber.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        tv_subject_option_content.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    } else {
                        //错误
                        tvSubjectOptionNumber.setTextColor(0xffec1100);
                        tv_subject_option_content.setTextColor(0xffec1100);
                    }
                } else {
                    tvSubjectOptionNumber.setTextColor(0xff777576);
                    tv_subject_option_content.setTextColor(0xff777576);
                }
            }else if(stuQuestionListBean.getAnswer().equals("-1")){
                tvSubjectOptionNumber.setTextColor(0xff777576);
                tv_subject_option_content.setTextColor(0xff777576);
            } else {
                if (position == 1) {
                    if (stuQuestionListBean.getIsRight() == 1) {
                        //正确
                        tvSubjectOptionNumber.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        tv_subject_option_content.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    } else {
                        //错误
                        tvSubjectOptionNumber.setTextColor(0xffec1100);
                        tv_subject_option_content.setTextColor(0xffec1100);
                    }
                } else {
                    tvSubjectOptionNumber.setTextColor(0xff777576);
                    tv_subject_option_content.setTextColor(0xff777576);
                }
            }
        } else {
            List<Integer> options = new ArrayList<>();
            // An empty or null answer leaves the list empty, so every option stays neutral; each
            // non-empty entry must parse as an integer.
            if (!TextUtils.isEmpty(stuQuestionListBean.getAnswer())){
                String[] split = stuQuestionListBean.getAnswer().split(",");
                for (int i = 0; i < split.length; i++) {
                    options.add(Integer.parseInt(split[i]));
                }
            }
            // Color follows the whole question's isRight, not each option. For a wrong answer
            // "0,1", both chosen options get the wrong color even if option 0 alone was correct.
            if (options.contains(position)) {
                if (stuQuestionListBean.getIsRight() == 1) {
                    //正确
                    tvSubjectOptionNumber.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    tv_subject_option_content.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                } else {
                    //错误
                    tvSubjectOptionNumber.setTextColor(0xffec1100);
                    tv_subject_option_content.setTextColor(0xffec1100);
                }
            } else {
                tvSubjectOptionNumber.setTextColor(0xff777576);
                tv_subject_option_content.setTextColor(0xff777576);
            }
        }
        return itemView;
    }

    /**
     * Matches any tag. It is applied after the image pattern, so images are replaced rather than
     * erased.
     */
    private String removeTag = "<[^>]*>";
    private String img ="<img[^>]*>";

    /*
     * 去html标签
     * */
    public String removeTag(String content) {
        // Null content becomes empty text. For example, "a<img src=x>b<br/>" becomes "a[图片]b": the
        // image tag turns into the placeholder first, then the remaining tags are dropped.
        if (content == null) {
            return "";
        }
        return content.replaceAll(img,"[图片]").replaceAll(removeTag,"");
    }
}
