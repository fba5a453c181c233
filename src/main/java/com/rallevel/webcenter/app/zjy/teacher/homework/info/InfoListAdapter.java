/*
 * Binds each student homework record to a list row, showing avatar, 1-based position, name,
 * number, an action label chosen from status and homework type, and a score once graded. Clicks on
 * the checkbox, the row root and the action view are registered for the adapter's owner to handle,
 * and showCheckBox toggles every row's checkbox by redrawing the list.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class InfoListAdapter extends BaseAdapter<BeanHomeworkStuBase.BeanHomeworkStu, BaseViewHolder> {
  
  /**
   * One flag shared by all rows.
   */
  private boolean mShow = false;//默认隐藏
  
  public InfoListAdapter(int layoutResId, @Nullable List<BeanHomeworkStuBase.BeanHomeworkStu> data) {
    super(layoutResId, data);
  }
  
  @Override
  protected void convert(BaseViewHolder helper, BeanHomeworkStuBase.BeanHomeworkStu homework) {
    helper.setVisible(R.id.checkbox, mShow);
    helper.addOnClickListener(R.id.checkbox);
    helper.addOnClickListener(R.id.root_view);
    helper.addOnClickListener(R.id.tv_action);
    
    helper.setChecked(R.id.checkbox, homework.isChecked());
    
    Rpicasso.getPicasso(mContext).load(homework.getAvatorUrl()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into((ImageView) helper.getView(R.id.iv_avatar));
    // Layout position is 0-based, so the first row shows "1".
    helper.setText(R.id.tv_position, "" + (helper.getLayoutPosition() + 1));
    helper.setText(R.id.tv_name, homework.getStuName());
    helper.setText(R.id.tv_member_id, homework.getStuNo());
    
    // Hidden on every bind because holders are reused; only status 2 makes the score visible
    // again.
    helper.setVisible(R.id.tv_score, false);
    switch (homework.getStatus()) {
      case 0://未交
        helper.setText(R.id.tv_action, "未交");
        break;
      case 1://已交未批
        helper.setText(R.id.tv_action, "退回");
        if (homework.getHomeworkType() == 2) {
          helper.setText(R.id.tv_action, "打分");
        }
        break;
      case 2:
        helper.setText(R.id.tv_action, "退回");
        helper.setVisible(R.id.tv_score, true);
        // A score of -1 shows as "0"; for example 85.0 shows as "85.0".
        helper.setText(R.id.tv_score, homework.getGetScore() == -1 ? "0" : homework.getGetScore() + "");
        if (homework.getHomeworkType() == 2) {
          helper.setText(R.id.tv_action, "打分");
        }
        //已经退回，按钮无法点击
        if (homework.getGetScore() == -1) {
          helper.setText(R.id.tv_action, "已退回");
          helper.getView(R.id.tv_action).setClickable(false);
        }
        
        break;
    }
  }
  
  public void showCheckBox(boolean show) {
    mShow = show;
    // A full redraw is needed because every visible row's checkbox visibility changes.
    notifyDataSetChanged();
  }
  
}
