/*
 * A bottom bar popup with a score button and a select-all toggle, which report through
 * IBtnOnClickListener. The toggle chooses its next action from the label it currently shows, and
 * setText changes that label from outside. The isAll flag follows the toggle but can also be set
 * without changing the label.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;

/**
 * 选择模式
 *
 */

public class PpwMultipleSelection extends PopupWindow  {

    private View mView;
    private Context mContext;

    private int type;
    /**
     * Starts true; changeSelect writes this flag but never reads it, so only callers of isAll()
     * see it.
     */
    boolean isAll=true;
    @BindView(R2.id.score)
    TextView score;
    @BindView(R2.id.select_all)
    TextView select_all;

    Animation show;

    private IBtnOnClickListener mIBtnOnClickListener;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
        public interface IBtnOnClickListener {
        void onClickSetAll(boolean isAll);

        void onClickSetScore();
    }

    public void setText(String string){
        select_all.setText(string);
    }

    /**
     * fillAfter keeps the view in the animation's end state; getAnimation returns null until this
     * has run once.
     */
    public PpwMultipleSelection showAnimation(){
        show = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        show.setFillAfter(true);
        mView.startAnimation(show);
        return this;
    }

    public Animation getAnimation(){
        return show;
    }

    public PpwMultipleSelection(Context context, IBtnOnClickListener listener) {
        mIBtnOnClickListener = listener;
        mContext = context;
        mView = View.inflate(mContext, R.layout.faceteach_ppw_multiple_selection, null);
        // Binding must run before initView, which attaches listeners to the bound score and
        // select_all views.
        ButterKnife.bind(this, mView);

        initView();
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes no focus and ignores outside touches, so it stays open until close is
        // called.
        setFocusable(false);
        setOutsideTouchable(false);
        // The height comes from a dimension resource, truncated to whole pixels.
        setHeight((int) mContext.getResources().getDimension(R.dimen.common_bottom_button_layout_h));

        score.setOnClickListener(v-> mIBtnOnClickListener.onClickSetScore());
        select_all.setOnClickListener(v -> changeSelect());


    }

    private void changeSelect(){
        // A label of 全选 means the next tap selects all: it sets isAll, shows 取消全选 and reports
        // true. Any other label does the reverse and reports false.
        if(select_all.getText().toString().equals("全选")){
            isAll = true;
            select_all.setText("取消全选");
            mIBtnOnClickListener.onClickSetAll(true);
        }else{
            select_all.setText("全选");
            isAll = false;
            mIBtnOnClickListener.onClickSetAll(false);
        }
    }

    public TextView getScore(){
        return score;
    }

    public void close() {
        dismiss();
    }

}
