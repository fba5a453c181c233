/*
 * Binds each exam record to one row of a RecyclerView list, turning its integer codes into Chinese
 * labels, colours and backgrounds. The BaseAdapter calls convert for each row it binds. convert
 * fills in the title, type, dates, description, end status, access ways, validity and
 * verification, building the access text over several steps before showing it. Clicks on the
 * status block, and on the detail view once the description proves truncated, are registered as
 * child clicks.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.exam.student.BeanStuExamBase.BeanStuExam;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class ExamListAdapter extends BaseAdapter<BeanStuExam, BaseViewHolder> {
    public ExamListAdapter(int layoutResId, @Nullable List<BeanStuExam> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuExam item) {
        helper.setText(R.id.tv_exam_title, item.getTitle());
        // Only types 1 and 2 set the type label. For example, type 1 with ztWay 2 shows
        // "题库考试(题库选题)", while ztWay 3 gives plain "题库考试".
        switch (item.getExamType()) {
            case 1:
                StringBuilder typeBd = new StringBuilder("题库考试");
                if (item.getZtWay() == 1) {
                    typeBd.append("(卷库选题)");
                } else if (item.getZtWay() == 2) {
                    typeBd.append("(题库选题)");
                } else if (item.getZtWay() == 4) {
                    typeBd.append("(智能选题)");
                }
                helper.setText(R.id.tv_exam_type, typeBd);
                break;
            case 2:
                helper.setText(R.id.tv_exam_type, "登分考试");
                break;
        }


        // The row shows "未设定" unless both dates are present. Otherwise the start goes through
        // DateTimeFormatUtil with the same pattern in and out, the end is appended as received,
        // and the two are joined by "~".
        if (TextUtils.isEmpty(item.getStartDate()) || TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_date, "未设定");
        } else {
            String start = DateTimeFormatUtil.stampToDateString(item.getStartDate(), "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm");
            helper.setText(R.id.tv_date, start + "~" + item.getEndDate());
        }

        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_describe_content, "暂无描述");
        } else {
            helper.setText(R.id.tv_describe_content, item.getRemark());
        }

        /**
         * 判断详情是否显示
         */
        final TextView describe = helper.getView(R.id.tv_describe_content);
        // Posted so it runs after the TextView is laid out; if there is still no layout, the
        // detail view keeps its previous visibility. An ellipsis count above zero on the last line
        // means the description was cut off, so the detail view is shown and made clickable.
        describe.post(new Runnable() {
            @Override
            public void run() {
                if (describe.getLayout() == null) {
                    return;
                }
                int ellipsisCount = describe.getLayout().getEllipsisCount(describe.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    helper.setVisible(R.id.detail, true);
                    helper.addOnClickListener(R.id.detail);
                } else {
                    helper.setVisible(R.id.detail, false);
                }
            }
        });


        // Only isExamEnd 1 counts as ended; any other value, 0 included, shows as in progress.
        if (item.getIsExamEnd() == 1) {
            helper.setText(R.id.tv_exam_status, "已结束");
            helper.setBackgroundColor(R.id.tv_exam_status, Color.parseColor("#FFEAE5"));
            helper.setTextColor(R.id.tv_exam_status, Color.parseColor("#E07863"));
        } else {
            helper.setText(R.id.tv_exam_status, "进行中");
            helper.setBackgroundColor(R.id.tv_exam_status, Color.parseColor("#CCFFE6"));
            helper.setTextColor(R.id.tv_exam_status, Color.parseColor("#04AD84"));
        }

        String examPermission = "";
        // Sets the first part of the access text and a default status background. The validity
        // check below may replace that background, so it must run after this.
        switch (item.getExamWays()) {
            case 1:
                examPermission = "网页，移动端";
                helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit);
                break;
            case 2:
                examPermission = "网页";
                helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit_gray);
                break;
            case 3:
                examPermission = "移动端";
                helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit);
                break;
        }
        helper.addOnClickListener(R.id.llstatus);

        // Marks only question-bank exams as invalid; a score-entry exam with isValidExam 2 still
        // shows its state text.
        if (item.getIsValidExam() == 2 && item.getExamType() == 1) {
            helper.setText(R.id.tv_status, "无效");
            helper.setGone(R.id.eye, true);
            helper.setBackgroundRes(R.id.llstatus, R.drawable.bg_button_orange);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.orange));
        } else {
            helper.setText(R.id.tv_status, item.getStuExamState());
            helper.setGone(R.id.eye, false);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.white));
            switch (item.getExamWays()) {
                case 1:
                    helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit_gray);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.llstatus, R.drawable.zjy_btn_bg_homework_edit);
                    break;
            }
        }

        // Appends the verification setting: examWays 2 with isAuthenticate 1 gives "网页，需要验证". If
        // examWays is outside 1 to 3, the text starts empty and so begins with the comma.
        switch (item.getIsAuthenticate()) {
            case 0:
                examPermission += "，不需要验证";
                break;
            case 1:
                examPermission += "，需要验证";
                break;
        }

        // Only question-bank exams show the access text; every other type shows "无".
        if (item.getExamType() == 1) {
            helper.setText(R.id.examination, examPermission);
        } else {
            helper.setText(R.id.examination, "无");
        }

        switch (item.getIsVerified()) {
            case 0:
                helper.setText(R.id.isVerified, "关闭");
                break;
            case 1:
                helper.setText(R.id.isVerified, "开启");
                break;
        }
    }
}
