// Stand-in for PickerView's OptionsPickerView (not served): a dialog at the bottom of the screen with a
// title bar (取消, title, 确定) and one WheelView per option level, the second following the first.
// Confirming hands the wheels' positions to the OnOptionsSelectListener; each wheel that settles is
// reported to the OnOptionsSelectChangeListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions mOptions;
    private final Dialog mDialog;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions options) {
        mOptions = options;
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = textView("取消", options.textColorCancel);
        TextView title = textView(options.textContentTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = textView("确定", options.textColorConfirm);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(options.bgColorWheel);
        // Only two wheels are built in this stub, so a third level never appears and the third
        // position reported to both listeners is always 0; PickerView has a third wheel.
        mWheel1 = wheel(options.label1);
        mWheel2 = wheel(options.label2);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheel1.setOnItemSelectedListener(index -> {
            if (mOptions2Items != null) {
                int option2 = mOptions.isRestoreItem ? 0 : mWheel2.getCurrentItem();
                mWheel2.setAdapter(new ArrayWheelAdapter<>(secondLevel(index)));
                mWheel2.setCurrentItem(option2);
            }
            selectChanged();
        });
        mWheel2.setOnItemSelectedListener(index -> selectChanged());

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mOptions.optionsSelectListener != null) {
                mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                        mOptions2Items == null ? 0 : mWheel2.getCurrentItem(), 0, v);
            }
            dismiss();
        });

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Only the alpha of outSideColor is used here, as the window's dim amount, and its
            // red, green and blue are dropped, where PickerView paints the whole colour outside
            // the picker.
            window.setDimAmount((options.outSideColor >>> 24) / 255f);
        }
    }

    /** The first level, and for each of its items the items of the second level (or null for one wheel). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        setSelectOptions(mOptions.option1, mOptions.option2);
    }

    /** Puts the wheels on these positions, reading the second level afresh for the first's position. */
    public void setSelectOptions(int option1, int option2) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        if (mOptions1Items == null) {
            return;
        }
        mWheel1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        mWheel1.setCurrentItem(option1);
        if (mOptions2Items != null) {
            mWheel2.setAdapter(new ArrayWheelAdapter<>(secondLevel(mWheel1.getCurrentItem())));
            mWheel2.setCurrentItem(option2);
        }
    }

    public void show() {
        mDialog.show();
    }

    private void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private List<T> secondLevel(int option1) {
        return option1 >= 0 && option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
    }

    private void selectChanged() {
        if (mOptions.optionsSelectChangeListener != null) {
            mOptions.optionsSelectChangeListener.onOptionsSelectChanged(mWheel1.getCurrentItem(),
                    mOptions2Items == null ? 0 : mWheel2.getCurrentItem(), 0);
        }
    }

    private WheelView wheel(String label) {
        WheelView wheel = new WheelView(mOptions.context);
        wheel.setCyclic(false);
        wheel.setTextSize(mOptions.textSizeContent);
        wheel.setDividerColor(mOptions.dividerColor);
        wheel.setTextColorCenter(mOptions.textColorCenter);
        wheel.setTextColorOut(mOptions.textColorOut);
        wheel.setLabel(label);
        wheel.isCenterLabel(mOptions.isCenterLabel);
        return wheel;
    }

    private TextView textView(String text, int color) {
        TextView view = new TextView(mOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
