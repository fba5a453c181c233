/*
 * Binds one class activity record into a list row: the title, the creation date, a coloured state
 * label and a type icon with its background. convert first writes the plain fields, then builds an
 * exam-mode suffix from getExamWays and getIsAuthenticate, then sets the state label from
 * getState, and finally maps the Chinese getDataType string to a local type code that picks the
 * icon and rewrites the date line. Because the type switch runs last, its branches for 自我总结, 课堂评价
 * and 课堂表现 overwrite the title and state label written earlier.
 */
package com.rallevel.faceteach.app.student;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import java.util.List;

public class LessonTeachAdapter extends BaseAdapter<BeanStuClassActivityBase.BeanStuClassActivity, BaseViewHolder> {

    /**
     * layoutResId is the row layout passed unchanged to the base adapter; it must contain the
     * tv_active_title, tv_active_date, tv_active_state and iv_active_type views that convert
     * writes to.
     */
    public LessonTeachAdapter(int layoutResId, @Nullable List<BeanStuClassActivityBase.BeanStuClassActivity> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row with the item to show; later writes to the same view replace earlier
     * ones, and the type switch at the end relies on that.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanStuClassActivityBase.BeanStuClassActivity item) {
        //活动标题
        helper.setText(R.id.tv_active_title,item.getTitle());
        //活动时间
        helper.setText(R.id.tv_active_date,item.getDateCreated());
        // Mode text for exams: examWays 1, 2 and 3 give web and mobile, web only and mobile only;
        // any other value leaves it empty.
        String examway = "";
        switch (item.getExamWays()) {
            case 1:
                examway = "网页，移动端";
                break;
            case 2:
                examway = "网页";
                break;
            case 3:
                examway = "移动端";
                break;
        }
        // The authentication note is appended after the mode, so examWays 2 with isAuthenticate 1
        // yields "网页，需要验证"; values other than 0 and 1 append nothing.
        switch (item.getIsAuthenticate()) {
            case 0:
                examway += "，不需要验证";
                break;
            case 1:
                examway += "，需要验证";
                break;
        }
        //状态（1：未开始，2：进行中，3：结束）
        if (item.getState() == 1) {
            helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.mainColor));
            // Only exams whose getHkOrExamType is 1 show the mode text in parentheses; other exams
            // and all other activity types show the bare state word.
            if (item.getDataType().equals("考试")) {
                if (item.getHkOrExamType() == 1) {
                    helper.setText(R.id.tv_active_state, "未开始（" + examway + "）");
                } else {
                    helper.setText(R.id.tv_active_state, "未开始");
                }
            } else {
                helper.setText(R.id.tv_active_state, "未开始");
            }
        }

        // Same pattern for state 2 with the orange colour, e.g. an exam with hkOrExamType 1,
        // examWays 3 and isAuthenticate 0 reads "进行中（移动端，不需要验证）".
        if (item.getState() == 2) {
            helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.faceteach_orange_normal));
            if (item.getDataType().equals("考试")) {
                if (item.getHkOrExamType() == 1) {
                    helper.setText(R.id.tv_active_state, "进行中（" + examway + "）");
                } else {
                    helper.setText(R.id.tv_active_state, "进行中");
                }
            } else {
                helper.setText(R.id.tv_active_state, "进行中");
            }
        }

        // State 3 uses the light font colour. A state outside 1 to 3 matches none of these three
        // blocks, so no state text or colour is set here.
        if (item.getState() == 3) {
            helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.font_color_light));
            if (item.getDataType().equals("考试")) {
                if (item.getHkOrExamType() == 1) {
                    helper.setText(R.id.tv_active_state, "已结束（" + examway + "）");
                } else {
                    helper.setText(R.id.tv_active_state, "已结束");
                }
            } else {
                helper.setText(R.id.tv_active_state, "已结束");
            }
        }
        // Local compile-time constants, so they can serve as case labels below; their numbers are
        // not in declaration order and are used only inside this method.
        final int TYPE_QUESTION = 0;
        final int TYPE_SIGN = 1;
        final int TYPE_VOTE = 4;
        final int TYPE_COMMENT = 3;
        final int TYPE_STORM = 2;
        final int TYPE_QUIZ = 5;
        final int TYPE_GROUP_PK = 6;
        final int TYPE_QUESTIONaNAIRE = 7;
        final int TYPE_HOMEWORK = 8;
        final int TYPE_EXAM = 9;
        final int TYPE_COURSE_WARE = 10;
        final int TYPE_REQUIRE = 11;
        final int TYPE_AFTER_LESSON = 12;
        final int TYPE_CUSTOM_QUIZ = 13;
        final int TYPE_TEACHER_EVALUATE = 14;
        final int TYPE_TEACHER_PERFORMANCE = 15;

        // -1 remains when getDataType matches none of the strings below, which sends the next
        // switch to its default branch.
        int type = -1;
        switch (item.getDataType()) {
            case "提问":
                type = TYPE_QUESTION;
                break;
            case "测验":
                type = TYPE_QUIZ;
                break;
            case "签到":
                type = TYPE_SIGN;
                break;
            case "讨论":
                type = TYPE_COMMENT;
                break;
            case "投票":
                type = TYPE_VOTE;
                break;
            case "头脑风暴":
                type = TYPE_STORM;
                break;
            case "问卷调查":
                type = TYPE_QUESTIONaNAIRE;
                break;
            case "小组PK":
                type = TYPE_GROUP_PK;
                break;
            case "作业":
                type = TYPE_HOMEWORK;
                break;
            case "考试":
                type = TYPE_EXAM;
                break;
            case "课件":
                type = TYPE_COURSE_WARE;
                break;
            case "课前要求":
                type = TYPE_REQUIRE;
                break;
            case "课后安排":
                type = TYPE_AFTER_LESSON;
                break;
            case "自我总结":
                type = TYPE_CUSTOM_QUIZ;
                break;
            case "课堂评价":
                type = TYPE_TEACHER_EVALUATE;
                break;
            case "课堂表现":
                type = TYPE_TEACHER_PERFORMANCE;
                break;
        }

        // Visibility is set to true on every bind because only the default branch hides the icon;
        // without this reset, a holder hidden once would stay hidden when bound again to a known
        // type.
        helper.setVisible(R.id.iv_active_type, true);
        // Each known type prefixes its label to the date, e.g. a 签到 item created at D shows
        // "签到-D", and picks its own icon and background.
        switch (type) {
            case TYPE_QUESTION:
                helper.setText(R.id.tv_active_date, "提问-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_question_white);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_question_comment_new);
                break;
            case TYPE_SIGN:
                helper.setText(R.id.tv_active_date, "签到-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_sign);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_sign_progress_new);
                break;
            case TYPE_VOTE:
                helper.setText(R.id.tv_active_date, "投票-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_vote_white);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_vote_new);
                break;
            case TYPE_QUIZ:
                helper.setText(R.id.tv_active_date, "测验-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_quiz);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_quiz_summary_new);
                break;
            case TYPE_COMMENT:
                helper.setText(R.id.tv_active_date, "讨论-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_discuss_white);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_discussion_new);
                break;
            case TYPE_STORM:
                helper.setText(R.id.tv_active_date, "头脑风暴-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_storm_white);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_storm_new);
                break;
            case TYPE_COURSE_WARE:
                helper.setText(R.id.tv_active_date, "课件-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_course_ware);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_course_ware_new);
                break;
            case TYPE_QUESTIONaNAIRE:
                helper.setText(R.id.tv_active_date, "问卷调查-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_questionnaire_white);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_questionnaire_new);
                break;
            case TYPE_GROUP_PK:
                helper.setText(R.id.tv_active_date, "小组PK-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_group_pk);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_group_pk_new);
                break;
            case TYPE_HOMEWORK:
                helper.setText(R.id.tv_active_date, "作业-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_homework);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_homework_new);

                break;
            case TYPE_EXAM:
                helper.setText(R.id.tv_active_date, "考试-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.ic_svg_active_test);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_test_new);
                break;

            // The 课前要求 and 课后安排 branches share one icon and the blue background and differ only in
            // the date prefix.
            case TYPE_REQUIRE:
                helper.setText(R.id.tv_active_date, "课前要求-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.faceteach_ic_svg_active_require);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_blue);
                break;

            case TYPE_AFTER_LESSON:
                helper.setText(R.id.tv_active_date, "课后安排-" + item.getDateCreated());
                helper.setImageResource(R.id.iv_active_type, R.drawable.faceteach_ic_svg_active_require);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_blue);
                break;

            // These three branches replace the title, the state colour and text, and the date with
            // fixed labels, discarding what the state blocks above wrote, and use background
            // drawables without the _new suffix.
            case TYPE_CUSTOM_QUIZ:
                helper.setText(R.id.tv_active_title, "自我总结");
                helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.mainColorLight));
                helper.setText(R.id.tv_active_state, "总结");
                helper.setText(R.id.tv_active_date, "自我总结");
                helper.setImageResource(R.id.iv_active_type, R.drawable.faceteach_ic_svg_active_summary);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_quiz_summary);
                break;

            case TYPE_TEACHER_EVALUATE:
                helper.setText(R.id.tv_active_title, "课堂评价");
                helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.mainColorLight));
                helper.setText(R.id.tv_active_state, "评价");
                helper.setText(R.id.tv_active_date, "课堂评价");
                helper.setImageResource(R.id.iv_active_type, R.drawable.faceteach_ic_svg_active_comment);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_active_question_comment);
                break;

            case TYPE_TEACHER_PERFORMANCE:
                helper.setText(R.id.tv_active_title, "课堂表现");
                helper.setTextColor(R.id.tv_active_state, mContext.getResources().getColor(R.color.mainColorLight));
                helper.setText(R.id.tv_active_state, "表现");
                helper.setText(R.id.tv_active_date, "课堂表现");
                helper.setImageResource(R.id.iv_active_type, R.drawable.faceteach_ic_svg_active_performe);
                helper.setBackgroundRes(R.id.iv_active_type, R.drawable.shape_bg_purple);
                break;

            // Unmatched types, including the -1 fallback, hide the icon and keep the plain date
            // set at the top.
            default:
                helper.setVisible(R.id.iv_active_type, false);
        }
    }
}
