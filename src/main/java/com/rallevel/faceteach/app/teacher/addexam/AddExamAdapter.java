/*
 * Fills one exam row per ExamBean.ListBean. Each row gets the title, an exam-type label, a line
 * for channels and verification, the remark or a placeholder, and a checkbox that mirrors the
 * item's checked flag. Tapping the preview area opens an online exam through ARouter; any other
 * exam type only shows a toast.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.library_utils.ToastUtil;

import java.util.List;

public class AddExamAdapter extends BaseAdapter<ExamBean.ListBean, BaseViewHolder> {
    public AddExamAdapter(int layoutResId, @Nullable List<ExamBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean.ListBean item) {
        CheckBox cb_select = helper.getView(R.id.cb_select);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        TextView examway = helper.getView(R.id.tv_examway);
        LinearLayout previewLayout = helper.getView(R.id.ll_preview);
        helper.setText(R.id.tv_title,item.getTitle());
        // Only types 1 (online) and 2 (score entry) set the label; another value leaves whatever
        // text the recycled row showed before.
        switch (item.getExamType()){
            case 1:
                tv_type.setText("类型：在线考试");
                break;
            case 2:
                tv_type.setText("类型：登分考试");
                break;
        }

        // The channel text and the verification suffix are joined; for example, ways 2 with
        // authenticate 1 gives "网页,需要验证". An unknown ways value leaves the text starting with the
        // comma.
        String strWays="";
        switch (item.getExamWays()){
            case 1:
                strWays="网页，移动端";
                break;
            case 2:
                strWays="网页";
                break;
            case 3:
                strWays="移动端";
                break;
        }

        switch (item.getIsAuthenticate()){
            case 0:
                strWays+=",不需要验证";
                break;
            case 1:
                strWays+=",需要验证";
                break;
        }
        examway.setText(strWays);

        // A null or empty remark shows the placeholder that says the exam has no requirements.
        if (TextUtils.isEmpty(item.getRemark())){
            tv_remark.setText("该考试暂无要求");
        }else{
            tv_remark.setText(item.getRemark());
        }
        // The checkbox only reflects the item's flag; toggling happens in the fragment's item
        // click, which then refreshes the list.
        cb_select.setChecked(item.isChecked());

        // A new listener is set on every bind so it captures the item now shown in this recycled
        // row.
        previewLayout.setOnClickListener(v -> {
            // Only online exams can be previewed; the exam's id and title travel as route extras.
            if (item.getExamType() == 1) {
                ARouter.getInstance().build("/web_center/ExamPreviewActivity")
                        .withString("ykt_id",item.getId())
                        .withString("ykt_name",item.getTitle())
                        .navigation();
            }else {
                ToastUtil.showShort("登分考试不支持查看");
            }
        });
    }
}
