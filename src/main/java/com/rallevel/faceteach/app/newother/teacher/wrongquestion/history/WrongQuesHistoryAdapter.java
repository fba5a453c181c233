/*
 * Renders one student's answer history for one wrong question, one row per past attempt, showing a
 * row number, creation time, the answer text and its source. setWrongQuesInfo must be called
 * before any row is bound, because convert reads the question type from it. Types 8, 9 and 11 get
 * one cell per sub-question in each column; every other type gets a single answer cell. Answers
 * arrive as comma-separated option indexes, or for type 4 as a JSON array, and are turned into
 * display text here.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class WrongQuesHistoryAdapter extends BaseAdapter<WrongQuestionHistoryBean.QuestionItemBean, BaseViewHolder> {
    /**
     * Shared by every row; its question type picks the rendering path, so all rows of one adapter
     * use the same path.
     */
    private WrongQuesBean wrongQuesInfo;

    public WrongQuesBean getWrongQuesInfo() {
        return wrongQuesInfo;
    }

    public void setWrongQuesInfo(WrongQuesBean wrongQuesInfo) {
        this.wrongQuesInfo = wrongQuesInfo;
    }

    public WrongQuesHistoryAdapter(int layoutResId,@Nullable List<WrongQuestionHistoryBean.QuestionItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionHistoryBean.QuestionItemBean item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llSubNo = helper.getView(R.id.ll_sub_no);
        LinearLayout llAnswer = helper.getView(R.id.ll_answer);
        LinearLayout llSource = helper.getView(R.id.ll_source);
        // Rows are recycled, so the three containers are emptied first; otherwise a reused row
        // would keep the previous item's cells next to the new ones.
        llSubNo.removeAllViewsInLayout();
        llAnswer.removeAllViewsInLayout();
        llSource.removeAllViewsInLayout();

        int position = helper.getAdapterPosition();
        // The same type codes make the fragment show its sub-number header, which keeps the header
        // and these cells aligned.
        if(wrongQuesInfo.getQuestionType()==8||wrongQuesInfo.getQuestionType()==9||wrongQuesInfo.getQuestionType()==11){
            //阅读理解、完形填空、视听题：含子题
            llSubNo.setVisibility(View.VISIBLE);
            tvNum.setText(""+(position+1)); //题号
            tvTime.setText(item.getDateCreated()); //创建时间
            //绘制子题
            for (int i = 0; i < item.getSubQuestionList().size(); i++) {
                TextView tvSubNo = new TextView(mContext);
                TextView tvAnswer = new TextView(mContext);
                TextView tvSource = new TextView(mContext);
                tvSubNo.setTextSize(16);
                tvSubNo.setTextColor(0xFF333333);
                tvSubNo.setGravity(Gravity.CENTER);

                tvAnswer.setTextSize(16);
                tvAnswer.setTextColor(0xFF333333);
                tvAnswer.setGravity(Gravity.CENTER);

                tvSource.setTextSize(16);
                tvSource.setTextColor(0xFF333333);
                tvSource.setGravity(Gravity.CENTER);

                //子题序号
                tvSubNo.setText(""+(i+1));

                //答案
                if(TextUtils.isEmpty(item.getSubQuestionList().get(i).getAnswer())){
                    tvAnswer.setText("未作答");
                }else{
                    StringBuilder sb = new StringBuilder();
                    String[] split = item.getSubQuestionList().get(i).getAnswer().split(",");
                    for (int j = 0; j < split.length; j++) {
                        // "undefined" is tested first, so parseInt never sees it; for example,
                        // "0,-1,undefined" becomes OPTIONS[0] followed by ",无,无".
                        if(split[j].equals("undefined")||Integer.parseInt(split[j])==-1){
                            sb.append("无");
                        }else {
                            sb.append(FinalValue.OPTIONS[Integer.parseInt(split[j])]);
                        }
                        sb.append(",");
                    }
                    // Every entry added a trailing comma, so the last character is cut off.
                    tvAnswer.setText(sb.toString().substring(0,sb.toString().length()-1));
                }
                //答案来源
                if(item.getDataSourseType()==1){
                    tvSource.setText("作业");
                }else if(item.getDataSourseType()==2){
                    tvSource.setText("考试");
                }
                llSubNo.addView(tvSubNo);
                llAnswer.addView(tvAnswer);
                llSource.addView(tvSource);
            }
        }else {
            //其他题型
            llSubNo.setVisibility(View.GONE);
            tvNum.setText(""+(position+1)); //题号
            tvTime.setText(item.getDateCreated()); //创建时间
            TextView tvAnswer = new TextView(mContext);
            TextView tvSource = new TextView(mContext);
            tvAnswer.setTextSize(16);
            tvAnswer.setTextColor(0xFF333333);
            tvAnswer.setGravity(Gravity.CENTER);

            tvSource.setTextSize(16);
            tvSource.setTextColor(0xFF333333);
            tvSource.setGravity(Gravity.CENTER);
            //答案
            if(TextUtils.isEmpty(item.getAnswer())){
                tvAnswer.setText("未作答");
            }else{
                StringBuilder sb = new StringBuilder();
                String[] split = item.getAnswer().split(",");
                // Type 4 stores its answer as JSON; all other types use comma-separated indexes.
                if(wrongQuesInfo.getQuestionType()!=4){
                    for (int j = 0; j < split.length; j++) {
                        if(split[j].equals("undefined")||Integer.parseInt(split[j])==-1){
                            sb.append("无");
                            sb.append(",");
                        }else {
                            // For type 3 the index is looked up in FinalValue.OPTIONSJUDGE instead
                            // of OPTIONS.
                            if(wrongQuesInfo.getQuestionType()==3){
                                sb.append(FinalValue.OPTIONSJUDGE[Integer.parseInt(split[j])]);
                                sb.append(",");
                            }else if(Integer.parseInt(split[j])<26){
                                sb.append(FinalValue.OPTIONS[Integer.parseInt(split[j])]);
                                sb.append(",");
                            }else {
                                sb.append(Integer.parseInt(split[j]));
                                sb.append(",");
                            }

                        }

                    }
                    tvAnswer.setText(sb.toString().substring(0,sb.toString().length()-1));
                }else {
                    // Each element holds a 0-based SortOrder and a Content.
                    // [{"SortOrder":0,"Content":"x"},{"SortOrder":1,"Content":"y"}] shows
                    // "1、x；2、y". The separator is added only between elements, so nothing needs
                    // trimming.
                    JSONArray array = JSONArray.parseArray(item.getAnswer());
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject jsonObject = array.getJSONObject(j);
                        int index = jsonObject.getInteger("SortOrder");
                        String content = jsonObject.getString("Content");
                        sb.append(""+(index+1));
                        sb.append("、");
                        sb.append(content);
                        if(j<array.size()-1){
                            sb.append("；");
                        }
                    }
                    tvAnswer.setText(sb.toString());
                }

            }
            //答案来源
            if(item.getDataSourseType()==1){
                tvSource.setText("作业");
            }else if(item.getDataSourseType()==2){
                tvSource.setText("考试");
            }
            // No sub-number cell is added on this path, which matches the hidden column.
            llAnswer.addView(tvAnswer);
            llSource.addView(tvSource);

        }

    }
}
