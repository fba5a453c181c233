/*
 * Binds one pending-review homework row: a type-specific title prefix and preview button action,
 * the student time window, the course and class names, and an unmarked count drawn larger in a
 * highlight colour. The homework type chooses among four cases. Types 1 and 4 navigate through
 * ARouter to web pages, type 2 only shows a toast, and type 3 has no preview action.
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
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.review.BeanRHomeworkBase;
import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.seltavex.library_utils.ToastUtil;

public class ReviewHomeworkAdapter extends BaseAdapter<BeanRHomeworkBase.HomeworkBean, BaseViewHolder> {
    public ReviewHomeworkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanRHomeworkBase.HomeworkBean item) {
        // Each case both sets the title and rebinds the preview button. A type outside 1 to 4
        // matches no case and leaves both untouched.
        switch (item.getHomeworkType()){
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("(题库作业");
                // For question-bank homework, the ztWay value picks the closing part of the
                // prefix. For example, ztWay 2 puts "(题库作业题库选题)" before the title.
                if (item.getZtWay() == 1) {
                    sb.append("卷库选题)");
                } else if (item.getZtWay() == 2) {
                    sb.append("题库选题)");
                } else if (item.getZtWay() == 4) {
                    sb.append("智能选题)");
                }
                helper.setText(R.id.tv_title,sb.toString()+item.getTitle());
                helper.getView(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the homework id and title are handed to the preview route.
                        ARouter.getInstance()
                                .build("/web_center/HomeworkPreviewActivity")
                                .withString("homeworkId",item.getHomeworkId())
                                .withString("homeworkTitle",item.getTitle())
                                .navigation();
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_title,"(登分作业)"+item.getTitle());
                helper.getView(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort("登分作业暂无预览");
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_title,"(外部作业)"+item.getTitle());
                // Clearing the listener matters because rows are recycled. Without it, a row of
                // this type would keep the click action of whatever row used the holder before.
                helper.getView(R.id.btn_preview).setOnClickListener(null);
                break;
            case 4:
                StringBuilder fj = new StringBuilder();
                fj.append("(附件");
                // Attachment homework is labelled personal only when ztWay is 3; any other value
                // is labelled group work.
                if (item.getZtWay() == 3) {
                    fj.append("个人作业)");
                } else {
                    fj.append("小组作业)");
                }
                helper.setText(R.id.tv_title,fj+item.getTitle());
                helper.getView(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/web_center/HomeworkBaseActivity")
                                .withString("ykt_fragment_id","PreviewFragment")
                                .withString(BeanZjyHomeworkBase.BeanHomework.TAG,new Gson().toJson(item))
                                .navigation();
                    }
                });
                break;
        }
        // If either the start or the end time is empty, a not-set message replaces the range
        // instead of a half-filled range.
        if (TextUtils.isEmpty(item.getStuStartTime()) || TextUtils.isEmpty(item.getStuEndTime())){
            helper.setText(R.id.tv_date,"作业时间：时间未设定");
        }else {
            helper.setText(R.id.tv_date,"作业时间："+item.getStuStartTime()+"~"+item.getStuEndTime());
        }
        helper.setText(R.id.tv_course_name,"所属课程："+item.getCourseName());
        helper.setText(R.id.tv_class_name,"所属班级："+item.getOpenClassName());
        SpannableString spannableString = new SpannableString("未批人数："+item.getUnMarkCount());
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color2));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        // The label "未批人数：" is exactly five characters long, so the spans from index 5 to the end
        // cover only the count. For a count of 12 that is indices 5 to 7, which are coloured and
        // drawn at 1.5 times size.
        spannableString.setSpan(highlightSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(relativeSizeSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_review_count,spannableString);
    }
}
