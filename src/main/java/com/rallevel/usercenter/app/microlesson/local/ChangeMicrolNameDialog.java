/*
 * A rename dialog that reuses the save-file layout and hides its checkbox and second title. The
 * confirm text stays grey and unclickable while the input is empty, and a text watcher updates it
 * on every edit. Confirm passes the trimmed text to the registered listener and does not close the
 * dialog, so the caller must dismiss it. The soft keyboard is shown in onStart and hidden in the
 * overridden dismiss. A name made only of spaces still enables confirm, and the listener then
 * receives an empty string.
 */
package com.rallevel.usercenter.app.microlesson.local;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.compentservice.common.DialogUtil;
import com.seltavex.library_utils.SimpleTextWatcher;

public class ChangeMicrolNameDialog extends Dialog {
    @BindView(R2.id.tv_Title)
    TextView title;
    @BindView(R2.id.edt_Input)
    EditText edtInput;
    /**
     * May be null; confirm then does nothing, and the dialog stays open.
     */
    private confirmListener listener;
    @BindView(R2.id.checked)
    CheckBox checked;
    @BindView(R2.id.tv_Sure)
    TextView tvSure;
    @BindView(R2.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    /**
     * Kept to resolve the colour resources in changeSureStatus.
     */
    private Context context;


    public ChangeMicrolNameDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ChangeMicrolNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ChangeMicrolNameDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_file);
        ButterKnife.bind(this);
        // The back key and outside taps do not close the dialog; only the cancel button or a
        // caller's dismiss does.
        setCancelable(false);
        title.setText("重命名");
        checked.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        // Called with "" so confirm starts disabled, before any text is typed.
        changeSureStatus("");
        edtInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                changeSureStatus(s.toString());
            }
        });
    }

    private void changeSureStatus(String name) {
        // The check uses the raw text, so whitespace counts as input here even though confirm
        // trims it.
        if (TextUtils.isEmpty(name)) {
            //没有输入名称 不可点击 灰色
            tvSure.setClickable(false);
            tvSure.setTextColor(context.getResources().getColor(R.color.gray54));
        } else {
            //输入了名称,可以点击 橙色
            tvSure.setClickable(true);
            tvSure.setTextColor(context.getResources().getColor(R.color.CAAF));
        }
    }

    @OnClick({R2.id.tv_Sure, R2.id.tv_Cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The dialog is left open; closing it after a rename is the listener's job.
        if (id == R.id.tv_Sure) {
            String name = edtInput.getText().toString().trim();
            if (listener != null) {
                listener.confirm(name);
            }
        } else if (id == R.id.tv_Cancel) {
            // This goes through the overridden dismiss, so the keyboard is hidden first.
            this.dismiss();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the keyboard opens each time the dialog appears.
        DialogUtil.showInput(this, edtInput);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window is torn down, while edtInput is still attached.
        DialogUtil.hideInput(this, edtInput);
        super.dismiss();
    }

    public void setConfrimListener(ChangeMicrolNameDialog.confirmListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the trimmed name when confirm is tapped.
     */
    public interface confirmListener {
        void confirm(String name);
    }
}
