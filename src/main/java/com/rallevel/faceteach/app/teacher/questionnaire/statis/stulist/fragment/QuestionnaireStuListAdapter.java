/*
 * Binds each student of the list element type to a row that shows an avatar, a name and a student
 * number. The fragment supplies either the unsubmitted list or the submitted list through
 * setNewData, and both use this element type.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStuListBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.List;

public class QuestionnaireStuListAdapter extends BaseAdapter<QuestionnaireStuListBean.UnQuestionnaireStuListBean, BaseViewHolder> {


    public QuestionnaireStuListAdapter(int layoutResId, @Nullable List<QuestionnaireStuListBean.UnQuestionnaireStuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireStuListBean.UnQuestionnaireStuListBean item) {
        // Rows are recycled, so the image view may still hold, or still be loading, a previous
        // student's avatar. Both branches below replace that state.
        CircleProgressBar avatarImg = helper.getView(R.id.member_item_ivAvator);
        // With an empty avatar URL no load is started; any pending load is cancelled and the image cleared.
        if (!StringUtils.isEmpty(item.getAvatorUrl())) {
            Rpicasso.getPicasso(mContext).load(item.getAvatorUrl()).into(avatarImg);
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest(avatarImg);
            avatarImg.setImageDrawable(null);
        }
        // Name and number are set on every bind, so a recycled row never keeps the previous
        // student's text.
        helper.setText(R.id.member_item_tvName, item.getStuName());
        helper.setText(R.id.member_item_stuNumber, item.getStuNo());
    }
}
