/*
 * Binds each student row of a sign list: name, student code, class name, a sign result label, a
 * selection checkbox, the performance score and the avatar image. The checkbox's checked and shown
 * state come from the item, and its clicks are passed to the adapter's child click listener
 * instead of being handled here.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class FinalSignDetailAdapter extends BaseAdapter<BeanStuSignInfoBase.SignedListBean, BaseViewHolder> {

    public FinalSignDetailAdapter(int layoutResId, @Nullable List<BeanStuSignInfoBase.SignedListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuSignInfoBase.SignedListBean item) {
        helper.setText(R.id.tv_sign_member_name, item.getStuName());
        helper.setText(R.id.tv_sign_member_id, item.getStuCode());
        helper.setText(R.id.tv_class_name, item.getOpenClassName());

        // Result types 0 to 6 map to absent, signed, late, personal leave, leaving early, sick
        // leave and official leave; any other value leaves the label null.
        String signResultName = null;
        if (item.getSignResultType() == 0) {
            signResultName = "缺勤";
        } else if (item.getSignResultType() == 1) {
            signResultName = "已签到";
        } else if (item.getSignResultType() == 2) {
            signResultName = "迟到";
        } else if (item.getSignResultType() == 3) {
            signResultName = "事假";
        } else  if (item.getSignResultType() == 4) {
            signResultName = "早退";
        }else  if (item.getSignResultType() == 5) {
            signResultName = "病假";
        }else  if (item.getSignResultType() == 6) {
            signResultName = "公假";
        }

        helper.setChecked(R.id.checkbox,item.isChecked());
        helper.setGone(R.id.checkbox,item.isShowCheckBox());
        helper.addOnClickListener(R.id.checkbox);
        helper.setText(R.id.member_item_tvPercent, signResultName);
        // Concatenating with "" turns the numeric score into text, so a score of 85 shows "85".
        helper.setText(R.id.tv_score, item.getPerformanceScore() + "");
        // A null or empty avatar skips loading and shows the default avatar. Otherwise the default
        // avatar shows while loading and if loading fails.
        if (!TextUtils.isEmpty(item.getAvator())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getAvator())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.img_teacher_avator));
        } else {
            // cancelRequest stops any earlier load still aimed at this recycled view, so that load
            // cannot later replace the default avatar.
            ImageView avatarView = helper.getView(R.id.img_teacher_avator);
            Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.drawable.defult_avatar);
        }
    }
}
