/*
 * Fills one list row per exam record. The row shows the title, a type label, the date range, the
 * delivery channels and verification rule, the remark with a "detail" link, three student counts,
 * an enabled badge and a verified label. Each row also registers its child click ids so the host
 * can handle them. Rows are reused, so convert sets every label again for each item.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class ExamListAdapter extends BaseAdapter<BeanExamBase.BeanExam, BaseViewHolder> {

    public ExamListAdapter(int layoutResId, @Nullable List<BeanExamBase.BeanExam> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExamBase.BeanExam item) {
        helper.setText(R.id.tv_exam_title, item.getTitle());
        // Type 1 becomes "题库考试", with a suffix that depends on ztWay; for example, ztWay 2 gives
        // "题库考试(题库选题)". Type 2 becomes "登分考试". For any other type the label is not set.
        switch (item.getExamType()) {
            case 1:
                StringBuilder s = new StringBuilder("题库考试");
                if (item.getZtWay() == 1) {
                    s.append("(卷库选题)");
                } else if (item.getZtWay() == 2) {
                    s.append("(题库选题)");
                } else if (item.getZtWay() == 4) {
                    s.append("(智能选题)");
                }
                helper.setText(R.id.tv_exam_type, s);
                break;
            case 2:
                helper.setText(R.id.tv_exam_type, "登分考试");
                break;
        }
        // A range is shown only when both dates are present. The start is reformatted to
        // "yyyy-MM-dd HH:mm" and the end is appended as it is after "~". If either date is
        // missing, the row shows "未设定" in red.
        if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_date, DateTimeFormatUtil.stampToDateString(item.getStartDate()
                    , "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm") + "~" + item.getEndDate());
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.mainColor));
        } else {
            helper.setText(R.id.tv_date, "未设定");
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.red));
        }

        // Builds the text as channel plus verification. For example, examWays 2 with
        // isAuthenticate 1 gives "网页，需要验证". An unknown examWays with isAuthenticate 0 gives
        // "，不需要验证".
        String exam_ways = "";

        switch (item.getExamWays()) {
            case 1:
                exam_ways = "网页，移动端";
                break;
            case 2:
                exam_ways = "网页";
                break;
            case 3:
                exam_ways = "移动端";
                break;
            default:
                break;
        }

        switch (item.getIsAuthenticate()) {
            case 0:
                exam_ways += "，不需要验证";
                break;
            case 1:
                exam_ways += "，需要验证";
                break;
            default:
                break;
        }

        // Only type 1 shows the channel text. Every other type shows "无".
        if (item.getExamType() == 1) {
            helper.setText(R.id.ll_test_platform, exam_ways);
        } else {
            helper.setText(R.id.ll_test_platform, "无");
        }

        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_describe_content, "暂无描述");
        } else {
            helper.setText(R.id.tv_describe_content, item.getRemark());
        }
        final TextView describe = helper.getView(R.id.tv_describe_content);

        // Runs after layout, because the ellipsis count is only known once the TextView has a
        // Layout. If there is still no Layout, the detail view keeps its previous visibility. A
        // non-zero ellipsis count on the last line means the remark was cut off.
        describe.post(() -> {

            if (describe.getLayout() == null) {
                return;
            }
            int ellipsisCount = describe.getLayout().getEllipsisCount(describe.getLineCount() - 1);
            if (ellipsisCount > 0) {
                //说明有省略
                helper.setVisible(R.id.detail, true);
                helper.addOnClickListener(R.id.detail);
            } else {
                //没有省略，隐藏查看详情
                helper.setVisible(R.id.detail, false);
            }

        });

        // Each count is turned into text by string concatenation; 0 is shown as "0".
        helper.setText(R.id.tv_read_count, "" + item.getReadStuCount());
        helper.setText(R.id.tv_un_read_count, "" + item.getUnReadStuCount());
        helper.setText(R.id.tv_un_submit_count, "" + item.getUnTakeCount());

        // The badge reads "未启用" when either date is empty or when isForbid is 1. Otherwise it
        // reads "已开启".
        if (TextUtils.isEmpty(item.getStartDate()) || TextUtils.isEmpty(item.getEndDate()) || item.getIsForbid() == 1) {

            helper.setText(R.id.tv_exam_status, "未启用");
            helper.setBackgroundColor(R.id.tv_exam_status, mContext.getResources().getColor(R.color.gray_btn_bg_color));

        } else {

            helper.setText(R.id.tv_exam_status, "已开启");
            helper.setBackgroundColor(R.id.tv_exam_status, mContext.getResources().getColor(R.color.not_enabled));
        }

        // These ids are registered on every bind, so the host can tell which child view of the row
        // was tapped.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.ll_read);
        helper.addOnClickListener(R.id.ll_un_read);
        helper.addOnClickListener(R.id.ll_un_take);

        // The switch has no default branch, so for values other than 0 and 1 the label keeps its
        // earlier text.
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
