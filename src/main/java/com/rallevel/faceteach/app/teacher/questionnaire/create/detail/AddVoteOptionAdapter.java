/*
 * Shows editable vote options, each row prefixed by the FinalValue.OPTIONS entry for its position,
 * and reports edits to a SaveEditListener with the row position and current option count. The
 * listener defaults to the adapter's context and can be replaced through the setter.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class AddVoteOptionAdapter extends BaseAdapter<String, BaseViewHolder> {

    /**
     * Last text reported to the listener, shared by all rows; an edit is reported only when it
     * differs from this value.
     */
    private String text = "";
    private SaveEditListener listener;

    public AddVoteOptionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        listener = (SaveEditListener) mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();

        // The position indexes FinalValue.OPTIONS directly, so the list cannot hold more rows than
        // that array has entries.
        helper.setText(R.id.tv_item_position, FinalValue.OPTIONS[position] + ".");
        EditText editText = helper.getView(R.id.et_item_content);
        // The tag carries the position to the watcher, which parses it back when the text changes.
        editText.setTag(position);
        if (editText.getTag() != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        if (!text.equals(s.toString())) {
                            text = s.toString();
                            listener.saveEdit(Integer.parseInt(editText.getTag().toString()), text, getData().size());
                        }
                    }
                }
            });
            // Setting the text after the watcher is attached triggers afterTextChanged, so binding
            // itself reports the item unless it equals the last reported text.
            editText.setText(item);
        }

        helper.addOnClickListener(R.id.iv_item_option);

    }

    public interface SaveEditListener {
        void saveEdit(int position, String content, int count);
    }

    public void setSaveEditListener(SaveEditListener listener) {
        this.listener = listener;
    }
}
