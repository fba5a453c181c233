/*
 * Draws each homework row of the add-homework list. A row shows the title, a type label picked
 * from the numeric homework type, the remark or a placeholder text, and a checkbox driven by the
 * bean's checked flag. Tapping the preview area opens, through ARouter, a preview route that
 * depends on the type: the question-bank preview for type 1, the attachment preview for type 4,
 * and a toast for every other type.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.library_utils.ToastUtil;

import java.util.List;

public class AddHomeWorkAdapter extends BaseAdapter<HomeworkBean.ListBean, BaseViewHolder> {

    public AddHomeWorkAdapter(int layoutResId, @Nullable List<HomeworkBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkBean.ListBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_select);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        LinearLayout llPreview = helper.getView(R.id.ll_preview);
        helper.setText(R.id.tv_title, item.getTitle());
        // Types 1 to 4 map to the question-bank, score-entry, external and attachment labels; any
        // other value leaves the label text as it was.
        switch (item.getHomeworkType()) {
            case 1:
                tvType.setText("类型：题库作业");
                break;
            case 2:
                tvType.setText("类型：登分作业");
                break;
            case 3:
                tvType.setText("类型：外部作业");
                break;
            case 4:
                tvType.setText("类型：附件作业");
                break;
        }
        // A null remark and an empty remark both get the placeholder text.
        if (TextUtils.isEmpty(item.getRemark())) {
            tvRemark.setText("该作业暂无要求");
        } else {
            tvRemark.setText(item.getRemark());
        }
        // The checkbox only mirrors the bean, so the fragment's click handler must flip the bean
        // and redraw for a tap to show.
        checkBox.setChecked(item.isChecked());
        // A new listener is set on every bind, so it always captures the item currently shown in
        // that row.
        llPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the homework preview route with the title and id as string extras.
                if (item.getHomeworkType() == 1) {
                    ARouter.getInstance().build("/web_center/HomeworkPreviewActivity")
                            .withString("homeworkTitle",item.getTitle())
                            .withString("homeworkId",item.getId())
                            .navigation();
                } else if (item.getHomeworkType() == 4) {
                    // Type 4 builds a homework bean from the id and title and sends it as Gson
                    // JSON under BeanHomework.TAG, together with the fragment id
                    // "PreviewFragment", to the homework base route.
                    BeanZjyHomeworkBase.BeanHomework homework = new BeanZjyHomeworkBase.BeanHomework();
                    homework.setHomeworkId(item.getId());
                    homework.setTitle(item.getTitle());
                    ARouter.getInstance().build("/web_center/HomeworkBaseActivity").
                            withString("ykt_fragment_id", "PreviewFragment").
                            withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(homework)).
                            navigation();
                }else {
                    // Every other type, including type 3, reaches this branch and gets this toast.
                    ToastUtil.showShort("登分作业不支持查看");
                }
            }
        });
    }
}
