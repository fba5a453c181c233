/*
 * Shows a full-screen delete confirmation popup for one item of any type and reports the user's
 * choice through IConfirmDelete. The constructor inflates the layout, starts a slide animation on
 * the panel and wires the root and both buttons to onClick. Each of those clicks calls one
 * callback and then dismisses the popup.
 */
package com.rallevel.faceteach.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.faceteach.R;
import com.seltavex.libraryframework.utils.StringUtils;

public class PpwDeleteConfirm<T> extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private T mCourseInfo;
    private String deleteContent;
    private IConfirmDelete<T> mCourseViewOpration;

    public PpwDeleteConfirm(Context context, T info, IConfirmDelete<T> viewOpration, String content) {
        mContext = context;
        mCourseInfo = info;
        mCourseViewOpration = viewOpration;
        deleteContent = content;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.ppw_delete_course_tea, null);
        setContentView(mView);
        LinearLayout ll = (LinearLayout) mView.findViewById(R.id.ppwAnim);
        RelativeLayout rlRoot = (RelativeLayout) mView.findViewById(R.id.rl_select_photo_ppwRoot);
        // A tap on the root behind the panel counts as cancel, the same as the cancel button.
        rlRoot.setOnClickListener(this);
        Animation animation;
        animation = AnimationUtils.loadAnimation(context, R.anim.ppw_select_photo_slide_bottom);
        // setFillAfter keeps the panel at the animation's final position instead of letting it
        // jump back when the animation ends.
        animation.setFillAfter(true);
        ll.startAnimation(animation);
        initView();
    }

    private void initView() {
        TextView tvConfirm = (TextView) mView.findViewById(R.id.tv_ppw_delete_course_delete);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tv_ppw_delete_course_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // A non-empty content replaces the confirm button's label; otherwise the text from the
        // layout stays.
        if (!StringUtils.isEmpty(deleteContent)) {
            tvConfirm.setText(deleteContent);
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The background is fully transparent, so the popup adds no tint of its own over the
        // screen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_select_photo_ppwRoot) {
            mCourseViewOpration.cancel();
        } else if (id == R.id.tv_ppw_delete_course_delete) {
            mCourseViewOpration.confirmDelete(mCourseInfo);
        } else if (id == R.id.tv_ppw_delete_course_cancel) {
            mCourseViewOpration.cancel();
        }
        // Dismiss runs after the callback for every click, so callers do not have to close the
        // popup themselves.
        dismiss();
    }

    public interface IConfirmDelete<T> {
        void confirmDelete(T info);

        void cancel();
    }

}
