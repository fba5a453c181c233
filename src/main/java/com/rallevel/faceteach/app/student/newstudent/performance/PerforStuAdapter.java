/*
 * Fills one row of the student's performance timeline for each ListBean: the creation time
 * formatted from its timestamp, the data-type label, the title and the score followed by a unit
 * suffix. The data-type string then picks a color for the row's color strip and an icon plus
 * circular background shape for the row picture, which are applied after the switch. Any label
 * that matches no case falls through to a quiz-styled default.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class PerforStuAdapter extends BaseAdapter<PerforStuBean.ListBean, BaseViewHolder> {

    /**
     * Data may be null, which is how the fragment creates the adapter before any results arrive.
     */
    public PerforStuAdapter(int layoutResId, @Nullable List<PerforStuBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each bound row, including recycled ones, so every field and both picture resources
     * are set on every call and no value from a previous item can remain.
     */
    @Override
    protected void convert(BaseViewHolder helper, PerforStuBean.ListBean item) {
        helper.setText(R.id.tv_time_summary, DateTimeFormatUtil.stampToDate(item.getDateCreated()));

        helper.setText(R.id.tv_sum_type, item.getDataType())
                .setText(R.id.tv_join, item.getTitle())
                .setText(R.id.tv_score, item.getScore()+" 分");
        // Both ids start at the sign pair, and the default branch replaces only the icon, so an
        // unmatched label gets the colourful quiz icon on the sign circle background.
        int rBgById = R.drawable.ic_svg_active_sign;
        int bgShape = R.drawable.bg_shape_circle_sign;
        // Switching on a String throws NullPointerException when the data type is null, so every
        // item needs a non-null type.
        switch (item.getDataType()) {
            case "签到":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_sign);
                rBgById = R.drawable.ic_svg_active_sign;
                bgShape = R.drawable.bg_shape_circle_sign;
                break;
            case "随堂测验":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_quiz);
                rBgById = R.drawable.ic_svg_active_quiz;
                bgShape = R.drawable.bg_shape_circle_quiz;
                break;
            case "头脑风暴":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_storm);
                rBgById = R.drawable.ic_svg_active_storm_white;
                bgShape = R.drawable.bg_shape_circle_strom;
                break;
            case "问卷调查":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_questionnaire);
                rBgById = R.drawable.ic_svg_active_questionnaire_white;
                bgShape = R.drawable.bg_shape_circle_questionnaire;
                break;
            case "投票":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_vote);
                rBgById = R.drawable.ic_svg_active_vote_white;
                bgShape = R.drawable.bg_shape_circle_vote;
                break;
            case "小组PK":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_group_pk);
                rBgById = R.drawable.ic_svg_active_group_pk;
                bgShape = R.drawable.bg_shape_circle_pk;
                break;
            // The two requirement labels here and below share one strip color, one icon and the
            // vote circle shape.
            case "课前要求":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_require);
                rBgById = R.drawable.faceteach_ic_svg_active_require;
                bgShape = R.drawable.bg_shape_circle_vote;
                break;
            case "课后安排":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_require);
                rBgById = R.drawable.faceteach_ic_svg_active_require;
                bgShape = R.drawable.bg_shape_circle_vote;
                break;
            case "提问":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_question);
                rBgById = R.drawable.ic_svg_active_question_white;
                bgShape = R.drawable.bg_shape_circle_question;
                break;
            case "课堂评价":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_questionnaire);
                rBgById = R.drawable.faceteach_ic_svg_active_comment;
                bgShape = R.drawable.bg_shape_circle_questionnaire;
                break;
            case "自我总结":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_summary_new);
                rBgById = R.drawable.faceteach_ic_svg_active_summary;
                bgShape = R.drawable.bg_shape_circle_summary;
                break;
            case "讨论":
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_discuss);
                rBgById = R.drawable.ic_svg_active_discuss_white;
                bgShape = R.drawable.bg_shape_circle_discuss;
                break;
            // Still colors the strip so a recycled row never shows the previous item's color,
            // while bgShape keeps its initial value.
            default:
                helper.setBackgroundRes(R.id.line_color_sum, R.color.active_quiz);
                rBgById = R.drawable.ic_svg_active_quiz_colourful;
                break;
        }
        // Applied once after the switch, so each branch only has to choose ids; the image is drawn
        // over the shape background.
        helper.setImageResource(R.id.cpb_stu_picture, rBgById);
        helper.setBackgroundRes(R.id.cpb_stu_picture, bgShape);
    }
}
