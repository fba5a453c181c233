/*
 * Shows each vote option row with a number taken from its adapter position, shows its text, and
 * exposes the minus button as a child click. Every edit of the text field is reported through the
 * onTextChanged callback with the row's current position. Each field's watcher is kept in its tag,
 * so a recycled row can drop it before it is bound again.
 */
package com.rallevel.faceteach.app.teacher.vote.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.vote.bean.SimpleSelectionEntity;
import com.seltavex.library_utils.SimpleTextWatcher;

import java.util.List;

public class AddSelectionAdapter extends BaseAdapter<SimpleSelectionEntity, BaseViewHolder> {

    public AddSelectionAdapter(int layoutResId, @Nullable List<SimpleSelectionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleSelectionEntity item) {
        // Numbering is rewritten on every bind, e.g. position 0 stores "1" and shows "1.", so the
        // saved sort order follows the list as it is shown.
        item.setSortOrder((helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.position,item.getSortOrder()+".");
        EditText contentView = (EditText) helper.getView(R.id.content);
        // The watcher left from a previous bind is removed before setText; otherwise setting this
        // item's text would be reported against the earlier item.
        Object oldWatcher = contentView.getTag(R.id.content);
        if (oldWatcher instanceof TextWatcher) {
            contentView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.content,item.getContent());
        helper.addOnClickListener(R.id.minus);
       SimpleTextWatcher watcher = new SimpleTextWatcher(){
           @Override
           public void afterTextChanged(Editable s) {
               super.afterTextChanged(s);
               // The position is read when the text changes, not when the row is bound, so edits
               // still land on the right item after rows are added or removed.
               mOnTextChanged.onChanged(s.toString(),helper.getAdapterPosition());
           }
       };
       contentView.addTextChangedListener(watcher);
       contentView.setTag(R.id.content, watcher);
    }

    /**
     * The callback is invoked without a null check, so it must be set before any row can be
     * edited.
     */
    private onTextChanged mOnTextChanged;

    public void setOnTextChanged(onTextChanged onTextChanged){
        mOnTextChanged = onTextChanged;
    }

    public interface onTextChanged{
        void onChanged(String s,int position);
    }
}
