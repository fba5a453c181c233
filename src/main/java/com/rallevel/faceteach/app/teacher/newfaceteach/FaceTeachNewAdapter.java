/*
 * Binds each NewFaceTeachBean.ListBean into a timeline-style row. Each row gets a state label,
 * connector lines above and below, an icon and line colour chosen by activity type, and an
 * optional detail line. For homework and exam the detail line shows the subtype. For courseware it
 * shows the category name, and for discussion and brainstorm it shows the content. Every typed row
 * also gets a swipe-revealed delete area that closes the SwipeLayout and hands the position and
 * item to the onDeleteListener set through setOnDeleteListener.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.swipelayout.SwipeLayout;
import com.rallevel.faceteach.R;
import com.seltavex.library_utils.Util;

import java.util.List;

public class FaceTeachNewAdapter extends BaseAdapter<NewFaceTeachBean.ListBean, BaseViewHolder> {

    public FaceTeachNewAdapter(int layoutResId, @Nullable List<NewFaceTeachBean.ListBean> data) {
        super(layoutResId, data);

    }

    private int totalStuNum = 0;
    /**
     * While this is null, a tap on the delete area does nothing, and the swipe layout is not
     * closed either.
     */
    private onDeleteListener listener;

    @Override
    protected void convert(final BaseViewHolder holder, NewFaceTeachBean.ListBean item) {
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_info = holder.getView(R.id.tv_info);
        TextView create_time = holder.getView(R.id.create_time);
        create_time.setText(item.getDateCreated());
        TextView tv_state = holder.getView(R.id.tv_state);
        // getState() must be non-null. An empty state hides the label but keeps its space. A
        // non-empty state must be numeric, because it goes through Integer.parseInt.
        // Rows are recycled, so the detail label and value are reset to hidden here and shown
        // again only by the type branches further down.
        tv_info.setText("参与详情：");
        tv_info.setVisibility(View.GONE);
        tv_count.setVisibility(View.GONE);
        // Value colour is reset to mainColor on every bind, and the detail branches below switch
        // it to black, so recycled rows never keep another row's colour there.
        tv_count.setTextColor(Util.getContext().getResources().getColor(R.color.mainColor));
        if (item.getState().isEmpty()) {
            tv_state.setText("");
            tv_state.setVisibility(View.INVISIBLE);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            // For example, state "2" shows 进行中 in mainColor. A number such as "7" reaches the
            // default case: the label stays visible with empty text.
            switch (Integer.parseInt(item.getState())) {
                case 1:
                    tv_state.setText("未开始");
                    tv_state.setTextColor(Util.getContext().getResources().getColor(R.color.active_color1));
                    break;
                case 2:
                    tv_state.setText("进行中");
                    tv_state.setTextColor(Util.getContext().getResources().getColor(R.color.mainColor));
                    break;
                case 3:
                    tv_state.setText("已结束");
                    tv_state.setTextColor(Util.getContext().getResources().getColor(R.color.gray));
                    break;
                default:
                    tv_state.setText("");
                    break;
            }
        }
        View lineTop = holder.getView(R.id.line_top);
        // The first row hides its top connector and the last hides its bottom one. In a one-row
        // list, position 0 is both, so both lines are hidden.
        if (holder.getAdapterPosition() == 0) {
            lineTop.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
        }
        View lineBottom = holder.getView(R.id.line_bottom);
        if (holder.getAdapterPosition() == getData().size() - 1) {
            lineBottom.setVisibility(View.INVISIBLE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);
        }
        // These defaults equal the 签到 values, so an activity type that matches no case below still
        // gets the sign-in icon and colours.
        int iconId = R.drawable.ic_svg_active_sign;
        int iconBgId = R.drawable.bg_shape_circle_sign;
        int iconLineBgId = R.color.active_sign;
        // With no activity type, the row gets the bare title, the default icon and line colour and
        // no delete action, and the method returns early.
        if (TextUtils.isEmpty(item.getActivityType())) {
            ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
            ((ImageView) holder.getView(R.id.icon)).setImageResource(iconId);
            holder.getView(R.id.icon).setBackgroundResource(iconBgId);
            holder.getView(R.id.line).setBackgroundResource(iconLineBgId);
            holder.getView(R.id.ll_hidden).setOnClickListener(null);
            return;
        }
        // getActivityType is non-empty here because the early return above handled null and empty.
        switch (item.getActivityType()) {
            case "签到":
                iconId = R.drawable.ic_svg_active_sign;
                iconBgId = R.drawable.bg_shape_circle_sign;
                iconLineBgId = R.color.active_sign;
                break;
            case "头脑风暴":
                iconId = R.drawable.ic_svg_active_storm_white;
                iconBgId = R.drawable.bg_shape_circle_strom;
                iconLineBgId = R.color.active_storm;
                break;
            case "提问":
                iconId = R.drawable.ic_svg_active_question_white;
                iconBgId = R.drawable.bg_shape_circle_question;
                iconLineBgId = R.color.active_question;
                break;
            case "测验":
                iconId = R.drawable.ic_svg_active_quiz;
                iconBgId = R.drawable.bg_shape_circle_quiz;
                iconLineBgId = R.color.active_quiz;
                break;
            case "讨论":
                iconId = R.drawable.ic_svg_active_discuss_white;
                iconBgId = R.drawable.bg_shape_circle_discuss;
                iconLineBgId = R.color.active_discuss;
                break;
            case "投票":
                iconId = R.drawable.ic_svg_active_vote_white;
                iconBgId = R.drawable.bg_shape_circle_vote;
                iconLineBgId = R.color.active_vote;
                break;
            case "小组PK":
                iconId = R.drawable.ic_svg_active_group_pk;
                iconBgId = R.drawable.bg_shape_circle_pk;
                iconLineBgId = R.color.active_group_pk;
                break;
            case "问卷调查":
                iconId = R.drawable.ic_svg_active_questionnaire_white;
                iconBgId = R.drawable.bg_shape_circle_questionnaire;
                iconLineBgId = R.color.active_questionnaire;
                break;
            case "课件":
                iconId = R.drawable.ic_svg_active_course_ware;
                iconBgId = R.drawable.bg_shape_circle_course_ware;
                iconLineBgId = R.color.active_course_ware;
                break;
            case "作业":
                iconId = R.drawable.ic_svg_active_homework;
                iconBgId = R.drawable.bg_shape_circle_homework;
                iconLineBgId = R.color.active_homework;
                break;
            case "考试":
                iconId = R.drawable.ic_svg_active_test;
                iconBgId = R.drawable.bg_shape_circle_exam;
                iconLineBgId = R.color.active_exam;
                break;
        }

        String examType = "";

        String webMobile = "";

        // webMobile joins the exam channel with the verification rule. For example, examWays 2
        // with isAuthenticate 1 gives "网页，需要验证". An examWays value outside 1–3 leaves it empty, so
        // isAuthenticate 0 alone gives "，不需要验证".
        switch (item.getExamWays()) {
            case 1:
                webMobile = "网页，移动端";
                break;
            case 2:
                webMobile = "网页";
                break;
            case 3:
                webMobile = "移动端";
                break;
        }

        switch (item.getIsAuthenticate()) {
            case 0:
                webMobile += "，不需要验证";
                break;
            case 1:
                webMobile += "，需要验证";
                break;
        }

        // A non-zero hkOrExamType takes precedence over the courseware and discussion branches.
        // Only 作业 and 考试 change the label and text. Any other type still shows the detail pair,
        // with the default "参与详情：" label and an empty value.
        if (item.getHkOrExamType() != 0) {
            switch (item.getActivityType()) {
                case "作业":
                    switch (item.getHkOrExamType()) {
                        case 1:
                            examType = "题库作业";
                            break;
                        case 2:
                            examType = "登分作业";
                            break;
                        case 3:
                            examType = "第三方作业";
                            break;
                        case 4:
                            examType = "附件作业";
                            break;
                    }
                    tv_info.setText("作业类型：");
                    break;
                case "考试":
                    switch (item.getHkOrExamType()) {
                        case 1:
                            // For example, examWays 1 with isAuthenticate 1 gives
                            // "在线考试(网页，移动端，需要验证)".
                            examType = "在线考试(" + webMobile + ")";
                            break;
                        case 2:
                            examType = "登分考试";
                            break;
                    }
                    tv_info.setText("考试类型：");
                    break;
            }
            tv_info.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(examType);
            tv_count.setTextColor(Util.getContext().getResources().getColor(R.color.black));

        } else if (item.getActivityType().equals("课件")) {
            tv_info.setText("课件类型：");
            tv_info.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(item.getCategoryName());
            tv_count.setTextColor(Util.getContext().getResources().getColor(R.color.black));
        } else if (item.getActivityType().equals("讨论") || item.getActivityType().equals("头脑风暴")) {
            tv_info.setText("内容：");
            tv_info.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(item.getContent());
            tv_count.setTextColor(Util.getContext().getResources().getColor(R.color.black));
        }
        TextView tvTitle = holder.getView(R.id.tv_title);
        // The title is prefixed with the activity type, for example "测验：" followed by the item's
        // title.
        tvTitle.setText(item.getActivityType() + "：" + item.getTitle());
        ImageView icon = holder.getView(R.id.icon);
        icon.setImageResource(iconId);
        View line = holder.getView(R.id.line);
        line.setBackgroundResource(iconLineBgId);
        // This looks up the same view as icon (R.id.icon), so the circle background lands behind
        // the icon image.
        View ivLock = holder.getView(R.id.icon);
        ivLock.setBackgroundResource(iconBgId);
        holder.addOnClickListener(R.id.ll_hidden);
        holder.addOnClickListener(R.id.front);
        LinearLayout parent = holder.getView(R.id.ll_hidden);
        final SwipeLayout layout = holder.getView(R.id.ll_item);
        // The click handler reads holder.getAdapterPosition() at tap time rather than at bind
        // time, so the listener gets the row's current position even after earlier rows were
        // removed.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The swipe layout is closed before the listener runs, so the row does not
                    // stay open after its item is deleted.
                    layout.quickClose();
                    listener.delete(holder.getAdapterPosition(), item);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener. Rows already bound pick up the new one, because their
     * handlers read this field when tapped.
     */
    public void setOnDeleteListener(onDeleteListener listener) {
        this.listener = listener;
    }

    public void setTotalStuNumber(int num) {
        this.totalStuNum = num;
    }

    /**
     * Callback for the delete area. It receives the adapter position at tap time and the bound
     * item.
     */
    public interface onDeleteListener {
        void delete(int position, NewFaceTeachBean.ListBean item);
    }

}
