/*
 * Full-screen popup for choosing a question type. Each of the three buttons reports its type code
 * to the listener and then dismisses the popup. A tap on the backdrop layout dismisses it without
 * reporting anything. The constructor inflates the layout, wires the clicks and configures the
 * window, so a caller only calls show() and then displays the window.
 */
package com.rallevel.faceteach.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.faceteach.R;

/**
 * 说明：选择试题类型
 */
public class PpwSelectSubjectType extends PopupWindow implements View.OnClickListener {

    public static final String SUBJECT_TYPE = "SUBJECT_TYPE";
    /**
     * Codes handed to onPpwItemClick, one per button: RADIO 1, MULTIPLE_CHOICE 2, JUDGEMENT 3.
     */
    public static final int RADIO = 1;
    public static final int MULTIPLE_CHOICE = 2;
    public static final int JUDGEMENT = 3;
    private Context mContext;
    private IOnClickListener mClickListener;
    private View mView;

    public PpwSelectSubjectType(Context context, IOnClickListener clickListener) {
        this.mContext = context;
        this.mClickListener = clickListener;
        mView = View.inflate(context, R.layout.ppw_select_subject_type_tea, null);
        RelativeLayout layout = mView.findViewById(R.id.ppw_Li);
        layout.setOnClickListener(this);
        initClickBtn();
        initView();
    }

    /**
     * Only starts the slide-in animation on the panel; it does not place the window on screen. It
     * returns this popup so a PopupWindow show call can be chained, and fill-after keeps the panel
     * at the animation's end position.
     */
    public PpwSelectSubjectType show() {
        LinearLayout liMark = mView.findViewById(R.id.ppw_li_mark);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);
        liMark.startAnimation(animation);
        return PpwSelectSubjectType.this;
    }

    private void initView() {
        setContentView(mView);
        // Match-parent size makes the content cover the screen, so taps outside the panel land on
        // the ppw_Li backdrop, whose click dismisses the window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(true);
    }

    private void initClickBtn(){
        TextView radio = mView.findViewById(R.id.radio);
        TextView multiple = mView.findViewById(R.id.multiple_choice);
        TextView judgment = mView.findViewById(R.id.judgment);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button reports its code to the listener first and dismisses afterwards.
                mClickListener.onPpwItemClick(RADIO);
                close();
            }
        });
        multiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onPpwItemClick(MULTIPLE_CHOICE);
                close();
            }
        });
        judgment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onPpwItemClick(JUDGEMENT);
                close();
            }
        });
    }

    @Override
    public void onClick(View v) {
        close();
    }

    private void close(){
        this.dismiss();
    }

    public interface IOnClickListener{
        void onPpwItemClick(int type);
    }
}
