package com.rallevel.faceteach.app.teacher.test.result;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.MemberInfoBean;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

/**
 * Binds one student row of the test result list. Rows are numbered by adapter position, not by any
 * field of the item.
 */
public class TestResultAdapter extends BaseAdapter<MemberInfoBean, BaseViewHolder> {
    public TestResultAdapter(int layoutResId, @Nullable List<MemberInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean item) {

        Rpicasso.getPicasso(mContext)
                .load(item.getAvatorUrl())
                .into(((ImageView) helper.getView(R.id.cpb_stu_picture)));

        // Positions 0 to 8 get a leading zero, so rows read 01 to 09, then 10, 11 and on.
        if (helper.getAdapterPosition() < 9) {
            helper.setText(R.id.tv_position, "0" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.tv_position, "" + (helper.getAdapterPosition() + 1));
        }
        helper.setText(R.id.tv_stu_name, item.getStuName());
        helper.setText(R.id.tv_stu_id, item.getStuNo());
        if (TextUtils.isEmpty("" + item.getScore())) {
            helper.setText(R.id.tv_stu_score, "0");
        } else {
            helper.setText(R.id.tv_stu_score,  "" + item.getScore());
        }
        if (TextUtils.isEmpty("" + item.getUsetime())) {
            helper.setText(R.id.tv_stu_count, "0");
        } else {
            // The use time is shown with a seconds suffix, e.g. 45 becomes "45秒".
            helper.setText(R.id.tv_stu_count, item.getUsetime() + "秒");
        }
    }
}
