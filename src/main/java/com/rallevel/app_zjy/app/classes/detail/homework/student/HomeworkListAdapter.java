/*
 * Binds one student homework row: title, a type label built from homeworkType and ztWay, the time
 * range, the description, the answer count against the allowed count, and the forbid and state
 * texts. The detail link is shown only when the description is cut off. The comment and detail
 * views are registered as child click targets, which the fragment handles through its
 * OnItemChildClickListener. Holders are reused, so the comment button is hidden on each bind
 * before it is shown again.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.student;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter<BeanStuListHomeworkBase.BeanStuListHomework, BaseViewHolder> {

    public HomeworkListAdapter(int layoutResId, @Nullable List<BeanStuListHomeworkBase.BeanStuListHomework> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuListHomeworkBase.BeanStuListHomework item) {
        helper.setText(R.id.tv_homework_title, item.getTitle());
        // Reset first because holders are reused; a row that showed the button must hide it when
        // the next item has isShowStuEva other than 1.
        helper.setGone(R.id.tv_comment, false);

        if (item.getIsShowStuEva() == 1) {
            helper.setVisible(R.id.tv_comment, true);
        }

        switch (item.getHomeworkType()) {
            case 1:
                // For example, homeworkType 1 with ztWay 2 shows 题库作业(题库选题); ztWay values other
                // than 1, 2 and 4 leave the plain 题库作业.
                StringBuilder builder = new StringBuilder();
                builder.append("题库作业");
                if (item.getZtWay() == 1) {
                    builder.append("(卷库选题)");
                } else if (item.getZtWay() == 2) {
                    builder.append("(题库选题)");
                }else if (item.getZtWay() == 4) {
                    builder.append("(智能选题)");
                }
                helper.setText(R.id.tv_exam_type, builder);
                break;
            case 2:
                helper.setText(R.id.tv_exam_type, "登分作业");
                break;
            case 3:
                helper.setText(R.id.tv_exam_type, "外部作业");
                break;
            case 4:
                StringBuilder builder2 = new StringBuilder();
                builder2.append("附件作业");
                // ztWay 3 gives the individual label; any other value is labelled as a group
                // attachment homework.
                if (item.getZtWay() == 3) {
                    builder2.append("(个人)");
                } else {
                    builder2.append("(小组)");

                }
                helper.setText(R.id.tv_exam_type, builder2);

                break;
            default:
                break;
        }
        // Both dates must be non-empty to show a range; if either is missing, the red "not set"
        // text is shown instead.
        if (TextUtils.isEmpty(item.getStartDate()) || TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_date, "时间未设定");
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.red));
        } else {
            // Only the start goes through stampToDateString; the end date is appended exactly as
            // received.
            helper.setText(R.id.tv_date, DateTimeFormatUtil.stampToDateString(item.getStartDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm") + "~" + item.getEndDate());
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.mainColor));
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_describe_content, "暂无描述");
        } else {
            helper.setText(R.id.tv_describe_content, item.getRemark());
        }
        TextView describe = helper.getView(R.id.tv_describe_content);
        // Line and ellipsis data exist only after layout, so the check is posted to run once the
        // TextView is laid out; a null layout means that has not happened yet.
        describe.post(new Runnable() {
            @Override
            public void run() {
                if (describe.getLayout() == null) {
                    return;
                }
                int lineCount = describe.getLineCount();
                // Checks the last line: a count above zero means the text was truncated, so the
                // detail link is shown and made clickable to open the full remark.
                int ellipsisCount = describe.getLayout().getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    helper.setVisible(R.id.detail, true);
                    helper.addOnClickListener(R.id.detail);
                } else {
                    helper.setVisible(R.id.detail, false);
                }
            }
        });

        if (item.getZtWay() == 5) {
            // A replyCount of -1 shows 不限 instead of a number, so 2 answers with -1 reads "2 /
            // 不限".
            helper.setText(R.id.tv_count, item.getStuAnwerHomeworkCount() + " / " + (item.getReplyCount() == -1 ? "不限" : item.getReplyCount()));
        } else {
            helper.setText(R.id.tv_count, item.getStuAnwerHomeworkCount() + " / " + (item.getReplyCount() == -1 ? "不限" : item.getReplyCount()));
        }
        // isForbid 1 shows 已禁止; any other value shows 已开启.
        helper.setText(R.id.tv_exam_status, item.getIsForbid() == 1 ? "已禁止" : "已开启");
        helper.setText(R.id.tv_status, item.getStuHomeworkState());
        helper.addOnClickListener(R.id.tv_comment);
    }
}
