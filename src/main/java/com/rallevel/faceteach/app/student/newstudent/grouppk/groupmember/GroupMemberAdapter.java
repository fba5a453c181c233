package com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;

import java.util.List;

/**
 * Shows one group member per row: name, student number and avatar.
 */
public class GroupMemberAdapter extends BaseAdapter<GroupStuBean.GroupStuListBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial item data.
     */
    public GroupMemberAdapter(int layoutResId, @Nullable List<GroupStuBean.GroupStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupStuBean.GroupStuListBean item) {
        CircleProgressBar imgHead = helper.getView(R.id.img_head);
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_number, item.getStuNo());
        // A null or empty avatar URL cancels any pending load and clears the image view.
        if(!TextUtils.isEmpty(item.getAvatarUrl())){
            Rpicasso.getPicasso(mContext).load(item.getAvatarUrl()).into(imgHead);
        } else {
            Rpicasso.getPicasso(mContext).load((String) null).into(imgHead);
        }
    }
}
