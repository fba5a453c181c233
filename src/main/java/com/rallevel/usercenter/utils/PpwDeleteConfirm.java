/*
 * Shows a full-screen confirmation popup that confirms or cancels a delete for one item of any
 * type. The constructor inflates the layout, wires the click handlers, starts the panel's slide
 * animation, and sets size, focus and background. Showing the popup is left to the caller. Each
 * click reports to the IConfirmDelete callback and then dismisses the popup.
 */
package com.rallevel.usercenter.utils;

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

import com.rallevel.usercenter.R;
import com.seltavex.libraryframework.utils.StringUtils;

public class PpwDeleteConfirm<T> extends PopupWindow implements View.OnClickListener{

    private View mView;
    /**
     * Passed back unchanged to confirmDelete. It is only forwarded, never read here.
     */
    private T mCourseInfo;
    private IConfirmDelete<T> mCourseViewOpration;
    private Context mContext;
    private String deleteContent;

    public interface IConfirmDelete<T> {
        void confirmDelete(T courseInfo);
        void cancel();
    }

    public PpwDeleteConfirm(Context context,T courseInfo , IConfirmDelete<T> courseViewOpration,String deleteContent) {
        this.mContext = context;
        this.mCourseInfo = courseInfo;
        this.mCourseViewOpration = courseViewOpration;
        this.deleteContent = deleteContent;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.usercenter_ppw_delete_course_tea, null);
        setContentView(mView);
        LinearLayout ppwAnim = mView.findViewById(R.id.ppwAnim);
        RelativeLayout selectPhotoRoot = mView.findViewById(R.id.rl_select_photo_ppwRoot);
        // The root fills the window, so a tap that no child handles reaches onClick with the root
        // id and counts as a cancel.
        selectPhotoRoot.setOnClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ppw_select_photo_slide_bottom);
        // Keeps the panel at the animation's end position after the slide, instead of snapping
        // back.
        animation.setFillAfter(true);
        ppwAnim.startAnimation(animation);

        initView();
    }

    private void initView() {
        TextView tvConfirm = mView.findViewById(R.id.tv_ppw_delete_course_delete);
        TextView tvCancel = mView.findViewById(R.id.tv_ppw_delete_course_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        //设置删除按钮的文字
        if (!StringUtils.isEmpty(deleteContent)){
            TextView tvDeleteContent = mView.findViewById(R.id.tv_ppw_delete_course_delete);
            tvDeleteContent.setText(deleteContent);
        }


        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setOutsideTouchable(true);
        //设置SelectPicPopupWindow弹出窗体可聚焦
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Root and cancel taps both call cancel. dismiss runs after every branch, so the callback
        // fires before the popup closes.
        if (viewId == R.id.rl_select_photo_ppwRoot){
            mCourseViewOpration.cancel();
        }
        else if (viewId == R.id.tv_ppw_delete_course_delete){
            mCourseViewOpration.confirmDelete(mCourseInfo);
        }
        else if (viewId == R.id.tv_ppw_delete_course_cancel){
            mCourseViewOpration.cancel();
        }

        dismiss();
    }
}
