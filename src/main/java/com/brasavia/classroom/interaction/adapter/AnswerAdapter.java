/*
 * Shows one answer card per AnswerViewInfo by placing a respond view, chosen by question type,
 * centred in the row's container. Views are cached in a shared map keyed by question id. A
 * question therefore keeps the same view, and whatever was entered in it, across rebinds and
 * recycled rows. The map and the change listener must both be set before rows bind, because they
 * are used when views are created.
 */
package com.brasavia.classroom.interaction.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.brasavia.classroom.interaction.interfaces.IContextDelegate;
import com.brasavia.classroom.interaction.interfaces.IRespondChangeListener;
import com.brasavia.classroom.interaction.view.answer.BaseRespondView;
import com.brasavia.classroom.interaction.view.answer.ChoiceRespondView;
import com.brasavia.classroom.interaction.view.answer.FillRespondView;
import com.brasavia.classroom.interaction.view.answer.JudgeRespondView;
import com.brasavia.classroom.interaction.view.answer.SubjectRespondView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.seltavex.library_utils.LogUtils;

import java.util.List;
import java.util.Map;

public class AnswerAdapter extends BaseAdapter<AnswerViewInfo,BaseViewHolder> {
    /**
     * Supplied by the owner through setBaseAnswerMap; loadQuestionView reads it on every bind.
     */
    private Map<String, BaseRespondView> mBaseAnswerMap;
    private IRespondChangeListener changeListener;

    public void setChangeListener(IRespondChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setBaseAnswerMap(Map<String, BaseRespondView> baseAnswerMap) {
        this.mBaseAnswerMap = baseAnswerMap;
    }

    public AnswerAdapter(int layoutResId,  @Nullable List<AnswerViewInfo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper,AnswerViewInfo item) {
        final RelativeLayout rl_container = helper.getView(R.id.rl_answer_card);
        BaseRespondView baseRespondView = loadQuestionView(item);
        // Unknown question types leave this row's container untouched.
        if (baseRespondView == null) {
            return;
        }
        // A cached view may still sit in another row's container. A view can have only one parent,
        // so it is detached before being added here.
        ViewGroup viewParent = (ViewGroup) baseRespondView.getParent();
        if (viewParent != null) {
            viewParent.removeAllViews();
        }
        // Clears this row's earlier card, so the row shows only the current question.
        rl_container.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_container.addView(baseRespondView, params);
    }



    private BaseRespondView loadQuestionView(AnswerViewInfo item) {
        QuestionTypeBean type = item.getQuestype();
        // Lookup by question id. Items with the same id share one view, so a later row takes it
        // away from an earlier one.
        BaseRespondView baseRespondView = mBaseAnswerMap.get(item.getQuesid());
        if (baseRespondView == null) {
            if (type == QuestionTypeBean.choice) {
                baseRespondView = new ChoiceRespondView(mContext);
            } else if (type == QuestionTypeBean.judge) {
                baseRespondView = new JudgeRespondView(mContext);
            } else if (type == QuestionTypeBean.blankfilling) {
                baseRespondView = new FillRespondView(mContext);
            } else if (type == QuestionTypeBean.subject) {
                // Subject views need the adapter's context to implement IContextDelegate;
                // otherwise the cast fails.
                baseRespondView = new SubjectRespondView(mContext, ((IContextDelegate) mContext));
            } else {
                LogUtils.eTag(TAG,"未知题型");
                return null;
            }
            // Listener and onCreateView are applied only when a view is created, so a listener set
            // later does not reach views already cached.
            mBaseAnswerMap.put(item.getQuesid(), baseRespondView);
            baseRespondView.setOnRespondChangeListener(changeListener);
            baseRespondView.onCreateView(item);
        }
        return baseRespondView;
    }
}
