/*
 * Shows a dialog that cannot be cancelled, with a type label, an HTML title, a list of items and a
 * commit button. The caller-supplied DialogDataListener binds each row and receives the adapter's
 * full data when commit is tapped. Views are looked up only in onCreate, which runs on the first
 * show, so setType, setTitle and setList need the dialog shown first.
 */
package com.rallevel.resourcecenter.utils.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.seltavex.library_utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDialog<T> extends Dialog {
    private RecyclerView list;
    private TextView tvType;
    private HtmlView tvTitle;
    private TextView tvCommit;
    private DialogDataListener<T> listener;
    private List<T> choose = new ArrayList<>();
    private BaseAdapter<T, BaseViewHolder> adapter;

    protected VideoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VideoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor sets a listener; with the others, rows are left unbound and commit
     * does nothing.
     */
    public VideoDialog(@NonNull Context context, DialogDataListener<T> listener) {
        super(context);
        this.listener = listener;
    }

    public VideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_dialog_question);
        // Back presses and outside taps cannot cancel it, and the commit handler does not dismiss
        // it either, so closing is up to the caller.
        setCancelable(false);
        initView();
        Window window = this.getWindow();
        if (window != null) {
            //设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initView() {
        tvType = findViewById(R.id.dialog_question_type);
        tvTitle = findViewById(R.id.dialog_title);
        list = findViewById(R.id.dialog_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        tvCommit = findViewById(R.id.dialog_commit);
        // The adapter starts with no data; setList supplies it later.
        adapter = new BaseAdapter<T, BaseViewHolder>(R.layout.res_dialog_question_item, null) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                if (listener != null) {
                    listener.setDialogItem(adapter, holder, item);
                }
            }
        };
        list.setAdapter(adapter);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the adapter's full current data, not a filtered selection.
                    listener.setCommit(adapter.getData());
                }
            }
        });
    }

    public void setType(String type) {
        tvType.setText(type);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setList(List<T> data) {
        adapter.setNewData(data);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog was made non-cancelable, the base call does not close it, and the
        // toast asks the user to finish the question.
        super.onBackPressed();
        ToastUtil.showShort("请完成该题");
    }

    /**
     * setDialogItem fills one row for an item; setCommit receives the adapter list when commit is
     * tapped.
     */
    public interface DialogDataListener<T> {
        void setDialogItem(BaseAdapter adapter, BaseViewHolder helper, T item);

        void setCommit(List<T> choose);
    }
}
