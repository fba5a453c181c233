/*
 * Shows a bottom bar popup with a select-all toggle and a score button, and passes taps to the
 * IBtnOnClickListener given at construction. The constructor inflates the layout, binds the two
 * TextViews, then sizes the window and attaches click handlers, so binding must come before
 * initView. The select-all label itself holds the toggle state: each tap flips the label and
 * reports the new state. Callers then show the window and may chain showAnimation.
 */
package com.rallevel.usercenter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;

/**
 * 批量选择弹框（全选 / 打分）
 */
public class PpwMultipleSelection extends PopupWindow  {

    private int type;
    private Context mContext;
    private View mView;
    private IBtnOnClickListener mIBtnOnClickListener;
    public interface  IBtnOnClickListener{
        void onClickSetScore();
        void onClickSetAll(boolean isAll);
    }

    @BindView(R2.id.select_all)
    TextView select_all;
    @BindView(R2.id.score)
    TextView score;

    public PpwMultipleSelection(Context mContext ,IBtnOnClickListener iBtnOnClickListener) {
        this.mIBtnOnClickListener = iBtnOnClickListener;
        this.mContext = mContext;
        mView = View.inflate(mContext, R.layout.usercenter_ppw_multiple_selection, null);
        // ButterKnife fills select_all and score here; initView dereferences both, so they must be
        // bound before it runs.
        ButterKnife.bind(this, mView);
        initView();
    }

    public PpwMultipleSelection showAnimation() {
        Animation slideInAnim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        slideInAnim.setFillAfter(true);

        mView.startAnimation(slideInAnim);
        return this;
    }

    private void initView() {
        setContentView(mView);
        // Height comes from a dimension resource, so the bar keeps a fixed height while spanning
        // the full width.
        setHeight((int) mContext.getResources().getDimension(R.dimen.common_bottom_button_layout_h));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is neither focusable nor outside-touchable, so touches outside it pass
        // through and the bar stays until close is called.
        setFocusable(false);

        setOutsideTouchable(false);
        score.setOnClickListener(v -> mIBtnOnClickListener.onClickSetScore());
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelect();
            }
        });
    }

    private void changeSelect(){
        // The current label decides the branch: "全选" becomes "取消全选" and reports true; any other
        // text resets to "全选" and reports false.
        if(select_all.getText().toString().equals("全选")){
            select_all.setText("取消全选");
            mIBtnOnClickListener.onClickSetAll(true);
        }else{
            select_all.setText("全选");
            mIBtnOnClickListener.onClickSetAll(false);
        }
    }

    public TextView getScore(){
        return score;
    }

    public void close(){
        this.dismiss();
    }


}
