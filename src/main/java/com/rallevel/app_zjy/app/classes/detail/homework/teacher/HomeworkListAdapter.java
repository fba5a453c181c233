/*
 * Fills one row of a teacher's homework list from a homework bean. It sets the title, a type
 * label, the date range, the description, the read, unread and unsubmitted counts, and an enabled
 * or disabled status. It then registers which child views report clicks to the adapter's
 * child-click listener. The full-text view is shown and made clickable only once layout proves the
 * description was cut off.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.teacher;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter<BeanZjyHomeworkBase.BeanHomework, BaseViewHolder> {

    public HomeworkListAdapter(int layoutResId, @Nullable List<BeanZjyHomeworkBase.BeanHomework> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BeanZjyHomeworkBase.BeanHomework item) {
        helper.setText(R.id.tv_homework_title, item.getTitle());
        // homeworkType 1 and 4 get a suffix that depends on ztWay, 2 and 3 have fixed labels, and
        // any other type sets no label. Example: type 1 with ztWay 4 gives the question-bank label
        // plus the smart-selection suffix, while type 1 with ztWay 3 adds no suffix.
        switch (item.getHomeworkType()) {
            case 1:
                StringBuilder builder = new StringBuilder("题库作业");
                if (item.getZtWay() == 1) {
                    builder.append("(卷库选题)");
                } else if (item.getZtWay() == 2) {
                    builder.append("(题库选题)");
                } else if (item.getZtWay() == 4) {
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
                StringBuilder builder1 = new StringBuilder("附件作业");
                // For type 4 only ztWay 3 gives the individual suffix; every other value,
                // including 0, falls to the group suffix.
                if (item.getZtWay() == 3) {
                    builder1.append("(个人)");
                } else {
                    builder1.append("(小组)");
                }
                helper.setText(R.id.tv_exam_type, builder1);
                break;
            default:
                break;
        }
        // If either date is missing, a red not-set text is shown; if both are present, they are
        // joined by "~" in the main color.
        if (TextUtils.isEmpty(item.getStartDate()) || TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_date, "时间未设定");
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.red));
        } else {
            helper.setText(R.id.tv_date, item.getStartDate() + "~" + item.getEndDate());
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.mainColor));
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_describe_content, "暂无描述");
        } else {
            helper.setText(R.id.tv_describe_content, item.getRemark());
        }
        final TextView describe = helper.getView(R.id.tv_describe_content);
        // Posted so the check runs after the TextView is laid out; if getLayout is still null, the
        // run exits without touching the detail view.
        describe.post(new Runnable() {
            @Override
            public void run() {
                if (describe.getLayout() == null) {
                    return;
                }
                // Ellipsis count of the last displayed line; a value above zero means the
                // description was cut short.
                int count = describe.getLayout().getEllipsisCount(describe.getLineCount() - 1);
                if (count > 0) {
                    helper.setVisible(R.id.detail, true);
                    helper.addOnClickListener(R.id.detail);
                } else {
                    helper.setVisible(R.id.detail, false);
                }
            }
        });
        // Each count is converted to its decimal text before being set.
        helper.setText(R.id.tv_read_count, "" + item.getReadStuCount());
        helper.setText(R.id.tv_un_read_count, "" + item.getUnReadStuCount());
        helper.setText(R.id.tv_un_submit_count, "" + item.getUnSubmitCount());
        // Status follows the dates first. With a missing date the row shows not-enabled whatever
        // isForbid is; otherwise isForbid 1 means disabled and any other value means enabled.
        if (TextUtils.isEmpty(item.getStartDate()) || TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_exam_status, "未启用");
            helper.setTextColor(R.id.tv_exam_status, ContextCompat.getColor(mContext, R.color.font_color));
        } else {
            if (item.getIsForbid() == 1) {
                helper.setText(R.id.tv_exam_status, "已禁用");
                helper.setTextColor(R.id.tv_exam_status, ContextCompat.getColor(mContext, R.color.font_color));
            } else {
                helper.setTextColor(R.id.tv_exam_status, ContextCompat.getColor(mContext, R.color.mainColor));
                helper.setText(R.id.tv_exam_status, "已启用");
            }
        }
        // These four ids are clickable on every row; detail is added only by the posted check
        // above.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.ll_read);
        helper.addOnClickListener(R.id.ll_un_read);
        helper.addOnClickListener(R.id.ll_un_take);
    }
}
