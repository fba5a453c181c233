/*
 * Binds one homework item per list row: a type label and icon, the remark or a placeholder, the
 * title, and a detail button that shows only when the remark is cut off. Taps on the set, edit,
 * detail and homework_detail children are registered with the base adapter, which reports them
 * through the owner's item-child listener. The delete area inside the row's swipe layout is
 * handled here instead and is passed on through the onDeleteListener installed by
 * setOnDeleteListener.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.swipelayout.SwipeLayout;
import com.rallevel.app_zjy.R;

import java.util.List;

public class CourseHomeworkListAdapter extends BaseAdapter<CourseHomeworkListBean.HomeworkBean, BaseViewHolder> {

    public CourseHomeworkListAdapter(int layoutResId, @Nullable List<CourseHomeworkListBean.HomeworkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseHomeworkListBean.HomeworkBean item) {
        // A type outside 1 to 4 matches no case and leaves the label and icon untouched, so a
        // recycled row keeps the values from its earlier binding.
        switch (item.getHomeworkType()) {
            case 1:
                helper.setText(R.id.homeworktype, "题库作业");
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_tiku);
                break;
            case 2:
                helper.setText(R.id.homeworktype, "登分作业");
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_dengfen);
                break;
            case 3:
                helper.setText(R.id.homeworktype, "第三方作业");
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_fujian);
                break;
            // Types 3 and 4 share the same icon and differ only in their label.
            case 4:
                helper.setText(R.id.homeworktype, "附件作业");
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_fujian);
                break;
        }
        final TextView require = helper.getView(R.id.require);
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder text.
        if (TextUtils.isEmpty(item.getRemark()))
            require.setText("无");
        else
            require.setText(item.getRemark());
        helper.setText(R.id.title, item.getTitle());
        // Posting defers the check until the new text has been laid out; before that, getLayout()
        // can be null, and the guard below then leaves the detail button's visibility as it was.
        require.post(new Runnable() {
            @Override
            public void run() {
                if (require.getLayout() == null) {
                    return;
                }
                // An ellipsis count above zero on the last visible line means the remark was
                // truncated, so the detail button is shown. A remark that fits gives a count of 0
                // and hides it.
                if (require.getLayout().getEllipsisCount(require.getLineCount() - 1) > 0) {
                    helper.setVisible(R.id.detail, true);
                } else {
                    helper.setVisible(R.id.detail, false);
                }
            }
        });
        helper.addOnClickListener(R.id.set);
        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.homework_detail);
        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        final SwipeLayout swipeLayout = helper.getView(R.id.swipelayout);
        // The row is closed before the listener runs, and the position is read at tap time with
        // getAdapterPosition, so it reflects any shifts since the row was bound. With no listener
        // set, the tap does nothing and the row stays open.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    swipeLayout.quickClose();
                    listener.delete(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Null until setOnDeleteListener is called; the fragment installs it in initView.
     */
    private onDeleteListener listener;

    public interface onDeleteListener {
        void delete(int position, CourseHomeworkListBean.HomeworkBean bean);
    }

    public void setOnDeleteListener(onDeleteListener listener) {
        this.listener = listener;
    }
}
