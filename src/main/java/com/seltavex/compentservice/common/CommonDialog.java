/*
 * Shows a modal two-button prompt dialog on the current activity. The static show overloads fill
 * in default labels and pass down to the six-argument form. That form finds an activity, fills a
 * Builder, shows the dialog and records it in a shared static list. The layout is inflated only in
 * onCreate, where initViews copies the Builder's texts into the views and wires each button to
 * remove the dialog from the list, dismiss it and then call the listener. unloadAllDialog
 * dismisses whatever is still listed, so dialogs made through Builder.create or Builder.show are
 * never tracked there.
 */
package com.seltavex.compentservice.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.compentservice.R;

import java.util.ArrayList;
import java.util.List;

public class CommonDialog extends Dialog {

    private Builder builder;
    /**
     * Holds dialogs opened through the static show overloads that have not been answered yet;
     * button clicks remove entries and unloadAllDialog empties it.
     */
    private static List<CommonDialog> dialogList = new ArrayList<>();

    private CommonDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.DialogMircoTheme);
        this.builder = builder;
    }

    @Nullable
    public static CommonDialog show(Context context, String title) {
        return show(context, title, null);
    }

    @Nullable
    public static CommonDialog show(Context context, String title, DialogClickListener dialogClickListener) {
        // Each shorter overload adds one default and calls the next longer one, so this one
        // supplies the default confirm label, then an empty message, then the default cancel
        // label.
        return show(context, title, "确定", dialogClickListener);
    }

    @Nullable
    public static CommonDialog show(Context context, String title, String buttonConfirm, DialogClickListener dialogClickListener) {
        return show(context, title, "", buttonConfirm, dialogClickListener);
    }

    @Nullable
    public static CommonDialog show(Context context, String title, String message, String buttonConfirm, DialogClickListener dialogClickListener) {
        return show(context, title, message, buttonConfirm, "取消", dialogClickListener);
    }


    @Nullable
    public static CommonDialog show(Context context, String title, String message, String buttonConfirm, String buttonCancel, DialogClickListener dialogClickListener) {
        // A non-activity context such as the application is replaced by the top activity, because
        // a dialog window needs an activity; if there is none, or it is destroyed, null is
        // returned and nothing is shown.
        if (!(context instanceof Activity))
            context = ActivityUtils.getTopActivity();
        if (context == null || ((Activity) context).isDestroyed()) {
            return null;
        }
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setConfirm(buttonConfirm);
        builder.setCancel(buttonCancel);
        builder.setListener(dialogClickListener);
        // Not cancelable, so a back press cannot close the dialog without going through the button
        // handlers that also remove it from dialogList.
        builder.setCancelable(false);
        CommonDialog dialog = new CommonDialog(context, builder);
        dialog.show();
        // Tracked so that unloadAllDialog can close it later if the user never answers.
        dialogList.add(dialog);
        return dialog;
    }

    /**
     * Iterating while dismissing works because dismiss itself does not touch dialogList; only the
     * button handlers remove entries.
     */
    public static void unloadAllDialog() {
        for (CommonDialog dialog : dialogList
        ) {
            dialog.dismiss();
        }
        dialogList.clear();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so initViews must run after it.
        setContentView(R.layout.layout_common_dialog);
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_Title);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvCancel = findViewById(R.id.cancel);
        TextView tvConfirm = findViewById(R.id.confirm);
        // A null text falls back to a default label, while an empty message, which the shorter
        // show overloads pass, stays empty.
        tvTitle.setText(builder.title != null ? builder.title : "提示");
        tvMessage.setText(builder.message != null ? builder.message : "");
        tvCancel.setText(builder.cancel != null ? builder.cancel : "取消");
        tvConfirm.setText(builder.confirm != null ? builder.confirm : "确定");
        tvCancel.setOnClickListener(v -> {
            // Removed before dismiss and before the callback, so a listener that opens another
            // dialog or calls unloadAllDialog sees a list without this one.
            dialogList.remove(CommonDialog.this);
            dismiss();
            if (builder.listener != null)
                builder.listener.onCancelClick();
        });
        tvConfirm.setOnClickListener(v -> {
            dialogList.remove(CommonDialog.this);
            dismiss();
            if (builder.listener != null)
                builder.listener.onConfirmClick();
        });
        // The Builder's cancelable flag is applied here because the static show path never goes
        // through Builder.create.
        setCancelable(builder.cancelable);
    }

    /**
     * Holds texts, listener and cancel behaviour; the dialog reads these fields only when
     * initViews runs on first show, so setters called after the dialog is built still take effect
     * until then.
     */
    public static class Builder {
        private String title;
        private String message;
        private String cancel;
        private String confirm;
        private DialogClickListener listener;
        /**
         * Defaults to true for dialogs made directly from a Builder; the static show path sets it
         * to false.
         */
        private boolean cancelable = true;
        private Context context;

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
         * Dialogs from create and show are not added to dialogList, so unloadAllDialog will not
         * close them; when cancelable, touching outside also cancels.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context, this);
            dialog.setCancelable(cancelable);
            if (cancelable)
                dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(context, this);
            dialog.setCancelable(cancelable);
            if (cancelable)
                dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }


    }

    /**
     * Both callbacks run after the dialog is dismissed and removed from the tracked list.
     */
    public interface DialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
