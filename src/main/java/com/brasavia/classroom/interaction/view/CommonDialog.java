/*
 * Confirm/cancel dialog with a title, a message and two buttons, built either through the static
 * show overloads or through Builder. The static path always uses an Activity context, makes the
 * dialog non-cancelable and records it in a shared static list, so unloadAllDialog can close every
 * dialog still listed; Builder.show does neither. Clicking either button removes the dialog from
 * that list, dismisses it and then calls the listener.
 */
package com.brasavia.classroom.interaction.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasavia.rtsp.utils.ActivityUtils;
import com.rallevel.screencenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通dialog
 */
public class CommonDialog extends Dialog {

    private Builder builder;

    /**
     * Entries leave this list only on a button click or in unloadAllDialog; a dialog closed any
     * other way stays listed.
     */
    private static List<CommonDialog> dialogList = new ArrayList<>();

    private CommonDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.DialogMircoTheme);
        this.builder = builder;
    }

    public static CommonDialog show(Context context, String title) {
        return show(context, title, null);
    }

    /**
     * Each shorter overload fills in one default and delegates: confirm "确定", message "", cancel
     * "取消". So this path always shows the cancel button.
     */
    public static CommonDialog show(Context context, String title, DialogClickListener listener) {
        return show(context, title, "确定", listener);
    }

    public static CommonDialog show(Context context, String title, String confirm, DialogClickListener listener) {
        return show(context, title, "", confirm, listener);
    }

    public static CommonDialog show(Context context, String title, String message, String confirm, DialogClickListener listener) {
        return show(context, title, message, confirm, "取消", listener);
    }

    public static CommonDialog show(Context context, String title, String message, String confirm, String cancel, DialogClickListener listener) {
        Context mContext = context;
        // A non-Activity context is replaced by the top Activity, which is the context the dialog
        // is then built on.
        if (!(context instanceof Activity)) {
            mContext = ActivityUtils.getTopActivity();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setConfirm(confirm);
        builder.setCancel(cancel);
        builder.setListener(listener);
        // false keeps the dialog open on back press; initViews applies this value again when the
        // dialog is created.
        builder.setCancelable(false);
        CommonDialog dialog = new CommonDialog(mContext, builder);
        dialog.show();
        dialogList.add(dialog);
        return dialog;
    }

    public static void unloadAllDialog() {
        for (CommonDialog commonDialog : dialogList) {
            commonDialog.dismiss();
        }
        // dismiss does not remove entries, so the list is emptied here after every dialog has been
        // closed.
        dialogList.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_Title);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        View line_view = findViewById(R.id.view);
        // Null texts fall back to defaults; a null cancel label hides the cancel button and makes
        // the divider invisible, which only the Builder path can produce.
        tvTitle.setText(builder.title == null ? "提示" : builder.title);
        tvMessage.setText(builder.message == null ? "" : builder.message);
        cancel.setText(builder.cancel == null ? "取消" : builder.cancel);
        if (builder.cancel == null) {
            cancel.setVisibility(View.GONE);
            line_view.setVisibility(View.INVISIBLE);
        }
        confirm.setText(builder.confirm == null ? "确定" : builder.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed before dismiss and before the listener runs, so a listener that calls
                // unloadAllDialog no longer finds this dialog.
                dialogList.remove(CommonDialog.this);
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onCancelClick();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogList.remove(CommonDialog.this);
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onConfirmClick();
                }
            }
        });
        setCancelable(builder.cancelable);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String cancel;
        private String confirm;
        private DialogClickListener listener;
        /**
         * Defaults to true; Builder.show then also closes the dialog on a touch outside it.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Unlike the static show, this uses the Builder's context as given and does not add the
         * dialog to the shared list.
         */
        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(context, this);
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.show();
            return dialog;
        }

    }

    public interface DialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
