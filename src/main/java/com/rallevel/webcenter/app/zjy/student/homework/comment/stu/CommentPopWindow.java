/*
 * Popup with a text box for writing a comment about a classmate. It is pre-filled with the
 * existing comment and closed with the close button. The submit button passes the trimmed text to
 * the caller's listener and leaves dismissing the popup to the caller.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment.stu;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.webcenter.R;

import razerdp.basepopup.BasePopupWindow;

public class CommentPopWindow extends BasePopupWindow {

    private OnClickListener mClickListener;
    private EditText comment;

    public CommentPopWindow(Context context, String currentComment, OnClickListener listener) {
        super(context);
        mClickListener = listener;
        // Relies on onCreateContentView having already run inside super(context), since that is
        // where comment is assigned.
        comment.setText(currentComment);
    }

    public interface OnClickListener {
        void submit(String comment);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.web_fragment_pop_comment);
        RelativeLayout close = (RelativeLayout) view.findViewById(R.id.close);
        comment = (EditText) view.findViewById(R.id.comment);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Whitespace is trimmed before the text is handed over, so a blank entry
                    // arrives as an empty string.
                    mClickListener.submit(comment.getText().toString().trim());
                }
            }
        });
        return view;
    }
}
