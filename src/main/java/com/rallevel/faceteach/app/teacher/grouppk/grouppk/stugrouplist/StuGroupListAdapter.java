/*
 * Binds one student row per item: a 1-based position number, a checkbox, the avatar, the name and
 * the student number. The location string set by the fragment picks the row mode. In selection
 * mode a checkbox is shown and the number hidden; in the two list modes the number is shown and
 * the checkbox hidden.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;

import java.util.List;

public class StuGroupListAdapter extends BaseAdapter<GroupStuBean.GroupStuListBean, BaseViewHolder> {

    /**
     * The value must match one of StuGroupListFragment's three location constants; it defaults to
     * group-member mode until setLocation is called.
     */
    private String location ="小组成员";
    public StuGroupListAdapter(int layoutResId, @Nullable List<GroupStuBean.GroupStuListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupStuBean.GroupStuListBean item) {
        // getAdapterPosition is zero-based, so the third row shows "3".
        helper.setText(R.id.tv_position,(helper.getAdapterPosition()+1)+"");
        CheckBox cbCheck =  helper.getView(R.id.cb_check);
        cbCheck.setChecked(item.isChecked());
        // The checkbox is not clickable, so taps reach the item click listener, which flips
        // isChecked and rebinds the row.
        cbCheck.setClickable(false);
        // If location matches neither branch, visibility is left as the recycled view last had it.
        if (location.equals("选择成员")){
            cbCheck.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_position,false);
        }else if (location.equals("小组成员")||location.equals("未分组成员")){
            cbCheck.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_position,true);
        }

        CircleProgressBar mImgAvator =  helper.getView(R.id.img_avator);
        // A failed or missing avatar load shows defult_avatar.
        Rpicasso.getPicasso(mContext).load(item.getAvatarUrl()).error(R.drawable.defult_avatar).into(mImgAvator);
        helper.setText(R.id.tv_name,"姓名："+item.getStuName());
        helper.setText(R.id.tv_member_number, "学号：" + item.getStuNo());
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
