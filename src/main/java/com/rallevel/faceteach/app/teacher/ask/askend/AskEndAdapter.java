/*
 * Binds one row per student in an asking round: the row number, name, student number and avatar,
 * plus a score marker that switches between a scored and an unscored look. Taps on the mark area
 * are routed to the adapter's item child click listener, where the owning fragment opens its
 * scoring popup.
 */
package com.rallevel.faceteach.app.teacher.ask.askend;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class AskEndAdapter extends BaseAdapter<BeanStuAskListBase.BeanStuAskList, BaseViewHolder> {
  public AskEndAdapter(int layoutResId,
      @Nullable List<BeanStuAskListBase.BeanStuAskList> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, BeanStuAskListBase.BeanStuAskList item) {

    // The selection checkbox is hidden on this screen, and the position number is shown in its
    // place.
    helper.setGone(R.id.cb_select, false);
    helper.setVisible(R.id.tv_index_number, true);

    // Positions are zero-based, so position 0 reads "1"; the addition happens first, and appending
    // "" then turns the number into text.
    helper.setText(R.id.tv_index_number, helper.getAdapterPosition() + 1 + "");

    helper.setText(R.id.member_item_tvName, item.getName());

    helper.setText(R.id.member_item_stuNumber, item.getStuNo());

    // With an empty avatar URL no image load is started; the row shows the default avatar.
    if (!TextUtils.isEmpty(item.getAvator())) {
      Rpicasso.getPicasso(mContext)
          .load(item.getAvator())
          .error(R.drawable.defult_avatar)
          .placeholder(R.drawable.defult_avatar)
          .into((ImageView) helper.getView(R.id.member_item_ivAvator));
    } else {
      // Cancelling any load left over from a recycled row stops a late image from replacing the
      // default avatar.
      Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.member_item_ivAvator));
      helper.setImageResource(R.id.member_item_ivAvator, R.drawable.defult_avatar);
    }

    // Only getIsScore() == 1 counts as scored. Any other value, such as 0, shows the unscored icon
    // and hides the score text.
    if (item.getIsScore() == 1) {//已评分

      helper.setVisible(R.id.iv_mark_score, true);

      helper.setImageDrawable(R.id.iv_mark_score,
          mContext.getResources().getDrawable(R.mipmap.mark_score));

      helper.setVisible(R.id.tv_mark_show_score, true);

      helper.setText(R.id.tv_mark_show_score, item.getPerformanceScore() + "");
    } else {
      helper.setVisible(R.id.iv_mark_score, true);

      helper.setImageDrawable(R.id.iv_mark_score,
          mContext.getResources().getDrawable(R.drawable.not_mark_score));

      helper.setVisible(R.id.tv_mark_show_score, false);
    }

    // Registers the mark area so that its taps reach the fragment's OnItemChildClickListener along
    // with the row position.
    helper.addOnClickListener(R.id.rl_mark_layout);
  }
}
