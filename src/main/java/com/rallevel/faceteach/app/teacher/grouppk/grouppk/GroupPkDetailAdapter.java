/*
 * Renders each group row with a 1-based number, score, member count and a star bar, and reports
 * star changes to the activity through the OnChangeStar callback. Rating is enabled only for
 * groups with members, and state 3 turns it off for every row.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.seltavex.compentservice.widget.StarBar;

import java.util.List;

public class GroupPkDetailAdapter extends BaseAdapter<GroupPkBean.GroupListBean,BaseViewHolder> {
    private int state;
    public GroupPkDetailAdapter(int layoutResId, @Nullable List<GroupPkBean.GroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPkBean.GroupListBean item) {
        // The group name is its position plus one, so the first row shows 1.
        helper.setText(R.id.tv_group_name,helper.getAdapterPosition()+1+"");
        helper.setText(R.id.tv_score,item.getGroupScore()+"");
        helper.setText(R.id.tv_member,item.getGroupStuCount()+"");
        StarBar view = (StarBar) helper.getView(R.id.rating_bar);
        view.setIntegerMark(true);
        // Any listener left from a previous bind is removed before the new mark is set, so a
        // recycled row does not keep the old item's listener.
        view.removeOnStarChangeListener();
        // The score goes through a string before parsing, so any score type that prints as a
        // number works.
        view.setStarMark(Float.parseFloat(""+item.getGroupScore()));
        if (item.getGroupStuCount()!=0){
            view.setClickable(true);
            view.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    helper.setText(R.id.tv_score,(int) mark+"");
                    saveScore(item.getId(),mark);
                }
            });
        }else {
            view.setClickable(false);
        }


        helper.addOnClickListener(R.id.im_plus);
        // Checked after the member-count branch, so an ended PK disables rating even for groups
        // with members.
        if (state==3){
            view.setClickable(false);
            view.removeOnStarChangeListener();
        }
        

    }

    private void saveScore(String groupId, float score) {
        // A missing listener means star changes only update the row's text.
        if (listener!=null){
            listener.changeStar(groupId,score);
        }
    }
    public void setState(int state) {
        this.state = state;
    }
    public interface OnChangeStar{
        void changeStar(String groupId,float score);
    }
    private OnChangeStar listener;
    public void setOnChangeStar(OnChangeStar listener){
        this.listener = listener;
    }
}
