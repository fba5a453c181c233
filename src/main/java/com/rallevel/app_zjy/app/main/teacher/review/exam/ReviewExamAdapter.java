/*
 * Fills one review-list row per pending exam. A row shows the title prefixed by exam type with a
 * preview action, a text built from the exam way and whether verification is needed, and the time
 * range. It also shows the course and class names and the unmarked count, with the number enlarged
 * and colored. The base adapter calls convert for each item it binds.
 */
package com.rallevel.app_zjy.app.main.teacher.review.exam;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRExamBase;
import com.seltavex.library_utils.ToastUtil;

public class ReviewExamAdapter extends BaseAdapter<BeanRExamBase.ExamBean, BaseViewHolder> {

    public ReviewExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BeanRExamBase.ExamBean item) {
        // Type 1 opens the question-bank exam preview through a route, passing the exam id and
        // title. Type 2 has no preview and only shows a toast.
        switch (item.getExamType()) {
            case 1:
                holder.setText(R.id.tv_title, "(题库考试)" + item.getTitle());
                holder.getView(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/web_center/ExamPreviewActivity")
                                .withString("ykt_id",item.getExamId())
                                .withString("ykt_name",item.getTitle())
                                .navigation();
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv_title, "(登分考试)" + item.getTitle());
                holder.getView(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort("登分考试暂无预览");
                    }
                });
                break;
        }
        // 考试方式(1:网页|移动端,2:网页,3:移动端)
        String examWay="";
        switch (item.getExamWays()){
            case 1:
                examWay+="网页，移动端";
                break;
            case 2:
                examWay+="网页";
                break;
            case 3:
                examWay+="移动端";
                break;
        }
        // 是否需要验证(0:否,1:是)
        switch (item.getIsAuthenticate()){
            case 0:
                examWay+=",不需要验证";
                break;
            case 1:
                examWay+=",需要验证";
                break;
        }
        holder.setVisible(R.id.tv_examway,true);
        holder.setText(R.id.tv_examway,examWay);
        // A range is shown only when both ends are non-empty; otherwise a fixed not-set text is
        // shown.
        if (!TextUtils.isEmpty(item.getStuStartTime()) && !TextUtils.isEmpty(item.getStuEndTime())) {
            holder.setText(R.id.tv_date, "考试时间：" + item.getStuStartTime() + "~" + item.getStuEndTime());
        } else {
            holder.setText(R.id.tv_date, "考试时间：时间未设定");
        }
        holder.setText(R.id.tv_course_name, "所属课程：" + item.getCourseName());
        holder.setText(R.id.tv_class_name, "所属班级：" + item.getOpenClassName());
        // The prefix 未批人数： is five characters, so spans starting at index 5 cover only the number.
        // For example, a count of 12 gives a 7-character string, and the spans run from 5 to 7.
        SpannableString ss = new SpannableString("未批人数：" + item.getUnMarkCount());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color2));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // INCLUSIVE_INCLUSIVE would also style text inserted at either edge; the string is not
        // edited afterwards here.
        ss.setSpan(colorSpan, 5, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(sizeSpan, 5, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_review_count, ss);

    }
}
