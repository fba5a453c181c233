/*
 * Shows a number label and a question-type description inflated from res_tab_layout. The
 * description's first line is pushed right by roughly the label's width plus 10dp, while later
 * lines start at the left edge.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.R;

public class TabTextView extends FrameLayout {
    String label = "1";
    String description = "单选题";
    TextView num;
    TextView type;
    public TabTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated with no parent, so addView applies FrameLayout's default layout params.
        View view = inflate(getContext(), R.layout.res_tab_layout,null);
        num = view.findViewById(R.id.num);
        type = view.findViewById(R.id.type);
        addView(view);
        type.setText(getSpannableString(label,description));
        num.setText(label);
    }

    /**
     * Does not rebuild the description's indent, so call it before setDescription for the margin
     * to fit the new number.
     */
    public void setNum(int num) {
        label = String.valueOf(num);
        this.num.setText(String.valueOf(label));
    }

    public void setDescription(String description) {
        this.description = description;
        type.setText(this.description);
        type.setText(getSpannableString(label,this.description));
    }

    /**
     * The indent is label length times the text-size dimension plus 10dp. With a 28px dimension
     * and density 2, "12" gives 2*28+20=76px.
     */
    private SpannableString getSpannableString(String label, String desc){
        SpannableString spannableString = new SpannableString(desc);
        float width = getResources().getDimension(R.dimen.res_tab_text_size);
        int indent = (int) (label.length() * width + dp2px(getContext(),10));
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, 0);
        spannableString.setSpan(span, 0, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static int dp2px(Context context, float dpVal)
    {
        // Adds 0.5 before truncating to round to the nearest pixel: 10dp at density 2.75 gives 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
