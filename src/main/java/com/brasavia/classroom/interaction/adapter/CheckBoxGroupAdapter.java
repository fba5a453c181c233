/*
 * Lists choice letters as check boxes. Each toggle is written back into its CheckBoxModel and
 * reported to an optional listener, and each choice can show a right or wrong mark.
 */
package com.brasavia.classroom.interaction.adapter;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;

public class CheckBoxGroupAdapter extends BaseAdapter<CheckBoxGroupAdapter.CheckBoxModel, BaseViewHolder> {
    private OnCheckListener mOnCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    /**
     * The UI writes isChecked. result picks the right or wrong image, and bShowResult decides
     * whether that image shows.
     */
    public static class CheckBoxModel {
        public boolean isChecked;
        public String letter;
        public boolean result;
        public boolean bShowResult;
    }

    public CheckBoxGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckBoxModel item) {
        // The new listener is attached before setChecked, so a recycled box cannot write into the
        // previous row's model. setChecked may itself fire the listener, which writes back the
        // same value and still notifies mOnCheckListener.
        helper.setText(R.id.cb_choice, item.letter)
                .setOnCheckedChangeListener(R.id.cb_choice, (buttonView, isChecked) -> {
                    item.isChecked = isChecked;
                    if (null != mOnCheckListener) {
                        mOnCheckListener.onCheckedChanged();
                    }
                })
                .setChecked(R.id.cb_choice, item.isChecked);

        helper.setVisible(R.id.imv_result, item.bShowResult)
                .setImageResource(R.id.imv_result, item.result ? R.drawable.answer_right : R.drawable.answer_wrong);
    }

    public interface OnCheckListener {
        void onCheckedChanged();
    }
}
