/*
 * Builds a PpwGridViewAction popup from a phase-dependent list of SelectionEntity items and
 * forwards each tap to a single listener. initPop must run before showLocation, which does nothing
 * while no popup exists. A second initPop replaces the popup with a new one.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.utils.PpwGridViewAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The add menu of a lesson phase: a bottom grid of the activities that can be added, and in class
 * (phase 2) also the row of in-class tools (当堂打分, 拍照, 照片, 白板). A tap reports the entry's
 * name, which NewFaceTeachFragment dispatches on.
 */
public class PopCourseExercise {

    private PpwGridViewAction mPpw;
    /**
     * Read inside the tap lambda rather than captured, so a later setOnItemClickListener also
     * takes effect on an open popup; while it is null, taps are dropped.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Builds the menu for a phase: 1 before class, 2 in class, 3 after class.
     */
    public void initPop(Context context, int type) {
        // Only the entry's name leaves the popup; action and icons stay behind, so the receiver
        // has to branch on the label.
        mPpw = new PpwGridViewAction(context, entity -> {
            if (mListener != null) {
                mListener.ItemClickListener(entity.getName());
            }
        }, 4);
        // Grid order follows list order: phase 2 gives 12 entries, with 签到 and 提问 first and 小组PK
        // after 测验, while any other type, unknown values included, gives 9.
        List<SelectionEntity> list = new ArrayList<>();
        if (type == 2) {
            list.add(new SelectionEntity("签到", "签到", R.drawable.bg_shape_circle_sign, R.drawable.ic_svg_active_sign));
            list.add(new SelectionEntity("提问", "提问", R.drawable.bg_shape_circle_question, R.drawable.ic_svg_active_question_white));
        }
        list.add(new SelectionEntity("头脑风暴", "头脑风暴", R.drawable.bg_shape_circle_strom, R.drawable.ic_svg_active_storm_white));
        list.add(new SelectionEntity("讨论", "讨论", R.drawable.bg_shape_circle_discuss, R.drawable.ic_svg_active_discuss_white));
        list.add(new SelectionEntity("投票", "投票", R.drawable.bg_shape_circle_vote, R.drawable.ic_svg_active_vote_white));
        list.add(new SelectionEntity("问卷调查", "问卷调查", R.drawable.bg_shape_circle_questionnaire, R.drawable.ic_svg_active_questionnaire_white));
        list.add(new SelectionEntity("测验", "测验", R.drawable.bg_shape_circle_quiz, R.drawable.ic_svg_active_quiz));
        if (type == 2) {
            list.add(new SelectionEntity("小组PK", "小组PK", R.drawable.bg_shape_circle_pk, R.drawable.ic_svg_active_group_pk));
        }
        list.add(new SelectionEntity("课件", "课件", R.drawable.bg_shape_circle_course_ware, R.drawable.ic_svg_active_course_ware));
        // Shares both drawables with 课件, so only the label tells the two apart.
        list.add(new SelectionEntity("微课", "微课", R.drawable.bg_shape_circle_course_ware, R.drawable.ic_svg_active_course_ware));
        list.add(new SelectionEntity("作业", "作业", R.drawable.bg_shape_circle_homework, R.drawable.ic_svg_active_homework));
        list.add(new SelectionEntity("考试", "考试", R.drawable.bg_shape_circle_exam, R.drawable.ic_svg_active_test));
        mPpw.setData(list);
        // Cancel only dismisses; the listener hears nothing.
        mPpw.getCancelView().setOnClickListener(v -> mPpw.dismiss());
        // The in-class tools make sense only while the class is on.
        mPpw.getCurrentClassImage_view().setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    public void showLocation(View anchor) {
        if (mPpw != null) {
            mPpw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnItemClickListener {
        /**
         * msg is the entry's name, for example "签到".
         */
        void ItemClickListener(String msg);
    }
}
