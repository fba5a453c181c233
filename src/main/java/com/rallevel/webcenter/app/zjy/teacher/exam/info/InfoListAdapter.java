/*
 * Binds one student row of an exam list: avatar, 1-based position, name, student number and child
 * click targets. When the record's isValidExam is 2, an expandable reason panel is also wired up.
 * The status then picks the action label, and for status 1 and 2 also the video link, while status
 * 2 also shows the score. Rows are recycled, so each bind resets the reason panel before filling
 * it again.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.library_utils.KLog;

import java.util.List;

public class InfoListAdapter extends BaseAdapter<BeanExamStuBase.BeanExamStu, BaseViewHolder> {

    public InfoListAdapter(int layoutResId, @Nullable List<BeanExamStuBase.BeanExamStu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanExamStuBase.BeanExamStu item) {
        // The avatar is loaded into the CircleProgressBar view; the default avatar shows while
        // loading and when loading fails.
        CircleProgressBar avatarFrame = helper.getView(R.id.iv_avatar);
        Rpicasso.getPicasso(mContext)
                .load(item.getAvatorUrl())
                .error(R.drawable.defult_avatar)
                .placeholder(R.drawable.defult_avatar)
                .into(avatarFrame);
        // Layout position is zero-based, so the first row shows "1".
        helper.setText(R.id.tv_position, ""+(helper.getLayoutPosition()+1));
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_member_id,item.getStuNo());

        // Clicks on these three views are passed on as child clicks for whoever listens on the
        // adapter.
        helper.addOnClickListener(R.id.tv_action);
        helper.addOnClickListener(R.id.tv_video);
        helper.addOnClickListener(R.id.avatar_frame);

        RelativeLayout ll = helper.getView(R.id.show_reason);
        RelativeLayout no_ll = helper.getView(R.id.hide_reason);
        TextView shadow=helper.getView(R.id.shadow);
        TextView status=helper.getView(R.id.status);
        RelativeLayout rela=helper.getView(R.id.rela_reason);

        // Collapsed on every bind, so a panel expanded in a recycled row does not show up on
        // another student.
        rela.setVisibility(View.GONE);
        // When isValidExam is 2, the shadow, status label and show_reason toggle appear with the
        // reason text. A null or empty reason shows the fixed text "未设置原因".
        if (item.getIsValidExam()== 2){
            shadow.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            KLog.e(item.getReasonText());
            if (TextUtils.isEmpty(item.getReasonText())){
                helper.setText(R.id.reason,"未设置原因");
            }else {
                helper.setText(R.id.reason,item.getReasonText());
            }
            // show_reason expands the panel and hides itself, and hide_reason reverses this. New
            // listeners are set on every bind, so they always refer to this row's views.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rela.getVisibility()== View.INVISIBLE||rela.getVisibility()==View.GONE){
                        rela.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.INVISIBLE);
                    }
                }
            });
            no_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rela.getVisibility()==View.VISIBLE){
                         rela.setVisibility(View.GONE);
                        ll.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            // Any other value hides the markers and toggle and keeps the panel collapsed.
            shadow.setVisibility(View.INVISIBLE);
            status.setVisibility(View.INVISIBLE);
            ll.setVisibility(View.INVISIBLE);
            rela.setVisibility(View.GONE);
        }

        // A status outside 1 to 3 sets none of the action, video or score views.
        switch (item.getStatus()){
            case 1:
            { // 未批 老师能力打分，非为能力的话看是否有视频，有的话可以查看视频，无的话显示退回，且所有操作都显示退回
                // For exam type 2 only the action text changes to "打分" (score); tv_video is not
                // touched in this branch.
                if (item.getExamType()==2){
                    helper.setText(R.id.tv_action,"打分");
                }else {
                    if (item.getIsStuVideo()==1){
                        helper.setVisible(R.id.tv_video,true);
                        helper.setText(R.id.tv_video,"查看视频");
                    }else{
                        helper.setGone(R.id.tv_video,false);
                    }
                    helper.setText(R.id.tv_action,"退回");

                }
            }
                break;
            case 2:
            {// 已批 老师能力打分，非为能力的话看是否有视频，有的话可以查看视频，无的话显示退回，且所有操作都显示退回
                if (item.getExamType()==2){
                    helper.setText(R.id.tv_action,"打分");

                }else {
                    if (item.getIsStuVideo()==1){
                        helper.setVisible(R.id.tv_video,true);
                        helper.setText(R.id.tv_video,"查看视频");
                    }else{
                        helper.setGone(R.id.tv_video,false);
                    }
                    helper.setText(R.id.tv_action,"退回");

                }
                // Only status 2 shows the score. A score of -1 is displayed as "0", while a score
                // of 85 is displayed as "85".
                helper.setVisible(R.id.tv_score,true);
                helper.setText(R.id.tv_score,item.getGetScore()==-1?"0":item.getGetScore()+"");
            }
                break;
            case 3:
            {// 未交
                // Not submitted: the action view shows "未交" and no score or video is set.
                helper.setText(R.id.tv_action,"未交");
            }
                break;
        }
    }
}
