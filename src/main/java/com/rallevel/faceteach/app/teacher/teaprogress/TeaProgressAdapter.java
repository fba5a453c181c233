/*
 * Fills each row of the teaching-process timeline from one list entry. It sets the title, the
 * formatted creation time and the data-type label. It then picks a side-line colour, an icon and a
 * circular icon background by matching the data-type string. The participant and class totals are
 * shown for every type except "课件", "作业" and "考试". The chosen icon and background are applied
 * once, after the switch, so each branch only has to choose resources.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class TeaProgressAdapter extends BaseAdapter<TeaProgressBean.ListBean, BaseViewHolder> {

    /**
     * The data list may be null; the fragment builds the adapter with null and supplies the
     * entries later through setNewData.
     */
    public TeaProgressAdapter(int layoutResId, @Nullable List<TeaProgressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaProgressBean.ListBean item) {
        helper.setText(R.id.tv_sum_title, item.getTitle());
        helper.setText(R.id.tv_time_summary, DateTimeFormatUtil.stampToDate(item.getDateCreated()));
        helper.setText(R.id.tv_sum_classname, item.getDataType());
        // Counts stay visible unless one of the three branches that hide them clears this flag.
        boolean showCount = true;
        // These starting values are what an unmatched data type keeps, because the default branch
        // does not reassign either variable.
        int imgRes = R.drawable.ic_svg_active_sign;
        int bgRes = R.drawable.bg_shape_circle_sign;
        // A switch on a String matches with equals against the exact text, so a null data type
        // throws NullPointerException here.
        switch (item.getDataType()) {
            case "签到":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_sign);
                imgRes = R.drawable.ic_svg_active_sign;
                bgRes = R.drawable.bg_shape_circle_sign;
                break;
            case "投票":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_vote);
                imgRes = R.drawable.ic_svg_active_vote_white;
                bgRes = R.drawable.bg_shape_circle_vote;
                break;
            case "提问":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_question);
                imgRes = R.drawable.ic_svg_active_question_white;
                bgRes = R.drawable.bg_shape_circle_question;
                break;
            case "小组PK":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_group_pk);
                imgRes = R.drawable.ic_svg_active_group_pk;
                bgRes = R.drawable.bg_shape_circle_pk;
                break;
            case "问卷调查":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_questionnaire);
                imgRes = R.drawable.ic_svg_active_questionnaire_white;
                bgRes = R.drawable.bg_shape_circle_questionnaire;
                break;
            case "随堂测验":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_quiz);
                imgRes = R.drawable.ic_svg_active_quiz;
                bgRes = R.drawable.bg_shape_circle_quiz;
                break;
            case "讨论":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_discuss);
                imgRes = R.drawable.ic_svg_active_discuss_white;
                bgRes = R.drawable.bg_shape_circle_discuss;
                break;
            case "课前要求":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_lesson_before);
                imgRes = R.drawable.faceteach_ic_svg_actice_before_lesson;
                bgRes = R.drawable.bg_shape_circle_lesson_before;
                break;
            case "课后安排":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_lesson_after);
                imgRes = R.drawable.faceteach_ic_svg_actice_after_lesson;
                bgRes = R.drawable.bg_shape_circle_lesson_after;
                break;
            case "自我总结":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_summary_new);
                imgRes = R.drawable.faceteach_ic_svg_active_summary;
                bgRes = R.drawable.bg_shape_circle_summary;
                break;
            case "头脑风暴":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_storm);
                imgRes = R.drawable.ic_svg_active_storm_white;
                bgRes = R.drawable.bg_shape_circle_strom;
                break;
            case "课件":
                showCount = false;
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_course_ware);
                imgRes = R.drawable.ic_svg_active_course_ware;
                bgRes = R.drawable.bg_shape_circle_course_ware;
                break;
            case "作业":
                showCount = false;
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_homework);
                imgRes = R.drawable.ic_svg_active_homework;
                bgRes = R.drawable.bg_shape_circle_homework;
                break;
            case "考试":
                showCount = false;
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_exam);
                imgRes = R.drawable.ic_svg_active_test;
                bgRes = R.drawable.bg_shape_circle_exam;
                break;
            default:
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_quiz);
                helper.setImageResource(R.id.cpb_stu_picture, R.drawable.ic_svg_active_quiz_colourful);
                break;
        }
        // Both branches set visibility explicitly because rows are recycled; a row last bound to a
        // hidden-count type would otherwise keep its hidden views. For stuCount 25 and
        // classStuCount 30, the row reads "参与：25人" followed by " / 总数：30人".
        if (showCount) {
            helper.setVisible(R.id.tv_sum_count, true);
            helper.setVisible(R.id.tv_sum_total, true);
            helper.setText(R.id.tv_sum_count, "参与：" + item.getStuCount() + "人");
            helper.setText(R.id.tv_sum_total, " / 总数：" + item.getClassStuCount() + "人");
        } else {
            helper.setVisible(R.id.tv_sum_count, false);
            helper.setVisible(R.id.tv_sum_total, false);
        }

        // Runs after the switch for every type, so the icon and background always end up as the
        // imgRes and bgRes chosen above.
        helper.setImageResource(R.id.cpb_stu_picture, imgRes);
        helper.setBackgroundRes(R.id.cpb_stu_picture, bgRes);


    }
}
